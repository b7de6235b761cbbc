/*
 * Runs a game where each question is a video, with the question flow supplied by BaseGameActivity.
 * onCreate inflates the layout and posts setupPlayer, which hands off to the base class's
 * playCurrentQuestion. onQuestionShown builds a fresh player for the current question's URL and
 * shows the question image as a preview. When a video starts, the base audio is paused; when it
 * ends or fails, the base class moves to the next question. The activity lifecycle calls are
 * forwarded to the current player, if one exists.
 */
package com.garrorel.music.ui.music.game;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.google.android.exoplayer2.ExoPlaybackException;

public class GameVideoImitateActivity extends BaseGameActivity {

    @BindView(R.id.mVideoPlayer)
    public VideoPlayerView mVideoPlayer;
    /**
     * Holds the player for the current question; playVideo replaces it and onDestroy sets it to
     * null, so every use checks for null first.
     */
    public ExoUserPlayer player4;

    /**
     * After the base handling, restarts the video only when a player exists and is not already
     * playing, so a running video is never restarted.
     */
    @Override
    public void onPlaybackDone() {
        super.onPlaybackDone();
        if (player4 != null && !player4.isPlaying()) {
            player4.play();
        }
    }

    @Override
    public void onAllQuestionsDone() {
    }

    @Override
    public void onQuestionShown() {
        // The question text of the current question is used as the video URI.
        playVideo(currentQuestion.getQuestion());
    }

    /**
     * A playback error advances the question just as a normal end does, so the game moves on
     * rather than stopping on a video that cannot play.
     */
    public static void handlePlayerError(GameVideoImitateActivity activity) {
        activity.advanceQuestion();
    }

    /**
     * Pausing the base audio when the video starts keeps the two from playing over each other.
     */
    public static void handlePlayStart(GameVideoImitateActivity activity) {
        activity.pauseAudio();
    }

    public static void handlePlayEnd(GameVideoImitateActivity activity) {
        activity.advanceQuestion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_video_imitate);
        setupCutoutDisplay();
        // Posting defers the player setup until after onCreate returns and the player view is
        // attached, rather than running it while the layout is still being built.
        mVideoPlayer.post(this::setupPlayer);
    }

    private void setupPlayer() {
        playCurrentQuestion();
    }

    public final void playVideo(String url) {
        // Each call builds a new player bound to the same view, reporting start, end and error
        // back through the static handlers above.
        player4 = new VideoPlayerManager.Builder(0, mVideoPlayer)
                .setPlayUri(url)
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayStart(long duration) {
                        handlePlayStart(GameVideoImitateActivity.this);
                    }

                    @Override
                    public void isPlaying(boolean isPlaying) {

                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayEnd() {
                        handlePlayEnd(GameVideoImitateActivity.this);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        handlePlayerError(GameVideoImitateActivity.this);
                    }
                })
                .create();
        mVideoPlayer.setVerticalFullScreen(true);
        mVideoPlayer.setOpenProgress2(true);
        mVideoPlayer.setShowBack(false);
        player4.initShowFull(false);
        // Shows the question's image in the preview slot, so a picture is visible before the first
        // video frame arrives.
        mVideoPlayer.getPreviewImage().setVisibility(View.VISIBLE);
        loadImage(mVideoPlayer.getPreviewImage(), currentQuestion.getImg());
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before its view, and the field is then nulled so that a late
        // lifecycle call skips it.
        if (player4 != null) {
            player4.onDestroy();
        }
        mVideoPlayer.onDestroy();
        player4 = null;
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (player4 != null) {
            player4.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player4 != null) {
            player4.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player4 != null) {
            player4.onStop();
        }
    }
}
