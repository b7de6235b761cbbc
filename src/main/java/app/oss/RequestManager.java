/*
 * Sends app-server API calls: a command and its JSON data are wrapped with device and session
 * info, AES-encrypted and POSTed via OkHttpUtils, and the reply is decoded back into a BaseModel.
 * handleResponse then routes the reply to a RequestCallback by error code and opens any
 * server-sent popups that qualify, in portrait only. An optional loading dialog, kept in a field
 * shared by all requests on the singleton, is shown before a request and dismissed after it.
 */
package app.oss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.garrorel.music.base.App;
import com.garrorel.music.bean.PopupModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.web.H5DialogActivity;
import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.config.WebUrls;
import app.config.crypto.AesCipher;
import app.config.crypto.Base64Codec;
import app.config.crypto.Base64Helper;
import app.config.crypto.HexCodec;
import app.ui.anim.RotatingLoadingDialog;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.DeviceUtils;
import app.util.InflateUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

    /**
     * Created lazily by the first request that asks for a loading dialog and reused after that
     * until releaseDialog clears it.
     */
    public RotatingLoadingDialog loadingDialog = null;

    public RequestManager() {}

    /**
     * Holder idiom: the JVM creates instance when this class is first initialised, normally on the
     * first getInstance call, and class initialisation is thread-safe.
     */
    public static class SingletonHolder {

        public static RequestManager instance = new RequestManager();

        public static RequestManager getInstance() {
            return instance;
        }
    }

    public static RequestManager getInstance() {

        return SingletonHolder.getInstance();
    }

    /*
     当前是否为竖屏设定
     */
    public boolean isPortrait() {
        // Reads the application's own configuration, so the answer does not depend on which
        // Context a caller passes.
        return App.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 筛选需要展示的弹框，竖屏时打开弹框页面
     */
    public final void showPopups(Context ctx, BaseModel baseModel) {
        // Popups that pass shouldShowPopup are gathered into one list and launched together in a
        // single activity; nothing opens in landscape or when none qualify.
        if (baseModel.getPopup() != null && baseModel.getPopup().size() > 0) {
            ArrayList<PopupModel> popupList = new ArrayList<>();
            for (PopupModel item : baseModel.getPopup()) {
                if (shouldShowPopup(item)) {
                    popupList.add(item);
                }
            }
            if (popupList.size() > 0 && isPortrait()) {
                Intent intent = new Intent(ctx, H5DialogActivity.class);
                // Needed because ctx may be the Application (postRequest passes
                // App.getInstance()), and starting an activity from a non-Activity context
                // requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PopupList", popupList);
                ctx.startActivity(intent);
            }
        }
    }

    public final void notifyPopups(final Context ctx, BaseModel baseModel) {
        showPopups(ctx, baseModel);
    }

    public void releaseDialog() {
        loadingDialog = null;
    }

    /**
     * Type 1 always shows. Other types show when the value stored under "Activity" + id is empty;
     * type 2 also shows when that value differs from today's yyyy-MM-dd date. E.g. type 3 with any
     * stored value, or type 2 stored with today's date, returns false.
     */
    public boolean shouldShowPopup(PopupModel popup) {
        if (popup != null) {
            int popupType = popup.getPopupType();
            String name = "Activity" + popup.getId();
            String hasShowed = UserPrefs.getGlobalString(name);
            if (popupType == 1) {
                return true;
            } else {
                String today = DateFormatUtils.formatDate(new Date(), "yyyy-MM-dd");
                if (TextUtils.isEmpty(hasShowed)) {
                    return true;
                } else if (popupType == 2 && !today.equals(hasShowed)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 统一处理请求的返回结果：
     * 1. 按错误码回调成功或失败
     * 2. 统一处理泡泡弹框
     */
    public final void handleResponse(Context context, final BaseModel baseModel, RequestCallback requestCallback, String command) {
        // Order matters: silent commands succeed whatever the code; then 10001 fails and skips
        // popups; otherwise 0 succeeds, any other code fails, and popups follow. E.g. logout with
        // code 500 still calls onSuccess, while getQiniuUploadToken with 500 calls onFailure.
        String errorCode = baseModel.getErrorcode();
        if (isSilentCommand(command)) {
            requestCallback.onSuccess(errorCode, baseModel);
            notifyPopups(context, baseModel);
            return;
        }
        if ("10001".equals(errorCode)) {
            requestCallback.onFailure(errorCode, baseModel.getMsg());
            return;
        }
        if ("0".equals(errorCode)) {
            requestCallback.onSuccess(errorCode, baseModel);
        } else {
            requestCallback.onFailure(errorCode, baseModel.getMsg());
        }
        notifyPopups(context, baseModel);
    }

    /**
     * 将返回的 response 解析并解码 decode
     */
    public String decryptResponse(String response) throws Exception {
        // Two reply encodings are accepted: one containing a double quote is taken as a quoted
        // string whose first and last characters are dropped before AES decryption, Base64
        // decoding and inflation; anything else is hex, then Base64, then inflated. Both end as
        // UTF-8 text.
        if (response.contains("\"")) {
            String substring = response.substring(1, response.length() - 1);
            byte[] decryptBytes = AesCipher.decrypt(substring, "YOUR_AES_KEY");
            byte[] bytes = InflateUtils.inflate(Base64Codec.decode(decryptBytes));
            return new String(bytes, "utf-8");
        } else {
            byte[] byte1 = HexCodec.decode(response);
            byte[] byte2 = Base64Codec.decode(byte1);
            byte[] inflate = InflateUtils.inflate(byte2);
            return new String(inflate, "utf-8");
        }
    }

    /**
     * 封装统一参数
     */
    public final JSONObject buildClientInfo(Context context, String command) {
        // timestamp and token share this one value, so the token always matches the timestamp sent
        // beside it.
        long timeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put("imei", DeviceUtils.getImei());
            object.put("osversion", Build.VERSION.RELEASE);
            object.put("mac", DeviceUtils.getMacAddress(context));
            String clientId = PushManager.getInstance().getClientid(App.getInstance());
            // A missing push client id is sent as an empty string.
            object.put("gtpushId", TextUtils.isEmpty(clientId) ? "" : clientId);
            object.put("brand", Build.BRAND);
            object.put("model", Build.MODEL);
            object.put("platform", "android");
            object.put("app", "Dolala");
            object.put("apn", NetworkUtils.getApn());
            object.put("version", "2.3.1");
            object.put("agentId", AppUtils.getChannelId());
            object.put("authtoken", UserPrefs.getAuthToken());
            object.put("timestamp", timeMillis);
            // The key concatenated with the timestamp is Base64-encoded twice.
            object.put("token", Base64Helper.encode(Base64Helper.encode(("YOUR_AES_KEY" + timeMillis).getBytes()).getBytes()));
            object.put("type", "C");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug(command, "getClientInfoParam: --> " + maskAuthToken(object));
        return object;
    }

    /**
     * 封装参数：命令字/参数/clientInfo 参数，并加密
     */
    public String getEncryptParams(Context context, String command, JSONObject params) {
        // Stays null if building or encrypting the envelope throws, and is returned as null in
        // that case.
        String aesString = null;
        try {
            JSONObject obj = buildRequestParams(context, command, params);
            aesString = AesCipher.encrypt(obj.toString(), "YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(command, "getEncryptParams: --> encrypt params error!");
        }
        Logger.debug(command, "getEncryptParams: --> " + aesString);
        return aesString;
    }

    /**
     * Envelope around the caller's data: clientInfo, the command name, the data object itself and
     * the current kid id.
     */
    public final JSONObject buildRequestParams(Context context, String command, JSONObject params) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("clientInfo", buildClientInfo(context, command));
            requestParams.put("command", command);
            requestParams.put("data", params);
            requestParams.put("kidId", UserPrefs.getKidId());
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.info("getUnEncryptParams: --> wrap request params error!");
        }
        Logger.verbose(command, maskAuthToken(requestParams));
        return requestParams;
    }

    // 日志中隐藏登录凭证
    private static String maskAuthToken(JSONObject object) {
        String text = object.toString();
        String authToken = UserPrefs.getAuthToken();
        // Every occurrence of the token becomes ***; an empty token is skipped because replacing
        // an empty string would insert *** between every character.
        return TextUtils.isEmpty(authToken) ? text : text.replace(authToken, "***");
    }

    /**
     * 这些命令不区分错误码，一律按成功回调
     */
    public final boolean isSilentCommand(String command) {
        // Calls command.equals, so command must not be null.
        return command.equals("clientUpdate")
                || command.equals("appLaunch")
                || command.equals("getPaymentStatus")
                || command.equals("logout");

    }

    public void postRequest(final String command, JSONObject data, final RequestCallback requestCallback) {
        // URL is the API base from WebUrls plus the command name; requests made here never show a
        // loading dialog and pass the Application as context.
        String url = WebUrls.buildUrl(true, "music/api/v1/") + command;
        executeRequest(App.getInstance(), url, command, data, false, "", requestCallback);
    }

    /**
     * 请求
     */
    public final void executeRequest(final Context context, String url, final String command, JSONObject data, final boolean showLoading, String msg, final RequestCallback requestCallback) {

        // The dialog is built only when none exists yet, so the msg of a later call is not used
        // while an earlier dialog is still held.
        if (context != null && showLoading) {
            if (loadingDialog == null) {
                loadingDialog = new RotatingLoadingDialog();
                loadingDialog.build(context, msg);
            }
        }
        Logger.debug(command, url);
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(getEncryptParams(context, command, data))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        BaseModel baseModel;
                        try {
                            // A decoding or parsing failure is reported as code -2, kept apart
                            // from -1, which onError uses for transport errors.
                            String response = decryptResponse(s);
                            Logger.verbose(command, response);
                            baseModel = JsonUtil.parseObject(response, BaseModel.class);
                        } catch (Exception e) {
                            Logger.debug(command, e.toString());
                            e.printStackTrace();
                            dismissLoading();
                            if (null != requestCallback) {
                                requestCallback.onFailure("-2", "网络错误");
                            }
                            return;
                        }
                        // A null parse result or a null callback skips handleResponse, so no
                        // callback fires; exceptions thrown inside the callbacks are logged and
                        // swallowed here.
                        if (null != requestCallback && baseModel != null) {
                            try {
                                handleResponse(context, baseModel, requestCallback, command);
                            } catch (Exception e) {
                                Logger.debug(command, e.toString());
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown on the UI thread, and only for an Activity that is not finishing;
                        // with showLoading set, context is cast to Activity.
                        if (context != null && showLoading) {
                            if (!((Activity) context).isFinishing()) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.show();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Runs after each request completes, so the dialog also closes when
                        // onResponse returned early.
                        try {
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.debug(command, e.toString());
                        if (null != requestCallback) {
                            requestCallback.onFailure("-1", "网络错误");
                        }
                        dismissLoading();
                    }

                    // Does nothing unless this request asked for a loading dialog, so calls
                    // without showLoading never close a dialog opened by another request.
                    public final void dismissLoading() {
                        if (context != null && showLoading) {
                            if (null != loadingDialog) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
    }


    /**
     * onSuccess gets the server error code and the full model; onFailure gets a code and message,
     * including the local codes -1 and -2.
     */
    public interface RequestCallback {
        void onSuccess(String responseCode, BaseModel baseModel);

        void onFailure(String responseCode, String errorMsg);
    }
}
