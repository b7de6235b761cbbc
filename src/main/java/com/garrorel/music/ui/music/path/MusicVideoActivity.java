/*
 * Plays one video at a time from a list passed in the launching intent. onCreate sets the layout
 * and blocks screen capture when the user setting disallows it. onViewBound reads the list, shows
 * the side list only when there is more than one video, picks the first one and builds the player.
 * The static accessors let the adapter and the click listener read and change the list, the
 * current video and the player; a tap swaps the URI and cover on the same player. The player's
 * controller events slide the top bar in and out and can slide the side list away. The lifecycle
 * methods pause, resume and release the player.
 */
package com.garrorel.music.ui.music.path;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.utils.AnimUtils;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.SpeedPopupWindow;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.google.android.exoplayer2.ExoPlaybackException;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.image.GlideImageLoader;
import app.ui.adapter2.BaseViewHolder;
import app.util.BookTestUtils;
import app.util.ToastHelper;
import app.util.UserPrefs;
import app.core.helper.EventTracker;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 视频播放页面
 */
public class MusicVideoActivity extends BaseHorizontalActivity {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.fl_question_layout)
    public FrameLayout flQuestionLayout;
    @BindView(R.id.video_player)
    public VideoPlayerView mVideoPlayer;
    @BindView(R.id.rl_controller_top)
    public RelativeLayout rlControllerTop;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    public List<VideoBean> videos;
    /**
     * When true, the question layout has been moved right by 90% of its width, and the arrow is
     * rotated 180 degrees.
     */
    public boolean listExpanded;
    public ExoUserPlayer player6;
    /**
     * Created on the first toggle and reused afterwards; start moves the layout out and reverse
     * moves it back.
     */
    public ValueAnimator slideAnimator; //移动动画
    /**
     * Row the adapter highlights. It starts at 0, matching the first video chosen in onViewBound.
     */
    public int selectedPosition;
    /**
     * Video whose URL and cover the player and the thumbnail loader read. The click listener
     * replaces it.
     */
    public VideoBean currentVideo;
    public SpeedPopupWindow speedPopup;
    public TextView speedButton;

    /**
     * Static accessors used by the adapter and the click listener to reach this activity's state.
     */
    public static List<VideoBean> getVideos(MusicVideoActivity activity) {
        return activity.videos;
    }

    public static void loadCover(MusicVideoActivity activity, String imageUrl, ImageView ivCover) {
        activity.loadThumbnail(imageUrl, ivCover);
    }

    public static VideoBean getCurrentVideo(MusicVideoActivity activity) {
        return activity.currentVideo;
    }

    public static VideoBean setCurrentVideo(MusicVideoActivity activity, VideoBean videoBean) {
        activity.currentVideo = videoBean;
        return videoBean;
    }

    public static ExoUserPlayer getPlayer(MusicVideoActivity activity) {
        return activity.player6;
    }

    public final void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(createAdapter());
    }

    public final RecyclerView.Adapter<BaseViewHolder> createAdapter() {
        return new VideoListAdapter(this, videos, 2131493061);
    }

    public static void launch(Context ctx, List<VideoBean> videoBeans) {
        Intent intent = new Intent(ctx, MusicVideoActivity.class);
        // The cast throws ClassCastException if the list passed in is not Serializable.
        intent.putExtra("videoBean", (Serializable) videoBeans);
        ctx.startActivity(intent);
    }

    /**
     * 初始化视频Player
     */
    public final void initPlayer(String url) {
        // Builds the player for the given URL. On a playback error or the end of playback it
        // slides the top controller back in.
        player6 = new VideoPlayerManager.Builder(0, mVideoPlayer)
                .setPlayUri(url)
                .addVideoInfoListener(new VideoInfoListener() { //播放监听

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException e) {
                        AnimUtils.setInAnim(rlControllerTop).start();
                    }

                    @Override
                    public void onPlayEnd() {
                        AnimUtils.setInAnim(rlControllerTop).start();
                        // When playback ends, a test is closed only when the current video's
                        // yqBookId is not -1.
                        if (currentVideo.yqBookId != -1) {
                            BookTestUtils.endTest(currentVideo.yqBookId);
                        }
                    }

                    @Override
                    public void isPlaying(boolean playWhenReady) {

                    }

                    @Override
                    public void onPlayStart(long total) {

                    }
                }).create();
        mVideoPlayer.setVerticalFullScreen(true);
        mVideoPlayer.setOpenProgress2(true);
        mVideoPlayer.setShowBack(false);
        // The label and the playback speed are both reset to 1.0, so they agree before the popup
        // changes them.
        player6.initShowFull(false);
        speedButton = mVideoPlayer.findViewById(R.id.exoMediaSpeed);
        speedButton.setText("1.0");
        player6.setPlaybackParameters(1.0f, 1.0f);
        speedButton.setOnClickListener(view -> showSpeedPopup(view));
        speedButton.setVisibility(View.VISIBLE);
        // With no cover, playback starts at once. With a cover, only the preview image is loaded
        // and play is not called here.
        if (TextUtils.isEmpty(currentVideo.videoCover)) {
            player6.play();
        } else {
            if (TextUtils.isEmpty(currentVideo.filePath)) {
                GlideImageLoader.loadWithPlaceholderRes(activityContext, currentVideo.videoCover, mVideoPlayer.getPreviewImage(), -1);
            } else {
                // Uses the local file built from the cover URL and filePath when it exists, and
                // falls back to the remote cover otherwise.
                String localPath = AudioEncryptor.getLocalPath(currentVideo.videoCover, currentVideo.filePath);
                mVideoPlayer.getPreviewImage().setVisibility(View.VISIBLE);
                if (new File(localPath).exists()) {
                    GlideImageLoader.loadPlain(activityContext, localPath, mVideoPlayer.getPreviewImage());
                } else {
                    GlideImageLoader.loadWithPlaceholderRes(activityContext, currentVideo.videoCover, mVideoPlayer.getPreviewImage(), -1);
                }
            }
        }
        // The controller show and hide events drive the top bar and the side list.
        mVideoPlayer.setOnAnimatorListener(isSelected -> updateControllerVisibility(isSelected));
    }

    /**
     * 更新播放器ui显示
     */
    private void updateControllerVisibility(boolean isStart) {
        // Showing the controls slides the top bar in. Hiding them slides it out and moves the list
        // away once, if it is not moved already.
        if (isStart) {
            AnimUtils.setInAnim(rlControllerTop).start();
        } else {
            AnimUtils.setOutAnim(rlControllerTop, false).start();
            if (!listExpanded) {
                listExpanded = true;
                toggleListAnimation();
            }
        }
    }

    /**
     * 隐藏/显示 列表动画
     */
    public void toggleListAnimation() {
        // Start and end X are captured on the first call, e.g. X 1000 and width 300 give a move
        // from 1000 to 1270. Later toggles travel between those same points.
        if (slideAnimator == null) {
            slideAnimator = ValueAnimator.ofFloat(flQuestionLayout.getX(), flQuestionLayout.getX() + (flQuestionLayout.getWidth() * 0.9f));
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    flQuestionLayout.setX((float) animator.getAnimatedValue());
                    float fraction = animator.getAnimatedFraction();
                    // The arrow turns in step with the slide, from 0 to 180 degrees.
                    ivArrow.setRotation(180f * fraction);
                }
            });
        }
        // start moves the layout out and reverse brings it back, so this flag must be flipped
        // before the call.
        if (listExpanded) {
            slideAnimator.start();
        } else {
            slideAnimator.reverse();
        }
    }


    @Override
    public void onViewBound() {
        super.onViewBound();
        setupCutoutDisplay();
        // The extra must hold a non-empty list, because get(0) below throws on an empty one.
        videos = (List<VideoBean>) getIntent().getSerializableExtra("videoBean");
        // The side list is built only when there is a second video to choose.
        if (videos.size() > 1) {
            flQuestionLayout.setVisibility(View.VISIBLE);
            initList();
        } else {
            flQuestionLayout.setVisibility(View.GONE);
        }
        // SHOW DEFAULT
        currentVideo = videos.get(0);
        getIntent().getBooleanExtra("seekTO", false);
        String videoPath = currentVideo.videoUrl;
        // With an empty URL the player is never created and player6 stays null, which the
        // lifecycle methods check for.
        if (TextUtils.isEmpty(videoPath)) {
            ToastHelper.showCenterToast("视频路径异常，请稍后重试~");
            return;
        }
        initPlayer(videoPath);
    }

    @OnClick({R.id.iv_arrow})
    public void onClick() {
        // Flips the state first, so toggleListAnimation runs in the new direction.
        listExpanded = !listExpanded;
        toggleListAnimation();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492954);
        if (!UserPrefs.isScreencapAllowed()) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * 显示播放速度弹窗
     */
    private void showSpeedPopup(View anchor) {
        // The popup is created once and bound to the player that exists at that moment.
        if (speedPopup == null) {
            speedPopup = new SpeedPopupWindow(anchor.getContext(), player6);
        }
        speedPopup.showBelowView(anchor, true, speedButton);
        EventTracker.trackEventForKid(activityContext, "Video_RateButton", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        logEvent("MV", "onPause");
        // Pauses only when the player is playing, so a stopped player is left as it is.
        if (player6 != null && player6.isPlaying()) {
            player6.setStartOrPause(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logEvent("MV", "onResume");
        if (player6 != null) {
            player6.onResume();
        }
    }

    /**
     * Builds the local path from the given URL and the current video's filePath. This applies even
     * to thumbnails of other rows in the list.
     */
    public final void loadThumbnail(String imageUrl, ImageView ivCover) {
        if (TextUtils.isEmpty(currentVideo.filePath)) {
            GlideImageLoader.loadWithPlaceholderRes(activityContext, imageUrl, ivCover, -1);
        } else {
            String localPath = AudioEncryptor.getLocalPath(imageUrl, currentVideo.filePath);
            ivCover.setVisibility(View.VISIBLE);
            if (new File(localPath).exists()) {
                GlideImageLoader.loadPlain(activityContext, localPath, ivCover);
            } else {
                GlideImageLoader.loadWithPlaceholderRes(activityContext, imageUrl, ivCover, -1);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before the superclass teardown and then clears the field, so later
        // null checks skip it.
        if (player6 != null) {
            player6.onDestroy();
        }
        mVideoPlayer.onDestroy();
        player6 = null;
        super.onDestroy();
    }
}
