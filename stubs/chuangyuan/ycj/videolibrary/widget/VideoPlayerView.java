// Stand-in for the chuangyuan video library's VideoPlayerView: the video surface with preview image, play/replay buttons, controls and the thin progress line.
package chuangyuan.ycj.videolibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garrorel.music.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import chuangyuan.ycj.videolibrary.utils.AnimUtils;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

/**
 * Builds a black frame: a texture view inside an aspect-ratio layout, then the preview image, a
 * spinner, the preview-play, replay and back buttons, the thin progress line and a 40dp control
 * bar at the bottom. Until bind runs, preview-play and replay do nothing; bind also attaches the
 * texture view to the player and shows the preview. Tapping the view toggles the controls. Each
 * time the controls appear, or playback starts, the three-second auto-hide restarts, and it hides
 * the controls only while playing. The thin line shows only when setOpenProgress2 is on and the
 * controls are hidden. onDestroy drops the player and the pending hide.
 */
public class VideoPlayerView extends FrameLayout {
    private static final long HIDE_AFTER_MS = 3000;

    private final AspectRatioFrameLayout contentFrame;
    private final TextureView textureView;
    private final ImageView preview;
    private final ImageView previewPlay;
    private final ImageView replay;
    private final ImageView back;
    private final ProgressBar loading;
    private final PlaybackControlView controls;
    private final LockControlView lock;
    private ExoUserPlayer player;
    private View.OnClickListener playClickListener;
    private AnimUtils.AnimatorListener animatorListener;
    private boolean openProgress2;
    private boolean verticalFullScreen;
    private final Runnable autoHide = () -> {
        if (player != null && player.isPlaying() && getPlaybackControlView().isShowing()) {
            getPlaybackControlView().setOutAnim();
        }
    };

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        contentFrame = new AspectRatioFrameLayout(context);
        textureView = new TextureView(context);
        contentFrame.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(v -> toggleControls());
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        previewPlay = button(context, R.id.vl_preview_play, android.R.drawable.ic_media_play, Gravity.CENTER);
        previewPlay.setOnClickListener(v -> {
            if (playClickListener != null) {
                playClickListener.onClick(v);
            } else if (player != null) {
                player.startPlayer();
            }
        });
        replay = button(context, R.id.vl_replay, android.R.drawable.ic_menu_rotate, Gravity.CENTER);
        replay.setVisibility(GONE);
        replay.setOnClickListener(v -> {
            if (player != null) {
                player.startPlayer();
            }
        });
        back = button(context, R.id.vl_back, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        back.setVisibility(GONE);
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        lock = new LockControlView(context);
        lock.setVisibility(GONE);
        addView(lock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controls = new PlaybackControlView(context);
        controls.setShownListener(this::onControlsShown);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(40 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
    }

    private ImageView button(Context context, int id, int icon, int gravity) {
        ImageView b = new ImageView(context);
        b.setId(id);
        b.setImageResource(icon);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        addView(b, new LayoutParams(size, size, gravity));
        return b;
    }

    private void toggleControls() {
        if (controls.isShowing()) {
            controls.setOutAnim();
        } else {
            controls.setInAnim();
        }
    }

    private void onControlsShown(boolean shown) {
        lock.setVisibility(openProgress2 && !shown ? VISIBLE : GONE);
        removeCallbacks(autoHide);
        if (shown) {
            postDelayed(autoHide, HIDE_AFTER_MS);
        }
        if (animatorListener != null) {
            animatorListener.show(shown);
        }
    }

    /** Called by ExoUserPlayer when it is created for this view. */
    public void bind(ExoUserPlayer player, View.OnClickListener playClickListener) {
        this.player = player;
        this.playClickListener = playClickListener;
        controls.setPlayer(player);
        player.getPlayer().setVideoTextureView(textureView);
        preview.setVisibility(VISIBLE);
        previewPlay.setVisibility(VISIBLE);
    }

    public void hidePreview() {
        preview.setVisibility(GONE);
        previewPlay.setVisibility(GONE);
        replay.setVisibility(GONE);
    }

    public void onPlayStart() {
        hidePreview();
        removeCallbacks(autoHide);
        postDelayed(autoHide, HIDE_AFTER_MS);
    }

    public void onPlayEnd() {
        if (!controls.isShowing()) {
            controls.setInAnim();
        }
    }

    public void setPlaying(boolean playing) {
        controls.setPlaying(playing);
    }

    public void setLoading(boolean show) {
        loading.setVisibility(show ? VISIBLE : GONE);
    }

    public void setVideoAspect(float ratio) {
        contentFrame.setAspectRatio(ratio);
    }

    public void updateProgress(long position, long buffered, long duration) {
        controls.updateProgress(position, buffered, duration);
        lock.setProgress(position, buffered, duration);
    }

    public void setShowBack(boolean show) {
        back.setVisibility(show ? VISIBLE : GONE);
    }

    /** Whether full screen keeps the portrait orientation; this stand-in has no full-screen switch. */
    public void setVerticalFullScreen(boolean vertical) {
        verticalFullScreen = vertical;
    }

    public void setOpenProgress2(boolean open) {
        openProgress2 = open;
        lock.setVisibility(open && !controls.isShowing() ? VISIBLE : GONE);
    }

    public void setOnAnimatorListener(AnimUtils.AnimatorListener listener) {
        animatorListener = listener;
    }

    public void showReplay(int visibility) {
        replay.setVisibility(visibility);
    }

    public ImageView getPreviewImage() {
        return preview;
    }

    public LockControlView getLockControlView() {
        return lock;
    }

    public PlaybackControlView getPlaybackControlView() {
        return controls;
    }

    public void onDestroy() {
        removeCallbacks(autoHide);
        player = null;
    }
}
