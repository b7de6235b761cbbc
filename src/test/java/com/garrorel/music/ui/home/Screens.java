package com.garrorel.music.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garrorel.music.Hosting;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;
import standin.server.StandInServer;

/** Test helpers for the home screens: wait for the stand-in's replies, log in, read server counters. */
public final class Screens {
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1500);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    public static void click(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null && v.performClick());
        settle();
    }

    public static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The next activity the app started, waiting for replies from the stand-in for it. */
    public static Intent started() throws InterruptedException {
        Intent[] got = new Intent[1];
        await(() -> (got[0] = next()) != null);
        return got[0];
    }

    /** Skips the stand-in's H5 popup, which any appLaunch reply may open. */
    public static Intent next() {
        Intent i;
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("H5DialogActivity"));
        return i;
    }

    public static int launches() {
        return JSON.parseObject(StandInServer.api().call("appLaunch", "{}")).getJSONObject("data").getIntValue("launches") - 1;
    }

    /** Logs in through the app's own request and user store, as the code screens do. */
    public static void login(String phone) throws Exception {
        Hosting.server();
        BaseModel[] got = new BaseModel[1];
        RequestManager.RequestCallback cb = new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                got[0] = model;
            }

            @Override
            public void onFailure(String code, String msg) {
                throw new AssertionError(msg);
            }
        };
        JsonParams p = new JsonParams();
        p.putSafely("mobilePhone", phone);
        RequestManager.getInstance().postRequest("sendValidateCode", p, cb);
        await(() -> got[0] != null);
        got[0] = null;
        p = new JsonParams();
        p.putSafely("phone", phone);
        p.putSafely("validateCode", Hosting.lastCode());
        RequestManager.getInstance().postRequest("speedLogin", p, cb);
        await(() -> got[0] != null);
        App.getInstance().updateUserInfo(JsonUtil.parseObject(got[0].getData().toString(), UserInfoModel.class));
    }
}
