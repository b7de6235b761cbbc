// Stand-in for the Qiniu upload SDK's progress handler: told the share of the file sent so far (0..1).
package app.upload.core;

public interface ProgressListener {
    void onProgress(String key, double percent);
}
