/*
 * Uploads a local file to cloud storage in two steps: fetchUploadToken asks the app server,
 * through RequestManager's postRequest, for an upload token and a path, then uploadFile hands the
 * file, key and token to a shared UploadManager. Results reach a TrackListener: progress as
 * onTrackProgress, a finished upload as onTrackChanged with the server path and key, and a failed
 * request or upload as onTrackEnded. The static helpers build timestamp-based key names for audio
 * and image files.
 */
package app.oss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.garrorel.music.network.BaseModel;

import app.callback.TrackListener;
import app.config.JsonParams;
import app.upload.core.ProgressListener;
import app.upload.core.UploadCallback;
import app.upload.core.UploadConfig;
import app.upload.core.UploadManager;
import app.upload.core.UploadOptions;
import app.upload.response.UploadResponse;
import app.util.AppConstants;
import app.util.JsonUtil;
import app.util.Logger;

import org.json.JSONObject;

public class QiniuUploader {

    public UploadManager uploadManager;
    /**
     * One shared instance, built when the class loads, so the UploadManager and its config are
     * created once.
     */
    public static QiniuUploader instance = new QiniuUploader();

    /**
     * Files are split into 512 KiB blocks sent in 256 KiB chunks, with a retry count of 20.
     */
    public QiniuUploader() {
        /**
         * 构建一个UploadConfig配置对象
         */
        UploadConfig.Builder builder = new UploadConfig.Builder();
        builder.setChunkSize(256 * 1024);  //分块上传时，每块的大小
        builder.setBlockSize(512 * 1024); //分块上传时，每片的大小
        builder.setRetryTimes(20);
        builder.setTimeout(60);  //超时时间
        UploadConfig config = builder.build();
        uploadManager = new UploadManager(config);
    }

    public static QiniuUploader getInstance() { return instance; }

    public void fetchUploadToken(final String filePath, final String key, final TrackListener listener) {
        RequestManager.getInstance().postRequest("getQiniuUploadToken", new JsonParams(), new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String responseCode, BaseModel baseModel) {
                // Only error code 0 starts the upload; token and path are both read from the
                // response data, and path is carried along only so it can be given to
                // onTrackChanged afterwards.
                if ("0".equals(responseCode)) {
                    String token = JsonUtil.getStringField("token", baseModel.getData().toString());
                    String path = JsonUtil.getStringField("path", baseModel.getData().toString());
                    uploadFile(filePath, key, token, path, listener);
                }
            }

            @Override
            public void onFailure(String responseCode, String errorMsg) {
                listener.onTrackEnded();
            }
        });
    }

    /**
     * path is not sent with the upload; it is only passed back to the listener when the upload
     * succeeds.
     */
    public final void uploadFile(String filePath, String key, String token, final String path, final TrackListener listener) {
        UploadOptions options = new UploadOptions(null, null, false,
                new ProgressListener() {
                    @Override
                    public void onProgress(String key, double percent) {
                        Logger.info("qiniu:" + key + ": " + percent);
                        listener.onTrackProgress(key, percent);
                    }
                }, null);

        Logger.info("------------>filepath:" + filePath);
        uploadManager.upload(filePath, key, token, new UploadCallback() {
            @Override
            public void onComplete(String key, UploadResponse uploadResponse, JSONObject responseBody) {
                // A response that is not OK ends the track; an OK one reports the server path
                // together with the key this upload used.
                if (!uploadResponse.isOk()) {
                    listener.onTrackEnded();
                } else {
                    listener.onTrackChanged(path, key);
                }
            }
        }, options);
    }

    /**
     * Keeps the source extension including its dot, falling back to .mp3 when the path has none;
     * e.g. /sdcard/rec.wav gives the timestamp name plus .wav, while /sdcard/rec gives the
     * timestamp name plus .mp3.
     */
    public static String buildAudioFileName(String filePath) {
        int dotIndex = filePath.lastIndexOf(".");
        String extension = dotIndex >= 0 ? filePath.substring(dotIndex) : "";
        if (TextUtils.isEmpty(extension)) {
            extension = ".mp3";
        }
        return AppConstants.createTimestampName() + extension;
    }

    public static String buildImageFileName(String filePath) {
        // An empty result means the file cannot be named: no path, no dot, or an image that
        // BitmapFactory cannot decode.
        if (TextUtils.isEmpty(filePath) || !filePath.contains(".")) {
            return "";
        }
        // The image is decoded to read its pixel size, which goes into the name; e.g. an 800x600
        // photo.png yields the timestamp name plus _W_800_H_600.png.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return "";
        }
        String extension = filePath.substring(filePath.lastIndexOf("."));
        if (TextUtils.isEmpty(extension)) {
            extension = ".jpg";
        }
        return AppConstants.createTimestampName() + "_W_" + bitmap.getWidth() + "_H_" + bitmap.getHeight() + extension;
    }

}
