package com.garrorel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.base.App;
import com.garrorel.music.network.BaseModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;

/** Test steps through the app's screens: open, type, wait for the stand-in's replies, follow started screens. */
public final class Screens {
    public static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits for the next started activity, checks its class and opens it. */
    public static <T extends Activity> T next(Class<T> c) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen started; last toast: " + ShadowToast.getTextOfLatestToast(), next[0]);
        assertEquals(c.getName(), next[0].getComponent().getClassName());
        return open(c, next[0]);
    }

    public static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        ShadowLooper.idleMainLooper();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks, then runs what the click posted (ButterKnife re-enables clicks that way). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in by SMS code at the stand-in and stores the user as the login screens do. */
    public static UserInfoModel login(String phone) throws Exception {
        post("sendValidateCode", "mobilePhone", phone);
        BaseModel m = post("speedLogin", "phone", phone, "validateCode", Hosting.lastCode());
        UserInfoModel user = JsonUtil.parseObject(m.getData().toString(), UserInfoModel.class);
        App.getInstance().updateUserInfo(user);
        return user;
    }

    public static BaseModel post(String command, String... kv) throws Exception {
        JsonParams p = new JsonParams();
        for (int i = 0; i < kv.length; i += 2) p.putSafely(kv[i], kv[i + 1]);
        BaseModel[] out = new BaseModel[1];
        RequestManager.getInstance().postRequest(command, p, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                out[0] = model;
            }

            @Override
            public void onFailure(String code, String msg) {
                BaseModel m = new BaseModel();
                m.code = code;
                out[0] = m;
            }
        });
        await(() -> out[0] != null);
        return out[0];
    }
}
