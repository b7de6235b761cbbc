// Stand-in for the Sophix hot-fix SDK's SophixApplication: creates the @SophixEntry application, attaches it and makes it the running application.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SophixApplication extends Application {
    private Application entry;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Class<? extends Application> cls = entryClass();
        if (cls == null) {
            return;
        }
        try {
            entry = cls.getDeclaredConstructor().newInstance();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(entry, getBaseContext());
            // Callbacks the entry registers on itself fire for activities that report to this object.
            for (String name : new String[]{"mActivityLifecycleCallbacks", "mAssistCallbacks", "mCallbacksController", "mComponentCallbacks"}) {
                shareField(name);
            }
            replaceApplication();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start " + cls.getName(), e);
        }
        entry.onCreate();
    }

    private Class<? extends Application> entryClass() {
        SophixEntry own = getClass().getAnnotation(SophixEntry.class);
        if (own != null) {
            return own.value();
        }
        for (Class<?> inner : getClass().getDeclaredClasses()) {
            SophixEntry e = inner.getAnnotation(SophixEntry.class);
            if (e != null) {
                return e.value();
            }
        }
        return null;
    }

    private void shareField(String name) {
        try {
            Field f = Application.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(entry, f.get(this));
        } catch (ReflectiveOperationException e) {
            // field not present in this framework version
        }
    }

    /** The package's and the main thread's application become the entry, so getApplicationContext() returns it. */
    @SuppressWarnings("unchecked")
    private void replaceApplication() {
        try {
            Object loadedApk = Application.class.getField("mLoadedApk").get(this);
            if (loadedApk != null) {
                Field app = loadedApk.getClass().getDeclaredField("mApplication");
                app.setAccessible(true);
                app.set(loadedApk, entry);
            }
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            if (thread != null) {
                Field initial = at.getDeclaredField("mInitialApplication");
                initial.setAccessible(true);
                initial.set(thread, entry);
                Field all = at.getDeclaredField("mAllApplications");
                all.setAccessible(true);
                List<Application> apps = (List<Application>) all.get(thread);
                apps.remove(this);
                apps.add(entry);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("SophixApplication", "application not replaced", e);
        }
    }
}
