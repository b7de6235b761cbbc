/*
 * Follows a VIP resource download. On each change it shows a LoadingDialog over the download list,
 * pointed at the downloader's version directory. When that dialog reports an error, a failure
 * toast appears; otherwise the pay screen opens with the parsed data, and the optional click
 * listener from the original request runs.
 */
package com.garrorel.music.ui.base;

import com.garrorel.music.bean.DownloadModel;
import com.garrorel.music.bean.VipPayData;
import com.garrorel.music.ui.vip.VipPayActivity;

import app.callback.DownloadListener;
import app.ui.anim.LoadingDialog;

import java.util.List;

public class VipDownloadListener implements DownloadListener {
    public final DataDictCallback callback;
    public final VipPayData payData;

    public VipDownloadListener(DataDictCallback callback, VipPayData data) {
        this.callback = callback;
        payData = data;
    }

    @Override
    public void onDownloadsChanged(List<DownloadModel> downloads, double progress) {
        // Nothing is shown until DataDictCallback has stored its downloader.
        if (null == callback.downloadTask) {
            return;
        }

        LoadingDialog.Builder builder = new LoadingDialog.Builder(callback.activity.activityContext);
        builder.setFilePath(callback.downloadTask.getVersionDir());
        builder.setDownloads(downloads);
        // The progress value captured at this change is handed to onProgress once the dialog
        // reports success.
        builder.setCallback(error -> onDownloadResult(progress, error));
        builder.create().show();
    }

    private void onDownloadResult(double progress, boolean error) {
        if (error) {
            // Shows a fixed failure message.
            callback.activity.showToast("下载失败，请检查您的网络~");
        } else {
            onProgress(progress);
        }
    }

    @Override
    public void onProgress(double totalProgress) {
        // Copies the request index into the shared payData before launching, so the pay screen
        // receives it.
        payData.index = callback.index;
        VipPayActivity.launch(callback.activity.activityContext, payData);

        if (callback.listener != null) {
            // The listener gets a null view, so it must not rely on its argument.
            callback.listener.onClick(null);
        }
    }
}
