/*
 * Static helpers for pixel and screen sizes, media URL and phone checks, WeChat detection and
 * customer-service launch, and web URL builders that add platform, version, channel, token and kid
 * id query parameters. buildWebUrl and appendCommonParams take the channel from getChannelId,
 * which reads application meta-data, and the token from UserPrefs, and add only parameters the URL
 * lacks. resolveWebUrl unwraps a nested "url" query parameter and reports any eventName in it
 * through EventTracker. Several helpers reach resources through App.getContext(), so the
 * application must be set up before they run.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.garrorel.music.base.App;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.helper.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Adds 0.5 before the int cast so positive results round to the nearest pixel; for example 10
     * dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    public static int dpToPx(float dpValue) {
        return (int) ((dpValue * App.getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPxWithContext(Context context, float dpValue) {
        return (int) ((dpValue * App.getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Uses the system-wide Resources, so the size comes from the device display metrics rather
     * than a particular context's resources.
     */
    public static int getSystemScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getSystemScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name; getIdentifier gives 0 when it is absent, and
        // the height then falls back to 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static boolean isMediaUrl(String str) {
        return isAudioUrl(str) || isImageUrl(str);
    }

    public static boolean isImageUrl(String str) {
        return !TextUtils.isEmpty(str) && (str.startsWith("http") || str.startsWith("https")) && (str.endsWith(".jpeg") || str.endsWith(".png") || str.endsWith(".jpg"));
    }

    public static boolean isAudioUrl(String str) {
        return !TextUtils.isEmpty(str) && (str.startsWith("http") || str.startsWith("https")) && (str.endsWith(".mp3") || str.endsWith(".wav") || str.endsWith(".m4a"));
    }

    /**
     * Asks the WeChat SDK first and, only when it says no, scans the installed packages for the
     * WeChat package name; either source saying yes returns true.
     */
    public static boolean isWeChatInstalled(Context context) {
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean z = false;
        if (createWXAPI.isWXAppInstalled() && createWXAPI.isWXAppInstalled()) {
            z = true;
        }
        if (!z) {
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
            if (installedPackages != null) {
                int i = 0;
                while (true) {
                    if (i < installedPackages.size()) {
                        if (installedPackages.get(i).packageName.equals("com.tencent.mm")) {
                            z = true;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
        }
        return z;
    }

    public static void openWeChatService(Context context) {
        if (isWeChatInstalled(context)) {


            IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            // The request is sent only when WeChat reports a support level at or above this
            // threshold; a lower level shows an unsupported-version toast, and no WeChat shows an
            // install prompt.
            if (createWXAPI.getWXAppSupportAPI() >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = AppConstants.wechatCorpId;
                req.url = AppConstants.serviceUrl;
                createWXAPI.sendReq(req);
                return;
            }
            ToastHelper.showCenterToast("当前版本暂不支持");
            return;
        }
        ToastHelper.showCenterToast("请先安装微信");
    }

    public static String resolveWebUrl(Uri parse) {
        Uri parse2 = Uri.parse(parse.toString().replace("#", "%23"));
        String decode = Uri.decode(parse2.getQueryParameter("url"));
        UrlUtil.UrlParts urlParts = UrlUtil.parseUrl(decode);
        // An eventName in the nested URL is tracked on each call; the decoded nested URL is
        // returned either way.
        if (urlParts.params.size() > 0 && urlParts.params.keySet().contains("eventName")) {
            String str = urlParts.params.get("eventName");
            EventTracker.trackEventForKid(App.getContext(),str,true);
        }
        return decode;
    }

    public static boolean isPhoneNumber(String str) {
        // The whole string must match a '1' followed by exactly ten digits, so "13800138000"
        // passes and "+8613800138000" fails.
        return Pattern.matches("[1]\\d{10}", str);
    }

    public static boolean isTestMode() {
        return false;
    }

    public static String appendCommonParams(Context context, String str) {
        ArrayList arrayList = new ArrayList();
        Set<String> queryParameterNames = Uri.parse(str).getQueryParameterNames();
        if (!queryParameterNames.contains("platform")) {
            arrayList.add("platform=android");
        }
        if (!queryParameterNames.contains("version")) {
            arrayList.add("version=2.3.1");
        }
        if (!queryParameterNames.contains("agentId")) {
            arrayList.add("agentId=" + getChannelId());
        }
        String authToken = UserPrefs.getAuthToken();
        if (!queryParameterNames.contains("token") && !TextUtils.isEmpty(authToken)) {
            arrayList.add("token=" + authToken);
        }

        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            String str3 = (String) arrayList.get(i2);
            if (i2 == arrayList.size() - 1) {
                sb.append(str3);
            } else {
                sb.append(str3);
                sb.append("&");
            }
        }
        // A '?' anywhere in the URL means a query already exists, so the new pairs are attached
        // with '&' instead.
        if (!str.contains("?")) {
            return str + "?" + sb.toString();
        }
        return str + "&" + sb.toString();
    }

    public static void dialPhone(String str, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + str));
        context.startActivity(intent);
    }

    public static String buildWebUrl(String str) {

        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String authToken = UserPrefs.getAuthToken();
        String kidId = UserPrefs.getKidId();
        // The whole URL is decoded first, and one trailing '&' is dropped so the appended
        // "&name=value" pairs do not produce "&&".
        String str2 = Uri.decode(str);
        if (str2.endsWith("&")) {
            str2 = str2.substring(0, str2.length() - 1);
        }

        StringBuilder sb = new StringBuilder(str2);
        UrlUtil.UrlParts urlParts = UrlUtil.parseUrl(str2);
        // With no parsed parameters the query is started with '?' and every value is added (token
        // and kidId only when non-empty); otherwise only names not already present are appended
        // after '&'.
        if (urlParts.params.size() == 0) {
            sb.append("?platform=android");
            sb.append("&version=").append("2.3.1");
            sb.append("&agentId=").append(getChannelId());
            if (!TextUtils.isEmpty(authToken)) {
                sb.append("&token=").append(authToken);
            }
            if (!TextUtils.isEmpty(kidId)) {
                sb.append("&kidId=").append(kidId);
            }

        } else {
            Set<String> keySet = urlParts.params.keySet();
            if (!keySet.contains("token") && !TextUtils.isEmpty(authToken)) {
                sb.append("&token=").append(authToken);
            }
            if (!keySet.contains("kidId") && !TextUtils.isEmpty(kidId)) {
                sb.append("&kidId=").append(kidId);
            }
            if (!keySet.contains("platform")) {
                sb.append("&platform=android");
            }
            if (!keySet.contains("version")) {
                sb.append("&version=").append("2.3.1");
            }
            if (!keySet.contains("agentId")) {
                sb.append("&agentId=").append(getChannelId());
            }
        }
        String webUrl = sb.toString();
        // The token is masked so it does not end up in the log
        Logger.debug("拼接的webUrl:" + (TextUtils.isEmpty(authToken) ? webUrl : webUrl.replace(authToken, "***")));

        return sb.toString();
    }

    public static String maskPhone(String str) {

        // Keeps the first three and last four characters around four asterisks, so "13812345678"
        // becomes "138****5678"; null or strings shorter than four characters come back unchanged.
        if (!TextUtils.isEmpty(str) && str.length() >= 4) {
            return str.substring(0, 3) + "****" + str.substring(str.length() - 4, str.length());
        }
        return str;
    }

    public static String getChannelId() {
        String str = "android_music_guanwang";
        String str2 = null;
        try {
            PackageManager packageManager = App.getContext().getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled;
                // string concatenation lets a numeric UMENG_CHANNEL entry work too.
                ApplicationInfo applicationInfo2 = packageManager.getApplicationInfo(App.getContext().getPackageName(), 128);
                str2 = (applicationInfo2 == null || applicationInfo2.metaData == null || applicationInfo2.metaData.get("UMENG_CHANNEL") == null) ? null : "" + applicationInfo2.metaData.get("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            str2 = str;
        }
        // The default channel is used when the meta-data entry is missing or empty, or when the
        // package lookup fails.
        return !TextUtils.isEmpty(str2) ? str2 : str;
    }

    public static boolean containsSpecialChar(String str) {
        // find() reports true when any one character of the class, or a newline, carriage return
        // or tab, appears anywhere; spaces and underscores count too.
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        return Pattern.compile(regEx).matcher(str).find();
    }

    public static synchronized String getAppVersionName(Context context) {
        String str;
        try {
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

}
