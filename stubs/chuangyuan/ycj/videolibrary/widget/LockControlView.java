// Stand-in for the chuangyuan video library's lock control view: the thin progress line shown under the video while the controls are hidden.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LockControlView extends FrameLayout {
    private final ProgressBar progress;

    public LockControlView(Context context) {
        super(context);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(1000);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(2 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
    }

    public void setProgressHeight(int px) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.height = px;
        progress.setLayoutParams(lp);
    }

    void setProgress(long position, long buffered, long duration) {
        progress.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
        progress.setSecondaryProgress(duration > 0 ? (int) (buffered * 1000 / duration) : 0);
    }
}
