/*
 * Uploads an audio file and hands the resulting URL, or null on failure, to one replaceable
 * listener on the handler's thread. uploadFile builds a file name and starts the upload. On
 * success the listener joins domain and path, caches the URL under the caller's key and posts it.
 * On failure it posts null and shows a toast.
 */
package app.audio;

import android.os.Handler;

import app.oss.QiniuUploader;
import app.callback.TrackListener;
import app.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class AsyncUploader {
    public UploadResultCallback callback;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, and
     * every result is delivered there.
     */
    public Handler handler = new Handler();
    public Map<String, String> cache = new HashMap<>();

    public interface UploadResultCallback {
        void onResult(String ossUrl, int bizId);
    }

    public static class InstanceHolder {
        public static final AsyncUploader INSTANCE = new AsyncUploader();

        public static AsyncUploader getInstance() {
            return INSTANCE;
        }
    }

    public static AsyncUploader getInstance() {
        return InstanceHolder.getInstance();
    }

    private void dispatchCallback(String ossUrl, int bizId) {
        if (this.callback != null) {
            this.callback.onResult(ossUrl, bizId);
        }
    }

    public final void postCallback(final String url, final int bizId) {
        // The listener field is read when the message runs, not when it is posted, so a listener
        // set after the upload began still receives the result.
        handler.post(() -> dispatchCallback(url, bizId));
    }

    public void reset() {
        cache.clear();
        setCallback(null);
    }

    public void setCallback(UploadResultCallback callback) {
        this.callback = callback;
    }

    public void uploadFile(String filePath, String cacheKey, final int bizId) {
        String fileName = QiniuUploader.buildAudioFileName(filePath);
        QiniuUploader.getInstance().fetchUploadToken(filePath, fileName, new TrackListener() {
            @Override
            public void onTrackChanged(String domain, String ossPath) {
                String url = domain + ossPath;
                // A null key skips caching but still posts the URL.
                if (cacheKey != null) cache.put(cacheKey, url);
                postCallback(url, bizId);
            }

            @Override
            public void onTrackProgress(String percent, double progress) {
            }

            @Override
            public void onTrackEnded() {
                postCallback(null, bizId);
                new Handler().post(() -> ToastHelper.showCenterToast("上传失败，请重试~"));
            }
        });
    }
}
