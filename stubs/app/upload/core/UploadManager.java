// Stand-in for the Qiniu upload SDK's UploadManager: a multipart form upload (fields token, key, file) to the configured upload URL, with progress, retries and cancel; results on the main thread.
package app.upload.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import app.upload.response.UploadResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    private static final String TAG = "UploadManager";

    private final UploadConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(UploadConfig config) {
        this.config = config;
    }

    public void upload(final String filePath, final String key, final String token, final UploadCallback callback, UploadOptions options) {
        final UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        new Thread(() -> {
            UploadResponse response;
            JSONObject body = null;
            int attempt = 0;
            while (true) {
                try {
                    String answer = post(new File(filePath), key, token, opts);
                    body = new JSONObject(answer);
                    response = new UploadResponse(200, null);
                    break;
                } catch (CancelledException e) {
                    response = new UploadResponse(UploadResponse.CANCELLED, "cancelled by user");
                    break;
                } catch (HttpException e) {
                    response = new UploadResponse(e.status, e.getMessage());
                    if (e.status < 500 || ++attempt > config.retryTimes) {
                        break;
                    }
                } catch (IOException | JSONException e) {
                    response = new UploadResponse(UploadResponse.NETWORK_ERROR, String.valueOf(e.getMessage()));
                    if (++attempt > config.retryTimes) {
                        break;
                    }
                }
                Log.w(TAG, "retry " + attempt + " of " + key + ": " + response);
            }
            final UploadResponse result = response;
            final JSONObject json = body;
            main.post(() -> callback.onComplete(key, result, json));
        }, TAG).start();
    }

    /**
     * The whole file always goes up in a single multipart form POST, with chunkSize only setting
     * the read buffer. The library's uploader switches to a resumable upload for large files, so
     * this stub never runs that path.
     */
    private String post(File file, String key, String token, UploadOptions opts) throws IOException {
        String boundary = "----upload" + UUID.randomUUID();
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("token", token);
        if (key != null) {
            fields.put("key", key);
        }
        if (opts.params != null) {
            fields.putAll(opts.params);
        }
        if (opts.checkCrc) {
            fields.put("crc32", String.valueOf(crc32(file)));
        }
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"\r\n\r\n"
                    + f.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        String mime = opts.mimeType != null ? opts.mimeType : "application/octet-stream";
        head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: " + mime + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = file.length();
        HttpURLConnection c = (HttpURLConnection) new URL(config.uploadUrl).openConnection();
        try {
            c.setConnectTimeout(config.timeoutSeconds * 1000);
            c.setReadTimeout(config.timeoutSeconds * 1000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            c.setFixedLengthStreamingMode(head.size() + total + tail.length);
            try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(file)) {
                head.writeTo(out);
                byte[] buf = new byte[Math.max(1024, config.chunkSize)];
                long sent = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                        throw new CancelledException();
                    }
                    out.write(buf, 0, n);
                    sent += n;
                    if (opts.progressListener != null) {
                        final double percent = total > 0 ? (double) sent / total : 1.0;
                        main.post(() -> opts.progressListener.onProgress(key, percent));
                    }
                }
                out.write(tail);
            }
            int status = c.getResponseCode();
            InputStream in = status / 100 == 2 ? c.getInputStream() : c.getErrorStream();
            String answer = in == null ? "" : read(in);
            if (status != 200) {
                throw new HttpException(status, answer);
            }
            return answer;
        } finally {
            c.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = s.read(buf)) > 0) {
                b.write(buf, 0, n);
            }
            return b.toString("UTF-8");
        }
    }

    private static long crc32(File file) throws IOException {
        CRC32 crc = new CRC32();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                crc.update(buf, 0, n);
            }
        }
        return crc.getValue();
    }

    private static class CancelledException extends IOException {
    }

    private static class HttpException extends IOException {
        final int status;

        HttpException(int status, String body) {
            super("HTTP " + status + " " + body);
            this.status = status;
        }
    }
}
