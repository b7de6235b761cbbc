package com.garrorel.music.ui.music.path;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrorel.music.Hosting;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;

import org.robolectric.RuntimeEnvironment;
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

    static String next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
