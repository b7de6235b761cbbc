/*
 * Shows a fixed-size, non-cancelable progress dialog that runs a batch of downloads through
 * DownloadManager once it appears and closes itself when they finish. The Builder collects the
 * download list, an optional file path and a result callback, then create inflates the layout and
 * registers the builder as the show listener, so the download starts from onShow. Progress updates
 * write a count, a percentage and an empty title into the views create looked up, so create must
 * run before show and before the setters that touch views.
 */
package app.ui.anim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrorel.music.R;
import com.garrorel.music.bean.DownloadModel;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.widget.DownloadProgressBar;
import com.garrorel.music.widget.YuantiTextView;

import app.download.DownloadManager;
import app.util.AppUtils;
import app.util.FileUtils;

import java.io.File;
import java.util.List;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window setup is gated by API level; from API 28 the status bar color is set to
        // transparent, the background is not dimmed and the display cutout mode attribute is set.
        int i = Build.VERSION.SDK_INT;
        if (i >= 19) {
            getWindow().addFlags(67108864);
        }
        if (i >= 28) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.dimAmount = 0.0f;
            attributes.layoutInDisplayCutoutMode = 1;
            getWindow().setAttributes(attributes);
        }
    }

    public static class Builder implements DialogInterface.OnShowListener {
        public String filePath;
        /**
         * Shown until the first progress update clears the title.
         */
        public String hintText = "即将开始下载";
        public ResultCallback callback;
        public Context context;
        public LoadingDialog dialog;
        public List<DownloadModel> downloads;
        public YuantiTextView progressText;
        public DownloadProgressBar progressBar;
        public TextView messageView;
        public PartBean part;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            this.dialog = new LoadingDialog(this.context, R.style.Small_Layer_Activity);
            View inflate = layoutInflater.inflate(R.layout.rotate_loading_dialog, null);
            this.progressText = (YuantiTextView) inflate.findViewById(R.id.hint_text_view);
            this.messageView = (TextView) inflate.findViewById(R.id.loading_progress_txt);
            this.progressText.setText(this.hintText);
            this.progressBar = (DownloadProgressBar) inflate.findViewById(R.id.loading_progress);
            // Width is 80% of the smaller screen side and height three quarters of that: a 1080 by
            // 1920 screen gives 864 by 648.
            int min = (int) (((float) Math.min(AppUtils.getSystemScreenHeight(), AppUtils.getSystemScreenWidth())) * 0.8f);
            this.dialog.setContentView(inflate, new ViewGroup.LayoutParams(min, (int) (((float) min) * 0.75f)));
            // Neither back nor outside taps close it; in this class only download completion
            // dismisses it.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setCancelable(false);
            this.dialog.setOnShowListener(this);
            return this.dialog;
        }

        public Builder setCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
            return this;
        }

        public Builder setPart(PartBean partBean) {
            this.part = partBean;
            // The path is taken from the part only when it and its base are non-null; otherwise
            // any earlier path stays.
            if (!(partBean == null || partBean.base == null)) {
                setFilePath(this.part.getPartFilePath());
            }
            return this;
        }

        public Builder setFilePath(String str) {
            this.filePath = str;
            return this;
        }

        public void setProgress(int i) {
            this.progressBar.setProgress(i);
        }

        public final void setMessage(String str) {
            this.messageView.setText(str);
        }

        public Builder setDownloads(List<DownloadModel> list) {
            this.downloads = list;
            return this;
        }

        public final void setTitle(String str) {
            this.progressText.setText(str);
        }

        @Override
        public void onShow(final DialogInterface dialogInterface) {
            // The download list must be set beforehand, since progress reporting reads its size.
            DownloadManager.getInstance().download(this.downloads, new DownloadManager.DownloadCallback() {
                @Override
                public void onComplete(boolean success) {
                    // On success the folder or file at filePath is deleted recursively; an empty
                    // path or a failed batch leaves it in place.
                    if (!TextUtils.isEmpty(Builder.this.filePath) && success) {
                        FileUtils.deleteRecursively(new File(Builder.this.filePath));
                    }
                    if (Builder.this.callback != null) {
                        Builder.this.callback.onResult(success);
                    }
                    dialogInterface.dismiss();
                    // Context and callback are dropped after completion so the builder no longer
                    // holds them once the dialog is gone.
                    Builder.this.context = null;
                    Builder.this.callback = null;
                }

                @Override
                public void onProgress(float f) {
                    Builder.this.setTitle("");
                    // f is the finished fraction: with 4 downloads and f = 0.6 the message reads
                    // 2/4, since the product is truncated, and the bar shows 60.
                    Builder.this.setMessage(((int) (((float) Builder.this.downloads.size()) * f)) + "/" + Builder.this.downloads.size());
                    Builder.this.setProgress((int) (f * 100.0f));
                }
            });
        }
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
