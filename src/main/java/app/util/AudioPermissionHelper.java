/*
 * Checks whether the app may and can record audio, and asks for recording and storage permissions.
 * On API 23 and above requestPermission checks both runtime permissions and either calls back at
 * once with request code 104 or asks the system, whose answer arrives in the activity's
 * onRequestPermissionsResult rather than the callback; below 23 it probes the microphone with
 * canRecordAudio. The public static fields configure that probe, and one shared instance is
 * reachable through getInstance.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class AudioPermissionHelper {

    //录制模式
    public static int audioSource = MediaRecorder.AudioSource.MIC;

    public static int sampleRate = 44100;

    //通道模式
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    //设置采样数据格式，默认16比特PCM
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Overwritten by each canRecordAudio call with the buffer size for the current rate, channel
     * and format.
     */
    public static int minBufferSize = 0;

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Recording counts as available only if startRecording leaves the recorder in the recording
     * state; stop runs only then, while release always runs so the microphone is freed.
     */
    public static boolean canRecordAudio(Context context) {
        minBufferSize = 0;
        minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        boolean z = false;
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minBufferSize);
        //开始录制音频
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            z = true;
        }

        if (z) {
            audioRecord.stop();
        }
        audioRecord.release();

        return z;
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean hasPermission(Context context, String str) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, str) == 0;

    }

    public static AudioPermissionHelper getInstance() {
        // The holder class is initialized on first use, so the instance is created lazily, once.
        return SingletonHolder.getInstance();
    }

    public AudioPermissionHelper() {

    }

    public AudioPermissionHelper(ConstructorMarker constructorMarker) {
        this();
    }

    public static class SingletonHolder {
        public static final AudioPermissionHelper INSTANCE = new AudioPermissionHelper(null);

        public static AudioPermissionHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Notified once recording and storage permissions are available.
     */
    public interface PermissionCallback {
        void onGranted(int requestCode);
    }

    /**
     * Requests the recording and storage permissions, or reports them as granted.
     *
     * @param permissionCallback
     */
    public void requestPermission(Context activity, PermissionCallback permissionCallback) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (hasRecordAudioPermission(activity)
                    && hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionCallback.onGranted(104);
            } else {
                // The context must be an Activity here, or the cast throws.
                ActivityCompat.requestPermissions((Activity) activity, new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
            }
        } else if (!canRecordAudio(activity)) {
            ToastHelper.showCenterToast("请授予录音权限与存储权限");
        } else {
            permissionCallback.onGranted(104);
        }
    }
}
