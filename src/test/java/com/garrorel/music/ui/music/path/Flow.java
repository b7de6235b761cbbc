package com.garrorel.music.ui.music.path;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;
import app.util.UserPrefs;
import standin.server.Api;
import standin.server.StandInServer;

/** Shared steps of the path tests: wait on the main looper for the stand-in's replies, log in, read the next started screen. */
final class Flow {
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    static BaseModel post(String command, String... kv) throws Exception {
        JsonParams p = new JsonParams();
        for (int i = 0; i < kv.length; i += 2) p.putSafely(kv[i], kv[i + 1]);
        BaseModel[] got = new BaseModel[1];
        RequestManager.getInstance().postRequest(command, p, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                got[0] = model;
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        until(() -> got[0] != null);
        return got[0];
    }

    /** Logs the phone in through the stand-in and stores the user as the login screen does; returns the server's user. */
    static Api.User login(String phone) throws Exception {
        Hosting.server();
        post("sendValidateCode", "mobilePhone", phone);
        BaseModel m = post("speedLogin", "phone", phone, "validateCode", Hosting.lastCode());
        UserPrefs.saveUserInfo(JsonUtil.parseObject(m.getData().toString(), UserInfoModel.class));
        return StandInServer.api().users.get(phone);
    }

    static Intent book(Class<?> screen, int id, String category, String level) {
        BaseBookBean b = new BaseBookBean();
        b.id = id;
        b.category = category;
        b.level = level;
        b.name = "lesson " + id;
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("BooksByGradeBean", b);
    }

    static View text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = text(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static View dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : text(d.getWindow().getDecorView(), text);
    }

    static String next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
