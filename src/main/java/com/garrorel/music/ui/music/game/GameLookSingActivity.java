/*
 * Runs a sight-singing exercise: each question shows a score image or staff text, the user records
 * themselves singing it while a metronome ticks at one of two tempos, and the take is uploaded,
 * posted as an answer and can then be replayed or shared. The mike button leads to startRecording,
 * VoiceRecorder reports back through the RecordCallback methods, and confirming the save dialog
 * runs recognizeAnswer, which uploads the file, posts the answer and updates answerFiles. The beat
 * ticker runs only while notRecording is false, so showRecordingUi and showIdleUi together start
 * and stop it. Fields shared across these paths include recordPath, answerFiles, beatCount,
 * targetBeats and noAnswer, and onQuestionShown resets several of them for each question.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.KetShareSelectTypeDialog;
import com.garrorel.music.widget.RecordWaveView;
import com.garrorel.music.widget.YuantiTextView;

import app.audio.AsyncUploader;
import app.audio.PlaybackController;
import app.audio.SoundEffectPlayer;
import app.audio.VoiceRecorder;
import app.ui.anim.DialogUtils;
import app.event.AnswerEntry;
import app.common.core.config.file.crypto.AudioEncryptor;
import app.oss.RequestManager;
import app.util.AnimationHelper;
import app.util.FileUtils;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;
import app.util.UserPrefs;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements VoiceRecorder.RecordCallback so the recorder's start, stop, cancel, audio-data and
 * saved-file events come back into this activity and drive the idle and recording UI.
 */
@SuppressLint("NonConstantResourceId")
public class GameLookSingActivity extends BaseGameActivity implements VoiceRecorder.RecordCallback {
    @BindView(R.id.iv_mike)
    public ImageView ivMike;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_listen)
    public ImageView ivListen;
    @BindView(R.id.iv_next)
    public ImageView ivNext;

    @BindView(R.id.iv_speaker)
    public ImageView ivSpeaker;

    @BindView(R.id.tv_word_reading_indicator)
    public YuantiTextView tvWordReadingIndicator;
    @BindView(R.id.rv_word_wave)
    public RecordWaveView rvRecord;
    @BindView(R.id.fl_word_reading)
    public RelativeLayout rlRecord;

    @BindView(R.id.iv_word_reading)
    public ImageView ivWordReading;
    @BindView(R.id.iv_word_stop_record)
    public ImageView ivWordStopRecord;
    @BindView(R.id.tv_show_staff)
    public YuantiTextView tvShowStaff;

    @BindView(R.id.iv_play_title)
    public ImageView ivPlayTitle;
    @BindView(R.id.iv_speed_60)
    public ImageView ivSpeed60;
    @BindView(R.id.iv_speed_80)
    public ImageView ivSpeed80;
    @BindView(R.id.sw_switch)
    public SwitchCompat switchSpeedCheck;
    /**
     * When this equals 2, a listen click only resets it to 0 and returns without playing anything.
     */
    public int stepState = 0;
    /**
     * Set per question in onQuestionShown as audioDir + sessionId + '_' + gameIndex + ".wav", so
     * audioDir must end with a path separator for the file to land inside it.
     */
    public String recordPath;
    public String audioDir;
    /**
     * Keeps a second recognizeAnswer call from starting while an upload or post is in flight;
     * every result branch sets it back to true.
     */
    public boolean recordReady = true;
    public String sessionId;
    /**
     * Maps a question index to the local audio file of that question's answer; a key here is what
     * shows the next button and enables share and listen.
     */
    public HashMap<Integer, String> answerFiles;
    public final String appName = ResourceHelper.getString(R.string.app_name);
    public boolean noAnswer;
    /**
     * Bound to the switch; when false the ticker keeps rescheduling but plays no click, counts no
     * beats and runs no fades.
     */
    public boolean metronomeEnabled = true;
    @BindView(R.id.view_start)
    public View viewStart;
    @BindView(R.id.view_start_note)
    public View viewStartNote;
    /**
     * Last period computed by getBeatPeriod, used as the fade duration so each fade lasts one
     * beat; it stays 0 until the first period is computed.
     */
    public int beatInterval;
    public Dialog saveDialog;

    /**
     * Both animators are created lazily on first use and reused, so their alpha update listener is
     * attached only once.
     */
    public ValueAnimator noteFadeAnimator;
    public ValueAnimator startFadeAnimator;

    /**
     * Returns the beat length in milliseconds for the selected tempo: 1500 for slow and 1125 for
     * fast, a ratio of 80 to 60. It also stores the value in beatInterval, which the fades read.
     */
    public final int getBeatPeriod() {
        int period;
        if (slowTempo) {  // speed 60
            period = 1500;
        } else {          // speed 80
            period = 1125;
        }
        beatInterval = period;
        return period;
    }

    public void disableShare() {
        ivListen.setVisibility(View.GONE);
        ivShare.setImageResource(R.drawable.listen3_grey);
        ivShare.setEnabled(false);
    }

    /**
     * Restores the non-recording layout. notRecording is set before the pending tick is removed,
     * so a tick already being dispatched returns at its first check instead of rescheduling.
     */
    public final void showIdleUi() {
        ivSpeaker.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.GONE);
        updateShareState();
        ivMike.setVisibility(View.VISIBLE);
        notRecording = true;
        Handler beatHandler = this.beatHandler;
        if (beatHandler != null) {
            beatHandler.removeCallbacks(beatTicker);
        }
    }

    /**
     * Makes sure the recording directory exists, then records, for each question with a non-empty
     * saved answer, the local path that AudioEncryptor.getLocalPath derives from that answer in
     * audioDir. Questions without an answer get no key.
     */
    public final void prepareAnswerFiles() {
        audioDir = getUserRecordPath();
        File dir = new File(audioDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        answerFiles = new HashMap<>();
        for (int i = 0; i < questionList.size(); i++) {
            ThemeBookGameBean question = questionList.get(i);
            if (question.getUserAnswer() != null && !TextUtils.isEmpty(question.getUserAnswer().getUserAnswer())) {
                answerFiles.put(i, AudioEncryptor.getLocalPath(question.getUserAnswer().getUserAnswer(), audioDir));
            }
        }
    }

    /**
     * Syncs the metronome switch with metronomeEnabled, paints the tempo buttons, and wires the
     * two tempo buttons to set slowTempo and repaint. A tempo change takes effect at the next
     * tick, when getBeatPeriod is called again.
     */
    public final void initSpeedControls() {
        switchSpeedCheck.setChecked(metronomeEnabled);
        switchSpeedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                metronomeEnabled = isChecked;
            }
        });
        refreshSpeedButtons();

        ivSpeed80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slowTempo = false;
                refreshSpeedButtons();
            }
        });
        ivSpeed60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slowTempo = true;
                refreshSpeedButtons();
            }
        });
    }

    /**
     * Fades the note marker from opaque to clear over one beat, showing it and hiding the start
     * marker when the fade begins, then hiding it at the end.
     */
    public void fadeOutNote() {
        if (noteFadeAnimator == null) {
            noteFadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            noteFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    viewStartNote.setAlpha(value);
                }
            });
        }
        noteFadeAnimator.setDuration(beatInterval);
        // removeAllListeners clears only the start and end listeners, not the update listener, so
        // this stops start/end listeners from piling up on each call while the alpha updates keep
        // working.
        noteFadeAnimator.removeAllListeners();
        noteFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewStartNote.setVisibility(View.VISIBLE);
                viewStart.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewStartNote.setVisibility(View.GONE);
            }
        });

        noteFadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        noteFadeAnimator.start();
    }

    /**
     * Mirror of fadeOutNote for the start marker; the ticker uses it on the target beat, where the
     * note marker is hidden and the start marker shows and fades over one beat.
     */
    public void fadeOutStart() {
        if (startFadeAnimator == null) {
            startFadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            startFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    viewStart.setAlpha(value);
                }
            });
        }
        startFadeAnimator.setDuration(beatInterval);
        startFadeAnimator.removeAllListeners();
        startFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewStartNote.setVisibility(View.GONE);
                viewStart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewStart.setVisibility(View.GONE);
            }
        });
        startFadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        startFadeAnimator.start();
    }


    /**
     * Highlights the button for the current tempo and clears the other.
     */
    public final void refreshSpeedButtons() {
        if (slowTempo) {
            ivSpeed60.setBackgroundResource(R.drawable.game_speed_selected);
            ivSpeed80.setBackgroundResource(R.drawable.game_speed_unselected);
        } else {
            ivSpeed60.setBackgroundResource(R.drawable.game_speed_unselected);
            ivSpeed80.setBackgroundResource(R.drawable.game_speed_selected);
        }
    }

    @Override
    public void onRecordStart() {
    }

    /**
     * Returns early when no path has been set for the current question. Otherwise it resets the UI
     * and shows a dialog asking whether to save the recording; the dialog is built once and
     * reused. Both choices reset beatCount, and only confirm saves the file and starts
     * recognizeAnswer.
     */
    @Override
    public void onRecordCancel() {
        if (TextUtils.isEmpty(recordPath)) return;
        showIdleUi();
        if (saveDialog == null) {
            saveDialog = DialogUtils.createConfirmDialog(GameLookSingActivity.this, "是否保存此录音？", "取消", "确定", new DialogUtils.DialogClickListener() {
                @Override
                public void onConfirm() {
                    VoiceRecorder.getInstance().saveRecording(recordPath);
                    saveDialog.dismiss();
                    beatCount = 0;
                    recognizeAnswer();
                }

                @Override
                public void onCancel() {
                    saveDialog.dismiss();
                    beatCount = 0;
                }
            });
        }
        saveDialog.show();
    }

    /**
     * A stop only returns the screen to idle; the save and upload path starts from
     * onRecordCancel's dialog.
     */
    @Override
    public void onRecordStop() {
        showIdleUi();
    }

    /**
     * Thins the waveform display by feeding only every 60th sample to the wave view. For example,
     * if the conversion yields 1600 shorts, indices 0, 60, … 1560 are drawn, which is 27 samples.
     */
    @Override
    public void onAudioData(byte[] data) {
        short[] shortData = AudioEncryptor.toShortArray(data);
        for (int i = 0; i < shortData.length; i += 60) {
            rvRecord.addSample(shortData[i]);
        }
    }

    /**
     * Enables share when the current recording exists on disk. Otherwise it disables share only if
     * listen is already hidden, so a visible listen button left by an earlier answer stays.
     */
    public final void updateShareState() {
        if (FileUtils.fileExists(recordPath)) {
            enableShare();
        } else if (ivListen.getVisibility() == View.GONE) {
            disableShare();
        }
    }

    /**
     * Sets up the shown question. The title is spoken automatically only for the first question.
     * The path and the image are then set, and the answer decides between staff text and image.
     */
    @Override
    public void onQuestionShown() {
        if (questionIndex == 0) {
            pauseAudio();
            bindAnimation(ivPlayTitle, PlaybackController.getInstance().createDefaultStyle());
            playVoice(currentQuestion.getTitle());
        }

        recordPath = audioDir + sessionId + '_' + currentQuestion.getGameIndex() + ".wav";
        if (TextUtils.isEmpty(currentQuestion.getImg())) {
            ivWordReading.setVisibility(View.GONE);
        } else {
            ivWordReading.setVisibility(View.VISIBLE);
            loadImage(ivWordReading, currentQuestion.getImg());
        }

        // A numeric answer is the number of beats before singing starts. For example, "8" gives
        // targetBeats 8, while a non-numeric answer gives 0, which switches off the fades in the
        // ticker.
        if (TextUtils.isEmpty(currentQuestion.getAnswer())) {
            noAnswer = true;
            tvShowStaff.setVisibility(View.VISIBLE);
            ivWordReading.setVisibility(View.INVISIBLE);
        } else {
            noAnswer = false;
            tvShowStaff.setVisibility(View.INVISIBLE);
            ivWordReading.setVisibility(View.VISIBLE);
            if (AudioEncryptor.isNumber(currentQuestion.getAnswer())) {
                targetBeats = Integer.parseInt(currentQuestion.getAnswer());
            } else {
                targetBeats = 0;
            }
        }

        // A saved answer for this index shows next and enables share and listen; otherwise both
        // are hidden.
        if (answerFiles != null && answerFiles.containsKey(questionIndex)) {
            ivNext.setVisibility(View.VISIBLE);
            enableShare();
        } else {
            ivNext.setVisibility(View.GONE);
            disableShare();
        }
    }

    public void startRecording() {
        VoiceRecorder.getInstance().startRecord(activityContext, GameLookSingActivity.this);
        showRecordingUi();
    }

    /**
     * Switches to the recording layout. notRecording must be false before startBeatTicker, which
     * returns at once otherwise, and the pending tick is removed first so two tick chains cannot
     * run together.
     */
    public final void showRecordingUi() {
        rlRecord.setVisibility(View.VISIBLE);
        ivMike.setVisibility(View.INVISIBLE);
        disableShare();
        ivNext.setVisibility(View.GONE);
        ivSpeaker.setVisibility(View.GONE);
        notRecording = false;
        Handler beatHandler = this.beatHandler;
        if (beatHandler != null) {
            beatHandler.removeCallbacks(beatTicker);
        }
        startBeatTicker();
    }

    @OnClick({R.id.iv_speaker, R.id.iv_mike, R.id.iv_share, R.id.iv_listen, R.id.iv_next, R.id.iv_word_stop_record, R.id.tv_show_staff, R.id.iv_word_reading})
    public void onClick(View v) {
        String shareTitle;
        switch (v.getId()) {
            case R.id.iv_speaker:
                pauseAudio();
                bindAnimation(ivSpeaker, PlaybackController.createStyle8());
                playVoice(currentQuestion.getVoice());
                break;
            case R.id.iv_word_stop_record:
                VoiceRecorder.getInstance().stopRecord();
                break;
            // This case and the image case below swap the staff text and the image on tap, but
            // only for questions without an answer.
            case R.id.tv_show_staff:
                if (noAnswer) {
                    if (tvShowStaff.getVisibility() == View.VISIBLE) {
                        tvShowStaff.setVisibility(View.INVISIBLE);
                        ivWordReading.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_word_reading:
                if (noAnswer) {
                    if (tvShowStaff.getVisibility() != View.VISIBLE) {
                        tvShowStaff.setVisibility(View.VISIBLE);
                        ivWordReading.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            case R.id.iv_mike:
                pauseAudio();
                startRecording();
                break;
            case R.id.iv_next:
                advanceQuestion();
                break;
            // Sharing needs a posted answer, since the share link is built from that answer's id.
            case R.id.iv_share:
                if (currentQuestion.getUserAnswer() == null) {
                    break;
                }
                shareTitle = "http://test.share.example/activity/2204_51/audio.html?id=" + currentQuestion.getUserAnswer().getId();
                KetShareSelectTypeDialog shareSelectTypeDialog = new KetShareSelectTypeDialog(activityContext,
                        R.style.RecordDialog, appName, "我视唱了一段乐谱，快来围观吧", shareTitle);
                shareSelectTypeDialog.show();
                break;
            // Plays the saved answer file for this question if there is one, otherwise the current
            // recording path.
            case R.id.iv_listen:
                pauseAudio();
                if (stepState == 2) {
                    stepState = 0;
                    return;
                }
                bindAnimation(ivSpeaker, PlaybackController.createStyle8());
                playVoiceFile(answerFiles.containsKey(questionIndex) ? answerFiles.get(questionIndex) : recordPath);
                break;
        }
    }

    @Override
    public boolean canAutoPlay() {
        return false;
    }

    /**
     * Created on the thread that builds the activity, so ticks and fades run on the UI thread.
     */
    public Handler beatHandler = new Handler();
    public boolean notRecording = true;

    public boolean slowTempo = true; // true: speed 60, false: speed 80

    /**
     * Each tick while recording and resumed adds a beat, plays a click and drives the markers.
     * With targetBeats 4, beats 1 to 3 fade the note and beat 4 fades the start marker, and later
     * beats run no fade. Ticks keep rescheduling while paused or muted, but those beats are not
     * counted.
     */
    public final Runnable beatTicker = new Runnable() {
        @Override
        public void run() {
            if (notRecording) return;
            if (metronomeEnabled) {
                if (GameLookSingActivity.this.isResumed) {
                    beatCount++;
                    SoundEffectPlayer.getInstance().play(29);
                    logDebug("当前拍数 = " + beatCount);

                    if (!noAnswer && targetBeats > 0) {
                        if (beatCount < targetBeats) {
                            fadeOutNote();
                        } else if (beatCount == targetBeats) {
                            fadeOutStart();
                        }
                    }
                }
            }
            // schedule the next tick on the next multiple of the beat period
            int period = getBeatPeriod();
            // Aligns the next tick to the next multiple of the period on the uptime clock. For
            // example, now 10200 with period 1500 gives 10200 % 1500 = 1200, so the next tick is
            // at 10500. When now is exactly a multiple, a full period is added.
            long now = SystemClock.uptimeMillis();
            long nextTick = now + (period - now % period);
            beatHandler.postAtTime(beatTicker, nextTick);
        }
    };

    /**
     * Resets the beat count and schedules the first tick on the next period boundary, so the first
     * click comes after anywhere up to one full period.
     */
    public void startBeatTicker() {
        if (notRecording) return;
        beatCount = 0;
        long now = SystemClock.uptimeMillis();
        int period = getBeatPeriod();
        long nextTick = now + (period - now % period);
        beatHandler.postAtTime(this.beatTicker, nextTick);
    }

    /**
     * Kept in step with onPause and onResume so the ticker counts no beats and plays no clicks
     * while the activity is in the background.
     */
    public boolean isResumed = true;
    public int beatCount, targetBeats = 0;

    public boolean isGamePage() {
        return true;
    }

    /**
     * The layout is inflated before any bound view is used, and sessionId, audioDir and
     * answerFiles are set up before playCurrentQuestion because onQuestionShown builds paths from
     * them and checks answerFiles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_look_sing);
        AnimationHelper.playPulseAnimation(ivNext, new float[]{0.9f, 1.1f}, 1200);
        sessionId = UserPrefs.getKidId();
        prepareAnswerFiles();
        initSpeedControls();
        playCurrentQuestion();
        ivPlayTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseAudio();
                bindAnimation(ivPlayTitle, PlaybackController.getInstance().createDefaultStyle());
                playVoice(currentQuestion.getTitle());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Only request code 104 is handled. A grant starts recording straight away, and a denial shows
     * a toast and returns the screen to idle.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                showToast("请授予录音权限");
                showIdleUi();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Clears the uploader, stops playback and any running recording, and stops the pulsing next
     * button before the activity stops.
     */
    @Override
    public void onStop() {
        AsyncUploader.getInstance().reset();
        if (player != null) {
            player.stopPlayback();
        }
        if (VoiceRecorder.getInstance().isRecording()) {
            VoiceRecorder.getInstance().stop();
        }
        ivNext.clearAnimation();
        super.onStop();
    }


    /**
     * Shows the saved file's path in a toast and returns to idle.
     */
    @Override
    public void onFileSaved(String audioFile) {
        ToastHelper.showCenterToast(audioFile);
        showIdleUi();
    }

    /**
     * Uploads the current recording under the current questionIndex. A non-empty remote name
     * copies the take to a local path named after it, then posts the answer. On success the map,
     * the question's answer and share are updated, and an AnswerEntry is sent on EventBus. An
     * empty name or a failed post just clears the busy state.
     */
    public final void recognizeAnswer() {
        if (!recordReady) return;
        recordReady = false;
        showLoading();
        AsyncUploader.getInstance().setCallback(new AsyncUploader.UploadResultCallback() {
            @Override
            public void onResult(final String recordFile, final int index) {
                if (!TextUtils.isEmpty(recordFile)) {
                    ivListen.setVisibility(View.VISIBLE);
                    // The copy under the remote-derived name matches the path prepareAnswerFiles
                    // builds for saved answers.
                    String answerPath = AudioEncryptor.getLocalPath(recordFile, getUserRecordPath());
                    if (!FileUtils.fileExists(answerPath)) {
                        new File(getUserRecordPath()).mkdirs();
                    }
                    FileUtils.copyFileIfExists(recordPath, answerPath);
                    postGameAnswer(currentQuestion.getGameId(), true, recordFile, null, null, new RequestManager.RequestCallback() {
                        @Override
                        public void onFailure(String msg, String code) {
                            recordReady = true;
                            handleRequestError(code);
                        }

                        @Override
                        public void onSuccess(String method, BaseModel baseModel) {
                            UserAnswerBean answer = JsonUtil.parseObject(baseModel.getData().toString(), UserAnswerBean.class);
                            dismissLoading();
                            recordReady = true;
                            ivNext.setVisibility(View.VISIBLE);
                            // The index is the questionIndex that was passed to uploadFile.
                            answerFiles.put(index, recordPath);
                            answer.setUserAnswer(recordFile);
                            currentQuestion.setUserAnswer(answer);
                            enableShare();
                            AnswerEntry answerEntry = new AnswerEntry(answer, currentQuestion.getGameIndex());
                            EventBus.getDefault().post(answerEntry);
                        }
                    });
                } else {
                    recordReady = true;
                    dismissLoading();
                }
            }
        });
        // The callback must be set before the upload starts so the result reaches it.
        AsyncUploader.getInstance().uploadFile(recordPath, null, questionIndex);
    }

    /**
     * Shows listen and switches share to its active image and enabled state; disableShare undoes
     * both.
     */
    public void enableShare() {
        ivListen.setVisibility(View.VISIBLE);
        ivShare.setImageResource(R.drawable.share3);
        ivShare.setEnabled(true);
    }
}
