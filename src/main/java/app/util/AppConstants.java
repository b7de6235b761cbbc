package app.util;

import android.os.Environment;

import com.garrorel.music.base.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppConstants {
    // Analytics app key
    public static String appId = "YOUR_UMENG_APP_KEY";
    // Secret of the one-click login SDK
    public static String encryptedKey = "YOUR_AUTH_SDK_SECRET";
    public static String servicePhone = "400-000-0000";
    // WeChat customer-service chat
    public static String wechatCorpId = "YOUR_WECHAT_CORP_ID";
    public static String serviceUrl = "YOUR_WECHAT_SERVICE_URL";
    // Recorder files, in the msc folder VoiceRecorder creates
    public static String tempPcmPath;
    public static String iatWavPath;

    static {
        String mscDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/msc/";
        tempPcmPath = mscDir + "temp.pcm";
        iatWavPath = mscDir + "iat.wav";
    }

    // Upload file names: the current time to the millisecond.
    public static String createTimestampName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }
}
