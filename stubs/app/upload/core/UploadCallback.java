// Stand-in for the Qiniu upload SDK's completion handler: called on the main thread with the outcome and the server's JSON answer.
package app.upload.core;

import app.upload.response.UploadResponse;

import org.json.JSONObject;

public interface UploadCallback {
    void onComplete(String key, UploadResponse response, JSONObject responseBody);
}
