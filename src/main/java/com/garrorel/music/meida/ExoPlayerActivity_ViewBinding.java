/*
 * Connects ExoPlayerActivity to its layout in the ButterKnife pattern. The constructor finds the
 * player view, progress bar and back icon in the given root, stores them in the activity's fields,
 * and gives the back icon a debounced click that calls onViewClicked. unbind clears those fields
 * and the listener, and a second call throws.
 */
package com.garrorel.music.meida;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class ExoPlayerActivity_ViewBinding implements Unbinder {
    public ExoPlayerActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View playerBackView;

    public ExoPlayerActivity_ViewBinding(final ExoPlayerActivity target, View view) {
        this.target = target;

        View view2;
        target.playerView = Utils.findRequiredViewAsType(view, R.id.playerView, "field 'playerView'", PlayerView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Looked up once as a plain View because it serves as both the ivPlayerBack field and the
        // click target.
        view2 = Utils.findRequiredView(view, R.id.iv_player_back, "field 'ivPlayerBack' and method 'onViewClicked'");
        target.ivPlayerBack = Utils.castView(view2, R.id.iv_player_back, "field 'ivPlayerBack'", ImageView.class);
        playerBackView = view2;
        // Debouncing stops rapid repeated taps from calling onViewClicked more than once in a row.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExoPlayerActivity target = this.target;
        // A second unbind fails instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.progressBar = null;
        target.ivPlayerBack = null;

        playerBackView.setOnClickListener(null);
        playerBackView = null;
    }
}
