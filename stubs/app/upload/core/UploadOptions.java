// Stand-in for the Qiniu upload SDK's upload options: extra form fields, MIME type, CRC check, progress and cancel hooks.
package app.upload.core;

import java.util.Map;

public class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final ProgressListener progressListener;
    final CancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc, ProgressListener progressListener, CancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressListener = progressListener;
        this.cancellationSignal = cancellationSignal;
    }
}
