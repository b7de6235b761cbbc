/*
 * Plays a dub back. The exercise video runs muted in a VideoPlayerView while an AudioPlayer plays
 * the user's recording, whose path arrives in the VideoBean's title field. The audio is prepared
 * when the video reports that playback started, so mediaHelper must exist before the player is
 * built. Both are paused and resumed with the activity and released in onDestroy. An intercept
 * layer covers the video during playback and is hidden again at the end, when the replay control
 * shows.
 */
package com.garrorel.music.ui.music.peiyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.garrorel.music.R;

import app.audio.AudioPlayer;
import app.audio.MediaDataSourceListener;
import app.image.GlideImageLoader;
import app.util.AppUtils;

public class PlayPeiYinVideoActivity extends BaseHorizontalActivity {
    @BindView(R.id.video_player)
    public VideoPlayerView mVideoPlayer;
    @BindView(R.id.intercept)
    public View intercept;
    @BindView(R.id.iv_exo_play)
    public ImageView ivExoPlay;


    /**
     * Read from the intent in onCreate: videoUrl is the video, videoCover its preview image and
     * title the recording's path.
     */
    public VideoBean videoBean;

    public static void launch(Context context, VideoBean videoBean1) {
        Intent intent = new Intent(context, PlayPeiYinVideoActivity.class);
        intent.putExtra("videoBean", videoBean1);
        context.startActivity(intent);
    }


    /**
     * Built in loadVideoPlayer and nulled in onDestroy; the lifecycle handlers check it for null.
     */
    public ExoUserPlayer player;

    public AudioPlayer mediaHelper;

    public final void loadVideoPlayer() {
        player = new VideoPlayerManager.Builder(0, mVideoPlayer)
                .setDataSource(new MediaDataSourceListener(activityContext))
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayStart(long count) {
                        // During playback the intercept layer takes touches and the play button is
                        // hidden. The recording is prepared only now, at the video's start, rather
                        // than in onCreate.
                        intercept.setVisibility(View.VISIBLE);
                        ivExoPlay.setVisibility(View.GONE);
                         mediaHelper.prepareFromUrl(videoBean.title);

                    }

                    @Override
                    public void isPlaying(boolean playing) {

                    }

                    @Override
                    public void onPlayEnd() {
                        // At the end the replay control shows with the preview image hidden, and
                        // the intercept layer is hidden until the next start.
                        mVideoPlayer.showReplay(0);
                        mVideoPlayer.getPreviewImage().setVisibility(View.GONE);
                        intercept.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                    }
                })
                .setPlayUri(videoBean.videoUrl)
                .create();
        mVideoPlayer.setVerticalFullScreen(false);
        mVideoPlayer.setOpenProgress2(true);
        // Mutes the video's own sound, so what is heard is the recording from mediaHelper.
        player.getPlayer().setVolume(0);
        mVideoPlayer.setShowBack(false);
        player.initShowFull(false);
        GlideImageLoader.loadWithPlaceholderRes(activityContext, videoBean.videoCover, mVideoPlayer.getPreviewImage(), -1);
        // The standard playback controls are hidden; playback is started from ivExoPlay instead.
        mVideoPlayer.getPlaybackControlView().setVisibility(View.GONE);
        mVideoPlayer.getLockControlView().setProgressHeight(AppUtils.dpToPx(3.5f));
        mVideoPlayer.invalidate();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_peiyin_video);
        ButterKnife.bind(this);
        setupCutoutDisplay();

        videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");

         // Must exist before loadVideoPlayer, because onPlayStart uses it.
         mediaHelper = new AudioPlayer();
        loadVideoPlayer();
    }

    @Override
    public void onDestroy() {
        // The player is released before its view, and mediaHelper releases its audio before the
        // activity finishes destroying.
        player.onDestroy();
        mVideoPlayer.onDestroy();
        player = null;
        if (mediaHelper != null) {
            mediaHelper.release();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
        if (mediaHelper != null) {
            // Pausing the recording together with the video keeps the audio from playing on while
            // the screen is away.
            mediaHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
        if (mediaHelper != null) {
            mediaHelper.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.onStop();
        }
    }


    @OnClick({R.id.intercept, R.id.iv_exo_play, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exo_play:
                // Starts the video; the recording follows from the onPlayStart callback.
                player.play();
                break;
            case R.id.intercept:
                // A tap on the intercept layer only triggers the playback controls' out animation
                // and leaves playback as it is.
                mVideoPlayer.getPlaybackControlView().setOutAnim();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
