/*
 * Plays the current question's local video while recording the user's voice, then uploads the
 * recording and submits it as the answer. onCreate prepares the record folder and output path
 * before building the player; playback starts from the play button, and recording starts with
 * playback and stops when it ends. The recorder's onRecordCancel callback saves the audio to
 * audioPath and calls submitAudio, which uploads it, copies it to a path from AudioEncryptor,
 * posts the answer and finishes with result 1 on success. The canSubmit flag stops a second
 * submission while one is in flight.
 */
package com.garrorel.music.ui.music.peiyin;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.google.android.exoplayer2.ExoPlaybackException;

import app.event.AnswerEntry;
import app.event.Item;
import app.audio.VoiceRecorder;
import app.audio.AsyncUploader;
import app.audio.MediaDataSourceListener;
import app.common.core.config.file.crypto.AudioEncryptor;
import app.image.GlideImageLoader;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.JsonUtil;
import app.util.UserPrefs;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PeiYinVideoActivity extends BaseGameActivity implements VoiceRecorder.RecordCallback {

    @BindView(R.id.mVideoPlayer)
    public VideoPlayerView mVideoPlayer;

    @BindView(R.id.iv_exo_play)
    public ImageView ivExoPlay;

    @BindView(R.id.intercept)
    public View intercept;
    /**
     * Null when the video file is missing, since loadVideoPlayer returns before creating it; the
     * click and lifecycle handlers therefore check it.
     */
    public ExoUserPlayer player;
    /**
     * Cleared when an upload starts and set back on each outcome: empty URL, failed submit and
     * successful submit.
     */
    public boolean canSubmit = true;
    /**
     * Set once in onCreate and nulled in onDestroy; a null or empty value makes onRecordCancel
     * skip saving.
     */
    public String audioPath;

    @Override
    public boolean canAutoPlay() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_pei_yin_video);
        ButterKnife.bind(this);
        setupCutoutDisplay();
        playCurrentQuestion();
        File dir = new File(getUserRecordPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The record folder, kid id and the thread's CPU time in milliseconds are joined with no
        // separator, e.g. kid id 12 and time 345 give 12345.wav after the folder path.
        audioPath = getUserRecordPath() + UserPrefs.getKidId() + SystemClock.currentThreadTimeMillis() + ".wav";
        loadVideoPlayer();
    }

    public final void loadVideoPlayer() {
        // Resolves the question's media reference to a local path; if no file is there, a toast is
        // shown and the screen stays without a player.
        String path = resolveFilePath(currentQuestion.getQuestion());
        File file = new File(path);
        if (!file.exists()) {
            showToast("数据异常");
            return;
        }
        player = new VideoPlayerManager.Builder(0, mVideoPlayer)
                .setDataSource(new MediaDataSourceListener(activityContext))
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayStart(long duration) {
                        ivExoPlay.setVisibility(View.GONE);
                        // The user's voice is recorded while the video plays
                        VoiceRecorder.getInstance().startRecord(activityContext, PeiYinVideoActivity.this);
                    }

                    @Override
                    public void isPlaying(boolean playWhenReady) {

                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayEnd() {
                        // Recording is tied to playback and ends with the video; the replay button
                        // and preview image are hidden rather than offered again.
                        mVideoPlayer.showReplay(View.GONE);
                        mVideoPlayer.getPreviewImage().setVisibility(View.GONE);
                        VoiceRecorder.getInstance().stopRecord();
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {

                    }
                })
                .setPlayUri(path)
                .create();
        // The player is set up with no back button, no vertical full screen and hidden playback
        // controls, a 3.5 dp progress bar, and the question's picture in the preview image.
        mVideoPlayer.setVerticalFullScreen(false);
        mVideoPlayer.setOpenProgress2(true);
        mVideoPlayer.setShowBack(false);
        player.initShowFull(false);
        GlideImageLoader.loadWithPlaceholderRes(activityContext, currentQuestion.getImg(), mVideoPlayer.getPreviewImage(), -1);
        mVideoPlayer.getPlaybackControlView().setVisibility(View.GONE);
        mVideoPlayer.getLockControlView().setProgressHeight(AppUtils.dpToPx(3.5f));
        mVideoPlayer.invalidate();
    }

    @OnClick({R.id.iv_exo_play, R.id.intercept})
    public void onClick(View v) {
        // The play button starts playback, which starts recording through onPlayStart; the
        // intercept view only runs the control view's out animation.
        switch (v.getId()) {
            case R.id.iv_exo_play:
                if (player != null) {
                    player.play();
                }
                break;
            case R.id.intercept:
                mVideoPlayer.getPlaybackControlView().setOutAnim();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing audioPath first makes any later onRecordCancel return early.
        audioPath = null;
        VoiceRecorder.getInstance().stopRecord();
        if (player != null) {
            player.onDestroy();
        }
        mVideoPlayer.onDestroy();
        player = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.onStop();
        }
        // Unlike onDestroy, which calls stopRecord unconditionally, this path calls stop only
        // while isRecording reports true.
        AsyncUploader.getInstance().reset();
        if (VoiceRecorder.getInstance().isRecording()) {
            VoiceRecorder.getInstance().stop();
        }
    }

    @Override
    public void onRecordCancel() {
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        // The recording is written to audioPath first because submitAudio uploads from that same
        // path.
        VoiceRecorder.getInstance().saveRecording(audioPath);
        submitAudio();
    }

    public final void submitAudio() {
        // A second call while one submission is pending returns at once.
        if (!canSubmit) {
            return;
        }
        canSubmit = false;
        showLoading();
        // The callback is registered before uploadFile is called so this upload's result reaches
        // it.
        AsyncUploader.getInstance().setCallback(new AsyncUploader.UploadResultCallback() {
            @Override
            public void onResult(String fileUrl, int scoreOrId) {
                // With an empty URL no answer is posted; the flag is reset and the screen closes.
                if (TextUtils.isEmpty(fileUrl)) {
                    canSubmit = true;
                    dismissLoading();
                    finish();
                } else {
                    String encryptPath = AudioEncryptor.encryptAudio(fileUrl, getUserRecordPath());
                    // When no file exists at the returned path, the record folder is recreated
                    // before the recording is copied there.
                    if (!FileUtils.fileExists(encryptPath)) {
                        new File(getUserRecordPath()).mkdirs();
                    }
                    FileUtils.copyFileIfExists(audioPath, encryptPath);
                    postGameAnswer(currentQuestion.getGameId(), true, fileUrl, null, null,
                            new RequestManager.RequestCallback() {
                                @Override
                                public void onFailure(String url, String errorMsg) {
                                    // A failed submit re-enables submission but still closes the
                                    // screen.
                                    canSubmit = true;
                                    handleRequestError(errorMsg);
                                    finish();
                                }

                                @Override
                                public void onSuccess(String url, BaseModel result) {
                                    dismissLoading();
                                    canSubmit = true;
                                    // Two events go out: AnswerEntry with the parsed answer and
                                    // the question's game index, then an Item carrying the local
                                    // recording path with count set to the answer's id;
                                    // finishWithResult(1) then closes the screen.
                                    UserAnswerBean answerBean = JsonUtil.parseObject(result.getData().toString(), UserAnswerBean.class);
                                    AnswerEntry event = new AnswerEntry(answerBean, currentQuestion.getGameIndex());
                                    EventBus.getDefault().post(event);
                                    Item item = new Item(audioPath);
                                    item.count = answerBean.getId();
                                    EventBus.getDefault().post(item);
                                    finishWithResult(1);
                                }
                            });
                }
            }
        });
        AsyncUploader.getInstance().uploadFile(audioPath, null, 0);
    }

    /**
     * Left empty, like the other recorder callbacks below; saving and submitting happen only in
     * onRecordCancel.
     */
    @Override
    public void onRecordStart() {

    }

    @Override
    public void onAudioData(byte[] buffer) {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void onFileSaved(String filePath) {

    }
}
