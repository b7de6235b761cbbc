// Stand-in for the Qiniu upload SDK's response info: the HTTP status of an upload and its error, if any.
package app.upload.response;

public class UploadResponse {
    public static final int CANCELLED = -2;
    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;

    public UploadResponse(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOk() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "UploadResponse{status=" + statusCode + ", error=" + error + "}";
    }
}
