/*
 * Sends usage events to two places: Umeng analytics, and the app's own event endpoint through
 * uploadEvent, which posts a form with device, user and screen fields. The kid variants prefix the
 * event parameters with the current kid id from UserPrefs before handing off to trackEvent or
 * trackEventWithParams. reportModuleStart and reportModuleEnd are separate server calls that mark
 * entering and leaving a module, sent only for logged-in users. Network results are ignored, apart
 * from a log line on a successful upload.
 */
package app.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.garrorel.music.network.BaseModel;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import app.config.JsonParams;
import app.config.WebUrls;
import app.oss.RequestManager;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EventTracker {

    /**
     * @desc 模块开始数据埋点
     * @param: [pageStr]
     * @return: void
     */
    public static void reportModuleStart(String pageStr) {
        // Nothing is sent for an empty module name or when no user is logged in.
        if (TextUtils.isEmpty(pageStr)) {
            return;
        }
        if (!UserPrefs.isLoggedIn()) {
            return;
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("module", pageStr);
        // Both callbacks are empty, so a failed report is dropped with no retry or message.
        RequestManager.getInstance().postRequest("createUserModule", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String bizCode, BaseModel data) {

            }

            @Override
            public void onFailure(String bizCode, String msg) {

            }
        });
    }

    /**
     * @desc 模块结束数据埋点
     * @param: [pageStr]
     * @return: void
     */
    public static void reportModuleEnd(String pageStr) {
        if (TextUtils.isEmpty(pageStr)) {
            return;
        }
        if (!UserPrefs.isLoggedIn()) {
            return;
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("module", pageStr);
        RequestManager.getInstance().postRequest("endUserModule", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String bizCode, BaseModel data) {

            }

            @Override
            public void onFailure(String bizCode, String msg) {

            }
        });
    }

    /**
     * Records the event in Umeng and uploads it to the app's server without a params field.
     */
    public static void trackEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
        uploadEvent(context, eventName, null);
    }

    public static void trackEventWithParams(Context context, String eventName, String params) {
        MobclickAgent.onEvent(context, eventName, params);
        uploadEvent(context, eventName, params);
    }

    public static void trackEventForKid(Context context, String eventName, boolean forKid) {
        if (forKid) {
            String kidId = UserPrefs.getKidId();
            if (TextUtils.isEmpty(kidId)) {
                trackEvent(context.getApplicationContext(), eventName);
            } else {
                // For kid id 42 the params string is kidId42; with no kid id the event is sent
                // without params.
                String params = "kidId".concat(kidId);
                trackEventWithParams(context.getApplicationContext(), eventName, params);
            }
        } else {
            trackEvent(context.getApplicationContext(), eventName);
        }
    }

    public static void trackEventWithParamsForKid(Context context, String eventName, boolean forKid, String params) {
        // Params are built only when forKid is true and a kid id exists. Kid id 42 with params
        // lesson1 gives kidId42-lesson1, and empty params give kidId42. When forKid is false or
        // the kid id is empty, the given params are dropped and a plain event is sent.
        StringBuilder paramsBuffer = new StringBuilder();
        if (forKid) {
            String kidId = UserPrefs.getKidId();
            if (!TextUtils.isEmpty(kidId)) {
                paramsBuffer.append("kidId").append(kidId);
                if (!TextUtils.isEmpty(params)) {
                    paramsBuffer.append("-").append(params);
                }
            }
            if (TextUtils.isEmpty(paramsBuffer.toString())) {
                trackEvent(context.getApplicationContext(), eventName);
            } else {
                trackEventWithParams(context.getApplicationContext(), eventName, paramsBuffer.toString());
            }
        } else {
            trackEvent(context.getApplicationContext(), eventName);
        }
    }

    public static void uploadEvent(Context context, String eventName, String params) {
        Map<String, String> paramMap = new HashMap<>();
        // platform is always the fixed value 2; params and userId are added only when non-empty.
        paramMap.put("imei", DeviceUtils.getImei());
        paramMap.put("event", eventName);
        paramMap.put("platform", "2");
        if (!TextUtils.isEmpty(params)) {
            paramMap.put("params", params);
        }
        String userId = UserPrefs.getUserNo();
        if (!TextUtils.isEmpty(userId)) {
            paramMap.put("userId", userId);
        }
        // The view field is the context's simple class name; the kid variants pass the application
        // context, so for them this is the Application class name rather than a screen.
        paramMap.put("view", context.getClass().getSimpleName());

        PostFormBuilder request = OkHttpUtils.post()
                .url(WebUrls.userEventUrl);
        request.params(paramMap).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                Logger.log("event", "event 事件上传成功：" + eventName);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
