package com.garrorel.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;

/** Test steps shared by the pay screens' tests: log in through the app's code, let replies arrive, follow started screens. */
public final class Flow {
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        } while (System.currentTimeMillis() < end);
    }

    public static BaseModel post(String command, Object... kv) throws Exception {
        JsonParams p = new JsonParams();
        for (int i = 0; i < kv.length; i += 2) p.putSafely((String) kv[i], kv[i + 1]);
        BaseModel[] r = new BaseModel[1];
        RequestManager.getInstance().postRequest(command, p, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                r[0] = model;
            }

            @Override
            public void onFailure(String code, String msg) {
                throw new AssertionError(command + ": " + msg);
            }
        });
        for (int i = 0; i < 500 && r[0] == null; i++) settle(10);
        return r[0];
    }

    public static UserInfoModel login(String phone) throws Exception {
        Hosting.server();
        post("sendValidateCode", "mobilePhone", phone);
        UserInfoModel user = JsonUtil.parseObject(post("speedLogin", "phone", phone, "validateCode", Hosting.lastCode()).getData().toString(), UserInfoModel.class);
        App.getInstance().updateUserInfo(user);
        return user;
    }

    /** The next screen the app started, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View v = byText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
