/*
 * Plays the first video of a PartBean in a landscape player and breaks into a game at each marked
 * position in that video. onViewBound reads the part from the intent and builds the player through
 * initPlayer. When the video's positions match the part's games one for one, it also marks them on
 * the time bar and builds GamePosition records. The progress listener watches those records and
 * launches the matching game when playback passes a position. resumePending blocks further
 * launches until onResume has restarted playback and a delay has passed. A WatchVideoTimeHelper
 * observes the lifecycle with the same player and part.
 */
package com.garrorel.music.ui.music.path;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.utils.AnimUtils;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.SpeedPopupWindow;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.utils.helper.WatchVideoTimeHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import chuangyuan.ycj.videolibrary.widget.DefaultTimeBar;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.core.helper.EventTracker;
import app.image.GlideImageLoader;
import app.util.BookTestUtils;
import app.util.ListUtil;
import app.util.ToastHelper;
import app.util.UserPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CartoonVideoActivity extends BaseHorizontalActivity {

    @BindView(com.garrorel.music.R.id.mVideoPlayer)
    public VideoPlayerView mVideoPlayer;
    public WatchVideoTimeHelper watchTimeHelper;
    @BindView(com.garrorel.music.R.id.ivBack)
    public ImageView ivBack;
    @BindView(com.garrorel.music.R.id.rlControllerTop)
    public RelativeLayout rlControllerTop;
    public SpeedPopupWindow speedPopup;
    public TextView speedText;
    /**
     * Created in initPlayer and destroyed in onDestroy; it stays null if the video URL is empty.
     */
    public ExoUserPlayer player5;
    public VideoBean video;
    public PartBean part;

    /**
     * Built only when the position and game counts match; otherwise it stays null.
     */
    public List<GamePosition> gamePositions;

    /**
     * Set when a game is launched and cleared 1500 ms after the next onResume; while it is true,
     * the progress listener checks no positions.
     */
    public boolean resumePending;


    /**
     * The PartBean travels as a Serializable extra under "partBean", which onViewBound reads back.
     */
    public static void launch(Context context, PartBean part) {
        Intent intent = new Intent(context, CartoonVideoActivity.class);
        intent.putExtra("partBean", part);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrorel.music.R.layout.ac_cartoon_video_horizontal);
        // Unless the user setting allows screen capture, FLAG_SECURE keeps this window's content
        // out of screenshots and screen recordings.
        if (!UserPrefs.isScreencapAllowed()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        setupCutoutDisplay();

        part = (PartBean) getIntent().getSerializableExtra("partBean");

        // Only the first entry of videoBeanList is played; the list must hold at least one entry.
        video = part.videoBeanList.get(0);
        String videoUrl = video.videoUrl;
        // An empty URL stops setup after the toast, so no player, no game positions and no
        // watch-time helper are created.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastHelper.showCenterToast("视频路径异常，请稍后重试~");
            return;
        }
        initPlayer(videoUrl);
        // Markers are used only when every position has a game: 3 positions with 3 games enables
        // them, while 3 positions with 2 games disables them entirely.
        if (!ListUtil.isEmpty(video.gamePositionList) && part.gameBeans.size() == video.gamePositionList.size()) {
            DefaultTimeBar timeBar = (DefaultTimeBar) mVideoPlayer.getPlaybackControlView().getTimeBar();
            timeBar.setCustomPoints(video.gamePositionList);
            buildGamePositions();
        }
        // Created after initPlayer so the helper receives the built player.
        watchTimeHelper = new WatchVideoTimeHelper(this, player5, part);
        getLifecycle().addObserver(watchTimeHelper);

    }

    /**
     * Every position starts disarmed; it is armed only once playback is reported before it.
     */
    public final void buildGamePositions() {
        List<Long> list = video.gamePositionList;

        gamePositions = new ArrayList<>();
        for (Long aLong : list) {
            GamePosition position = new GamePosition();
            position.triggered = false;
            position.position = aLong;
            gamePositions.add(position);
        }
    }

    public final void initPlayer(String url) {
        player5 = new VideoPlayerManager.Builder(0, mVideoPlayer)
                .setPlayUri(url)//待播放视频的地址
                .addUpdateProgressListener(new AnimUtils.UpdateProgressListener() {
                    @Override
                    public void updateProgress(long currentPosition, long totalBufferedDuration, long totalDuration) {

                        // Skipped entirely while a game launch is pending, so no position is armed
                        // or fired in that window.
                        if (!resumePending && !ListUtil.isEmpty(gamePositions)) {
                            for (int i = 0; i < gamePositions.size(); i++) {
                                GamePosition gamePosition = gamePositions.get(i);
                                // Any progress report before the position arms it; starting
                                // playback after a position, or seeking past it, never arms it.
                                if (currentPosition < gamePosition.position) {
                                    gamePosition.triggered = true;
                                }

                                if (currentPosition > gamePosition.position) {
                                    // With a position at 30000: a report at 29500 arms it, and a
                                    // report at 30500 is 500 past, under 2000, so the game fires.
                                    // Seeking from 10000 straight to 45000 gives a gap of 15000,
                                    // which only disarms it. A report exactly at 30000 changes
                                    // nothing.
                                    if (currentPosition - gamePosition.position < 2 * 1000) {
                                        if (gamePosition.triggered) {
                                            //从插播点之前播放越过插播点时只触发一次
                                            gamePosition.triggered = false;
                                            resumePending = true;
                                            // The loop index i doubles as the game index, which is
                                            // why onViewBound requires the two counts to match.
                                            BaseGameActivity.startGame(activityContext, part.getSingleGamePart(i));
                                        }
                                    } else {
                                        //越过插播点2s以上则不再触发
                                        gamePosition.triggered = false;
                                    }
                                }
                            }
                        }
                    }
                })
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayStart(long currentPosition) {
                    }

                    @Override
                    public void isPlaying(boolean isAutoPlay) {

                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayEnd() {
                        // The top bar is animated back in when playback ends, and likewise on a
                        // player error.
                        AnimUtils.setInAnim(rlControllerTop).start();
                        //保存本次播放速度
                        BookTestUtils.updateReadSpeed(part.getPartSpeed(), part.base.id, part.base.speed);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        AnimUtils.setInAnim(rlControllerTop).start();
                    }
                })
                .create();

        mVideoPlayer.setVerticalFullScreen(true);
        mVideoPlayer.setOpenProgress2(true);
        mVideoPlayer.setShowBack(false);

        player5.initShowFull(false);

        speedText = mVideoPlayer.findViewById(R.id.exoMediaSpeed);
        // The label and the player both start at 1.0 on every launch; the popup is later given
        // both the player and this label.
        speedText.setText("1.0");
        player5.setPlaybackParameters(1f, 1f);

        speedText.setOnClickListener(v -> showSpeedPopup(v));
        speedText.setVisibility(View.VISIBLE);


        // Without a cover the video starts at once; with a cover, only the preview image is loaded
        // and play is not called here.
        if (TextUtils.isEmpty(video.videoCover)) {
            player5.play();
        } else {
            // With a file path set, the cover at the path from AudioEncryptor.getLocalPath is
            // preferred if it exists on disk; otherwise the remote cover is loaded.
            if (!TextUtils.isEmpty(video.filePath)) {
                String name = AudioEncryptor.getLocalPath(video.videoCover, video.filePath);
                mVideoPlayer.getPreviewImage().setVisibility(View.VISIBLE);
                if (new File(name).exists()) {
                    GlideImageLoader.loadPlain(activityContext, name, mVideoPlayer.getPreviewImage());
                } else {
                    GlideImageLoader.loadWithPlaceholderRes(activityContext, video.videoCover, mVideoPlayer.getPreviewImage(), -1);
                }
            } else {
                GlideImageLoader.loadWithPlaceholderRes(activityContext, video.videoCover, mVideoPlayer.getPreviewImage(), -1);
            }
        }

        // The top bar follows the player's own controller show and hide animation.
        mVideoPlayer.setOnAnimatorListener(isOpen -> animateControllerTop(isOpen));
    }

    private void showSpeedPopup(View v) {
        // Created on the first tap and reused after that.
        if (speedPopup == null) {
            speedPopup = new SpeedPopupWindow(v.getContext(), player5);
        }
        speedPopup.showBelowView(v, true, speedText);
        EventTracker.trackEventForKid(activityContext, "Video_RateButton", true);
    }

    private void animateControllerTop(boolean isOpen) {
        if (isOpen) {
            AnimUtils.setInAnim(rlControllerTop).start();
        } else {
            AnimUtils.setOutAnim(rlControllerTop, false).start();
        }
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before the view, and the field is nulled so onPause and onResume
        // skip it.
        if (player5 != null) {
            player5.onDestroy();
        }
        mVideoPlayer.onDestroy();
        player5 = null;
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (player5 != null) {
            // A game launched from the progress listener pauses the video here before the player's
            // own onPause runs.
            if (player5.isPlaying()) {
                //暂停播放
                player5.setStartOrPause(false);
            }
            player5.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player5 != null) {
            player5.onResume();
        }
        // After a return from a game, playback is restarted if paused, and resumePending stays set
        // for 1500 ms so progress reports are ignored meanwhile.
        if (resumePending) {
            // A Handler built without a looper uses the current thread's looper, which is the main
            // thread here because onResume runs there.
            Handler postHandler = new Handler();
            postHandler.postDelayed(() -> clearResumePending(), 1500);
            if (!player5.isPlaying()) {
                Log.i("TTT", "onResume isPause");
                player5.play();
            }
        }
    }

    private void clearResumePending() {

        resumePending = false;
    }

    /**
     * position is compared directly with the listener's currentPosition, so both must use the same
     * unit.
     */
    public static class  GamePosition {
        public long position;
        public boolean triggered;
    }

    /**
     * Called through the binding's debounced listener; only ivBack is handled, and it finishes the
     * activity.
     */
    @OnClick({com.garrorel.music.R.id.ivBack})
    public void onViewClicked(View view) {
        if (view.getId() == com.garrorel.music.R.id.ivBack) {
            finish();
        }
    }
}
