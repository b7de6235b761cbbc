package com.garrorel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.music.path.MDPartActivityV2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;
import standin.server.StandInServer;

/** Test steps through the app's screens: open, click, type, wait for the stand-in's replies, log in, follow started screens. */
public final class Screens {
    public static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Runs the main looper with real time passing until done, for up to 30 s; false if it never was. */
    private static boolean poll(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", poll(done));
    }

    /** Runs the main looper for ms of real time, so replies and timers arrive. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits for the next started activity, checks its class and opens it. */
    public static <T extends Activity> T next(Class<T> c) throws InterruptedException {
        Intent[] next = new Intent[1];
        poll(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen started; last toast: " + ShadowToast.getTextOfLatestToast(), next[0]);
        assertEquals(c.getName(), next[0].getComponent().getClassName());
        return open(c, next[0]);
    }

    /** The next activity the app started, waiting for replies from the stand-in for it. */
    public static Intent started() throws InterruptedException {
        Intent[] got = new Intent[1];
        await(() -> (got[0] = nextIntent()) != null);
        return got[0];
    }

    /** The next started activity if any, skipping the stand-in's H5 popup, which any appLaunch reply may open. */
    public static Intent nextIntent() {
        Intent i;
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("H5DialogActivity"));
        return i;
    }

    /** The class name of the next started activity, or null. */
    public static String nextName() {
        Intent i = nextIntent();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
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

    /** Clicks the view showing text, or its first clickable parent. */
    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View v = byText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The view showing text in the dialog on screen, or null. */
    public static View dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : byText(d.getWindow().getDecorView(), text);
    }

    /** Logs in by SMS code at the stand-in and stores the user as the login screens do. */
    public static UserInfoModel login(String phone) throws Exception {
        Hosting.server();
        post("sendValidateCode", "mobilePhone", phone);
        BaseModel m = post("speedLogin", "phone", phone, "validateCode", Hosting.lastCode());
        UserInfoModel user = JsonUtil.parseObject(m.getData().toString(), UserInfoModel.class);
        App.getInstance().updateUserInfo(user);
        return user;
    }

    /** The stand-in's reply through the app's own request; a failure comes back as a model holding its code. */
    public static BaseModel post(String command, Object... kv) throws Exception {
        JsonParams p = new JsonParams();
        for (int i = 0; i < kv.length; i += 2) p.putSafely((String) kv[i], kv[i + 1]);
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

    /** App launches the stand-in has counted before this one. */
    public static int launches() {
        return JSON.parseObject(StandInServer.api().call("appLaunch", "{}")).getJSONObject("data").getIntValue("launches") - 1;
    }

    /** Lesson id's part screen (category CMD), opened as the path list opens it, once its part tiles show. */
    public static MDPartActivityV2 lesson(int id, String level) throws InterruptedException {
        MDPartActivityV2 a = open(MDPartActivityV2.class, book(MDPartActivityV2.class, id, "CMD", level));
        await(() -> a.partGroup.getChildCount() > 0);
        return a;
    }

    /** An Intent for a path screen holding the book as the lists pass it. */
    public static Intent book(Class<?> screen, int id, String category, String level) {
        BaseBookBean b = new BaseBookBean();
        b.id = id;
        b.category = category;
        b.level = level;
        b.name = "lesson " + id;
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("BooksByGradeBean", b);
    }
}
