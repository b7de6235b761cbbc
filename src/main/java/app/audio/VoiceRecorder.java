/*
 * Records 16 kHz mono 16-bit microphone audio on a worker thread and reports to one RecordCallback
 * through a WeakHandler. startRecord stores the callback, tears down any earlier recorder and asks
 * for audio permission. onGranted then starts RecordTask, which streams PCM into a temp file,
 * forwards each chunk, and ends according to the shared flags. stop sets cancelled, stopRecord
 * clears it, and startRecord sets restarting.
 */
package app.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.base.App;

import app.util.AppConstants;
import app.util.AudioPermissionHelper;
import app.util.FileUtils;
import app.util.ToastHelper;
import app.util.WavWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class VoiceRecorder implements AudioPermissionHelper.PermissionCallback {
    public static volatile VoiceRecorder instance;
    public AudioRecord audioRecord;
    public boolean recording;
    public static String outputPath = AppConstants.iatWavPath;
    public static final String tempPath = AppConstants.tempPcmPath;
    /**
     * Used both as the AudioRecord buffer size and as the read chunk size; at 2 bytes per mono
     * sample, 32,000 bytes hold one second.
     */
    public final int bufferSize;
    public boolean restarting;
    public boolean cancelled;
    public WeakHandler handler;
    public RecordCallback callback;

    public interface RecordCallback {
        void onRecordStart();
        void onRecordStop();
        void onRecordCancel();
        void onFileSaved(String filePath);
        void onAudioData(byte[] data);
    }

    public VoiceRecorder() {
        restarting = false;
        bufferSize = AudioRecord.getMinBufferSize(16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // Worker messages: 0, 1 and 2 are final and drop the callback after calling it, while 3
        // (an audio chunk) and 4 (started) keep it so later messages still arrive.
        handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (callback != null && msg.obj instanceof String) {
                            callback.onFileSaved((String) msg.obj);
                            callback = null;
                        }
                        break;
                    case 1:
                        if (callback != null) {
                            callback.onRecordCancel();
                            callback = null;
                        }
                        break;
                    case 2:
                        if (callback != null) {
                            callback.onRecordStop();
                            callback = null;
                        }
                        break;
                    case 3:
                        if (callback != null) {
                            byte[] audioData = (byte[]) msg.obj;
                            callback.onAudioData(audioData);
                        }
                        break;
                    case 4:
                        if (callback != null) {
                            callback.onRecordStart();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Double-checked locking; the volatile field stops another thread from seeing a partly built
     * instance.
     */
    public static VoiceRecorder getInstance() {
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder();
                }
            }
        }
        return instance;
    }

    @Override
    public void onGranted(int requestCode) {
        // Only request code 104 starts the worker.
        if (requestCode == 104) startRecordingThread();
    }

    public void stop() {
        if (audioRecord != null) {
            // cancelled makes the worker send message 2 instead of writing a WAV. The callback is
            // told here and then cleared, so a later message 2 finds none.
            cancelled = true;
            recording = false;
            restarting = false;
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
            }
            if (callback != null) callback.onRecordStop();
            audioRecord = null;
            callback = null;
        }else {
            // With no recorder, the stop notice still goes out through the handler.
            handler.sendEmptyMessage(2);
        }
    }

    public final void initAudioRecord() {
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize);
    }

    public boolean isRecording() {
        return (audioRecord != null) && recording;
    }

    public void saveRecording(String targetPath) {
        File sourceFile = new File(outputPath);
        if (!sourceFile.exists()) return;
        FileUtils.copyFile(outputPath, targetPath);
    }

    public final void sendSaveMessage(String text) {
        Message message = new Message();
        message.what = 0;
        message.obj = text;
        handler.sendMessage(message);
    }

    public final void startRecordingThread() {
        if (FileUtils.isExternalStorageMounted()) {
            // A running session blocks a second worker; a toast is shown instead.
            if (recording) {
                ToastHelper.showCenterToast("录音已开始");
            } else {
                new Thread(new RecordTask()).start();
            }
        } else {
            ToastHelper.showCenterToast("请检查sd卡状态");
        }
    }

    public void startRecord(Context context, RecordCallback callback) {
        this.callback = callback;
        if (audioRecord != null) {
            // restarting makes the old worker return after its loop without sending a final
            // message.
            restarting = true;
            recording = false;
            cancelled = false;
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
            }
            audioRecord = null;
        }
        AudioPermissionHelper.getInstance().requestPermission(context, this);
    }

    public void stopRecord() {
        if (audioRecord != null) {
            // Clearing cancelled makes the worker, once its loop ends, convert the PCM to WAV at
            // outputPath and send message 1.
            recording = false;
            restarting = false;
            cancelled = false;
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
            }
            audioRecord = null;
        } else {
            // With no recorder, message 1 still gives the callback its final notice.
            handler.sendEmptyMessage(1);
        }
    }

    public final void writeAudioFile() throws IOException {
        byte[] buffer = new byte[bufferSize];
        File pcmFile = new File(tempPath);
        // When no temp file exists, the msc folder under the app's external music directory is
        // created before the file.
        if (pcmFile.exists()) {
            pcmFile.delete();
        } else {
            File musicDir = new File(App
                    .getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/msc");
            if (!musicDir.exists()) musicDir.mkdirs();
            pcmFile.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(pcmFile);
        // The local copy keeps this loop working when stop or stopRecord nulls the field; the loop
        // ends when recording turns false or the recorder leaves the recording state.
        AudioRecord recorder = audioRecord;
        try {
            while (recording &&
                    (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)) {
                int read = recorder.read(buffer, 0, bufferSize);
                if (read > 0) {
                    try {
                        fos.write(buffer, 0, read);
                        Message message = new Message();
                        message.what = 3;
                        // Only the bytes read are copied, because buffer is overwritten by the
                        // next read.
                        message.obj = Arrays.copyOf(buffer, read);
                        handler.sendMessage(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Rethrown so RecordTask reports the failure through message 0.
                        throw e;
                    }
                }
            }
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public class RecordTask implements Runnable {
        @Override
        public void run() {
            try {
                if (audioRecord == null) initAudioRecord();
                audioRecord.startRecording();
                // Set before the state check so the loop in writeAudioFile can run.
                recording = true;
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    handler.sendEmptyMessage(4);
                    writeAudioFile();
                    // A restart from startRecord ends this worker silently; the new session owns
                    // the callback.
                    if (restarting) return;
                    if (cancelled) {
                        handler.sendEmptyMessage(2);
                    } else {
                        // Uses the same 16000 Hz, 1-channel, 16-bit format the recorder captured.
                        WavWriter.writePcmAsWav(tempPath, outputPath, 16000, 1, 16);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // If recording did not start, the error text reaches onFileSaved as message 0.
                    sendSaveMessage("录音异常，请重试！");
                }
            } catch (Exception e) {
                sendSaveMessage("录音异常，请重试！");
            }
        }
    }
}
