/*
 * The user() and global() accessors pick one of two preference files. saveUserInfo writes the
 * login reply's fields into the user file through one editor and also copies the phone number into
 * the global file. The getters return "", false or 0 for keys that were never written, and
 * clearUserPrefs empties only the user file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garrorel.music.base.App;
import com.garrorel.music.bean.KidInfoBean;
import com.garrorel.music.bean.UserInfoBean;
import com.garrorel.music.bean.UserInfoModel;

import java.util.List;

/**
 * The logged-in user (cleared on logout) and app-wide values (kept across logins), each in its own
 * preferences file. The first kid of the account is the current kid.
 */
public class UserPrefs {
    /**
     * These file names and the key names below are what is stored on the device; renaming one
     * loses the values saved under the old name.
     */
    private static final String USER_FILE = "user_prefs";
    private static final String GLOBAL_FILE = "global_prefs";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_USER_NO = "user_no";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_KID_ID = "kid_id";
    private static final String KEY_KID_NAME = "kid_name";
    private static final String KEY_AVATAR = "kid_avatar";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_UPDATE_TIME = "update_time";

    /**
     * getSharedPreferences returns the same cached instance for a name within a process, so
     * fetching it on each call is cheap.
     */
    private static SharedPreferences user() {
        return App.getInstance().getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences global() {
        return App.getInstance().getSharedPreferences(GLOBAL_FILE, Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(UserInfoModel model) {
        // All user-file writes go through this one editor and are applied together at the end.
        SharedPreferences.Editor editor = user().edit();
        // A reply without a token keeps the stored one.
        if (!TextUtils.isEmpty(model.getAccessToken())) {
            editor.putString(KEY_TOKEN, model.getAccessToken());
        }
        UserInfoBean info = model.getUserInfo();
        if (info != null) {
            editor.putString(KEY_USER_NO, info.getId());
            editor.putString(KEY_PHONE, info.mobile);
            // Only a value of 1 allows screen recording; any other value stores false.
            editor.putBoolean(PrefKeys.canRecordScreenKey, info.isScreencap == 1);
            // A reply without a phone number keeps the last stored account.
            if (!TextUtils.isEmpty(info.mobile)) {
                global().edit().putString(KEY_ACCOUNT, info.mobile).apply();
            }
        }
        List<KidInfoBean> kids = model.getKidInfos();
        // A null or empty kid list leaves the previously stored kid values in place.
        if (kids != null && !kids.isEmpty()) {
            KidInfoBean kid = kids.get(0);
            editor.putString(KEY_KID_ID, String.valueOf(kid.getId()));
            editor.putString(KEY_KID_NAME, kid.getNickName());
            editor.putString(KEY_AVATAR, kid.getProfilePic());
            // The gender key lives in the user file, so logout clears it as well.
            editor.putString(PrefKeys.genderKey, kid.getGender());
        }
        // apply updates memory at once and writes to disk in the background, so the getters see
        // the new values right away.
        editor.apply();
    }

    public static void clearUserPrefs() {
        // Removes every key in the user file, including the screen-recording and gender values,
        // while the global file keeps the last account and the update time.
        user().edit().clear().apply();
    }

    public static boolean isLoggedIn() {
        // Logged-in status depends on the token alone; the other user fields are not checked.
        return !TextUtils.isEmpty(getAuthToken());
    }

    public static String getAuthToken() {
        return user().getString(KEY_TOKEN, "");
    }

    public static String getUserNo() {
        return user().getString(KEY_USER_NO, "");
    }

    public static String getUserPhone() {
        return user().getString(KEY_PHONE, "");
    }

    public static String getKidId() {
        return user().getString(KEY_KID_ID, "");
    }

    public static String getKidName() {
        return user().getString(KEY_KID_NAME, "");
    }

    public static String getUserAvatar() {
        return user().getString(KEY_AVATAR, "");
    }

    // "b" or "g"
    public static String getGender() {
        return user().getString(PrefKeys.genderKey, "");
    }

    public static boolean isScreencapAllowed() {
        // False when never saved, which is also the state after logout.
        return user().getBoolean(PrefKeys.canRecordScreenKey, false);
    }

    // The last account that logged in, kept after logout to prefill the login form.
    public static String getAccount() {
        return global().getString(KEY_ACCOUNT, "");
    }

    public static long getUpdateTime() {
        // 0 when no update time has been stored yet.
        return global().getLong(KEY_UPDATE_TIME, 0L);
    }

    public static void setUpdateTime(long time) {
        global().edit().putLong(KEY_UPDATE_TIME, time).apply();
    }

    /**
     * The generic global getters return the same default for an unset key as for a stored false,
     * "" or 0, so callers cannot tell the two apart.
     */
    public static boolean getGlobalBoolean(String key) {
        return global().getBoolean(key, false);
    }

    public static void setGlobalBoolean(String key, boolean value) {
        global().edit().putBoolean(key, value).apply();
    }

    public static String getGlobalString(String key) {
        return global().getString(key, "");
    }

    public static void setGlobalString(String key, String value) {
        global().edit().putString(key, value).apply();
    }

    public static int getGlobalInt(String key) {
        return global().getInt(key, 0);
    }

    public static void setGlobalInt(String key, int value) {
        global().edit().putInt(key, value).apply();
    }
}
