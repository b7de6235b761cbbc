/*
 * Receives an updated DownloadModel list with a progress value, or a progress value alone.
 */
package app.callback;

import com.garrorel.music.bean.DownloadModel;

import java.util.List;

public interface DownloadListener {
    void onDownloadsChanged(List<DownloadModel> model, double progress);
    void onProgress(double progress);
}
