/*
 * Plays one media URL, passed in the intent extra "mediaUrl", in a full-screen ExoPlayer view.
 * onCreate binds the views and calls initializePlayer, which builds the player once, attaches it
 * to the PlayerView, registers this activity as its listener, then prepares a progressive HTTP
 * source and starts playback. Listener callbacks drive the loading spinner and show a retry or
 * cancel dialog on errors. The back key, the back icon and the dialog's cancel button all end in
 * releasePlayer, which frees the player and finishes. player2 is the shared state: null means not
 * yet built or already released, and every lifecycle method checks it first.
 */
package com.garrorel.music.meida;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import androidx.appcompat.app.AlertDialog;

@Deprecated
public class ExoPlayerActivity extends BaseHorizontalActivity implements Player.Listener {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate through
     * ExoPlayerActivity_ViewBinding, and stay null until then.
     */
    @BindView(R.id.playerView) public PlayerView playerView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.iv_player_back) public ImageView ivPlayerBack;

    /**
     * Set by initializePlayer and cleared by releasePlayer or onDestroy.
     */
    public ExoPlayer player2;
    public String mediaUrl;

    /**
     * Copies the controller's View visibility constant onto the back icon, so the icon appears and
     * hides together with the playback controls.
     */
    private void setPlayerBackVisibility(int visibility) {
        ivPlayerBack.setVisibility(visibility);
    }

    /**
     * Builds a progressive, non-adaptive source that reads the URI over HTTP with a fixed user
     * agent, using a new data source factory on every call.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(
                        new DefaultHttpDataSource.Factory().setUserAgent("exoplayer-codelab")).
                createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Later calls do nothing, because player2 is null afterwards. The listener is removed before
     * release so no state or error callbacks reach a finishing activity. Nulling player2 makes
     * onPause skip the player.
     */
    public void releasePlayer() {
        if (player2 == null) return;
        player2.removeListener(this);
        player2.release();
        player2 = null;
        // Finishing here lets every exit path close the screen, and onDestroy then finds player2
        // null and skips a second release.
        finish();
    }

    public final void onPlaybackEnded() {

    }

    public final void initializePlayer() {
        // The player, its view and its listener are created only on the first call; a later call
        // only prepares the source again on the existing player.
        if (player2 == null) {
            // 1. Create a default TrackSelector
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            // The adaptive factory lets the track selector switch between video tracks of
            // different quality.
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(this, videoTrackSelectionFactory);

            // 2. Create a default LoadControl
            DefaultLoadControl loadControl = new DefaultLoadControl();

            // 3. Create the player
            player2 =
                    new ExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            playerView.setPlayer(player2);
            playerView.setControllerVisibilityListener(visibility -> setPlayerBackVisibility(visibility));

            player2.addListener(this);
        }

        MediaSource mediaSource = buildMediaSource(Uri.parse(mediaUrl));
        // Keeps the playback position (resetPosition false) but clears the old playlist and state
        // (resetState true) before loading the new source.
        player2.prepare(mediaSource, false, true);
        // Playback starts as soon as enough is buffered; onPause clears this flag.
        player2.setPlayWhenReady(true);
    }

    public final void showErrorDialog(String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(errorMsg);
        // Not cancelable, so the user has to choose retry or cancel.
        builder.setCancelable(false);
        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Prepares the player again with the media it already holds, after the error has
                // stopped it.
                player2.prepare();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                releasePlayer();
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player_music);
        // Binding has to happen before initializePlayer, which uses playerView.
        ButterKnife.bind(this);
        setupCutoutDisplay();
        // Read before initializePlayer, which parses this value into the URI.
        mediaUrl = getIntent().getStringExtra("mediaUrl");
        initializePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            releasePlayer();
            // Returning true keeps the default back handling from running, because releasePlayer
            // already finishes the activity.
            return true;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player2 != null) {
            // Only pauses. The player stays prepared and is released through back or on destroy.
            player2.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player only when the screen is destroyed without releasePlayer having run
        // first.
        if (player2 != null) {
            player2.removeListener(this);
            player2.release();
            player2 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Only source, renderer and unexpected errors open a dialog; any other error type shows
        // nothing.
        switch (((ExoPlaybackException) error).type) {
            case ExoPlaybackException.TYPE_SOURCE:
                showErrorDialog("资源加载失败，请检查您的网络");
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                showErrorDialog("渲染时出错");
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                showErrorDialog("意外的错误");
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The spinner is shown first and hidden only for READY or ENDED, so IDLE and BUFFERING
        // keep it visible; for example, BUFFERING leaves it shown, then READY hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (playbackState == Player.STATE_READY) {
            progressBar.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_ENDED) {
            progressBar.setVisibility(View.GONE);
            onPlaybackEnded();
        }
    }

    /**
     * The click is wired by the binding class through a debouncing listener.
     */
    @OnClick(R.id.iv_player_back)
    public void onViewClicked() {
        releasePlayer();
    }
}
