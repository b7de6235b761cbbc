/*
 * Runs the shared flow of one game screen. readIntentExtras reads the part from the intent and
 * takes its first game and question list. playCurrentQuestion shows the question at questionIndex
 * and auto-plays its voice, and advanceQuestion steps forward until the list runs out. All audio
 * goes through one AudioPlayer, whose finish and progress events reach PlaybackListener and
 * ResultCallbackListener; these hand them to one-shot callbacks or to subclass hooks. Answers are
 * posted to the server and the parsed result is broadcast on EventBus. At the end,
 * finishWithResult either launches the part's next game or shows the completion dialog.
 */
package com.garrorel.music.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.R;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.music.game.GameLookSingActivity;

import app.audio.AudioPlayer;
import app.audio.PlaybackController;
import app.audio.SoundEffectPlayer;
import app.callback.Callback;
import app.event.AnswerEntry;
import app.event.Flag;
import app.config.JsonParams;
import app.common.core.config.file.crypto.AudioEncryptor;
import app.oss.RequestManager;
import app.image.GlideImageLoader;
import app.report.mapping.ReportTypeMapper;
import app.util.AppUtils;
import app.util.BookTestUtils;
import app.util.FileUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;
import app.ui.anim.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * inflateContent, or readIntentExtras, must have run before playCurrentQuestion or postGameAnswer,
 * because those read questionList and learnPart without null checks.
 */
public abstract class BaseGameActivity extends BaseHorizontalActivity {


    public ImageView backButton;

    public ImageView voiceButton;            //语音图标

    public FrameLayout contentContainer;

    /**
     * This is the only player for the screen. It is stopped on pause and exit and released in
     * onDestroy.
     */
    public AudioPlayer audioPlayer = new AudioPlayer();
    public PlaybackListener playbackListener;
    public ResultCallbackListener resultCallbackListener;

    public Dialog dialog;

    /**
     * learnPart holds the games still to play and drives chaining to the next game. originPart is
     * the part as first opened; it is carried along unchanged and used for the read-speed update
     * at the very end.
     */
    public PartBean learnPart;
    public PartBean originPart;
    /**
     * This indexes questionList. playCurrentQuestion resets a negative value to 0, and treats any
     * value at or past the end as the end of the game.
     */
    public int questionIndex;
    public RouteGameBean currentGame;
    public List<ThemeBookGameBean> questionList;

    /**
     * Set by playCurrentQuestion, so it stays null until the first question is shown.
     */
    public ThemeBookGameBean currentQuestion;
    public WeakHandler handler = new WeakHandler();

    /**
     * Holds the last frame of frameAnimation, which is shown on the target while no audio plays.
     */
    public Drawable defaultFrame;
    public AnimationDrawable frameAnimation;
    public ImageView animationTarget;
    /**
     * One-shot: when set, it replaces the onPlaybackDone/onPlaybackFailed hooks for the next
     * playback end and is cleared after firing.
     */
    public Callback completionCallback;
    /**
     * One-shot: it receives the next progress report from ResultCallbackListener and is then
     * cleared.
     */
    public AudioPlayer.ProgressListener pendingCallback;
    /**
     * Copied from the current game in initGameList and used by resolveFilePath; it stays null
     * until a game is picked.
     */
    public String finalFilePath;
    public boolean autoPlayEnabled = true;
    /**
     * Wait before a question's voice auto-plays. At 0 the voice plays at once.
     */
    public long voiceDelayMillis = 0L;


    /**
     * Holds the gameId of the last posted answer. Starting as empty means no answer has been
     * posted yet.
     */
    public String lastGameId = "";


    private void onBackClick(View view) {

        exitGame();
    }


    /**
     * Does nothing until bindAnimation has set both the target and the animation.
     */
    public final void showFrameAnimation() {
        if (animationTarget != null && frameAnimation != null) {
            animationTarget.setImageDrawable(frameAnimation);
            frameAnimation.start();
        }
    }

    /**
     * The same part serves as both the playing part and the origin, so the end-of-part speed
     * update uses it.
     */
    public static void startGame(Context context, PartBean part) {
        launchGame(context, part, part);
    }

    /**
     * Opens the activity class of the part's first game. An empty game list does nothing, and a
     * null class shows a toast instead. The part goes through the intent as a Serializable extra.
     */
    public static void launchGame(Context context, PartBean part, PartBean origin) {
        if (ListUtil.isEmpty(part.gameBeans)) {
            return;
        }
        if (part.gameBeans.get(0).gameClass == null) {
            ToastHelper.showCenterToast("\u6682\u65e0\u8be5\u7c7b\u578b\u6e38\u620f");
            return;
        }
        Intent intent = new Intent(context, part.gameBeans.get(0).gameClass);
        intent.putExtra("learnPart", part);
        intent.putExtra("originPart", origin);
        context.startActivity(intent);
    }

    /**
     * Example: with 3 questions, an index of 3 calls onAllQuestionsDone and then finishLevel. An
     * index of -1 is reset to 0 and shows a toast, but no question is shown and onQuestionShown is
     * not called.
     */
    public void playCurrentQuestion() {
        if (isFinishing() || isDestroyed()) return;
        if (questionIndex < 0) {
            questionIndex = 0;
            showToast("\u5f53\u524d\u5df2\u7ecf\u662f\u7b2c\u4e00\u9898\u4e86~");
            return;
        }
        if (questionList.size() <= questionIndex) {
            onAllQuestionsDone();
            finishLevel();
            return;
        }
        currentQuestion = questionList.get(questionIndex);
        // The voice button is only set up and auto-played when the voice is an audio URL and
        // canAutoPlay allows it.
        if (AppUtils.isAudioUrl(currentQuestion.getVoice()) && canAutoPlay()) {
            showVoiceButton();
        }
        onQuestionShown();
    }

    /**
     * Passes a scale of 1.0f to the shared parser.
     */
    public List<Float> parseFloats(String encoded) {
        return ReportTypeMapper.parseScaledFloatList(encoded, 1.0f);
    }

    public List<PointF> parsePoints(String encoded, float scale) {
        return ReportTypeMapper.parsePointList(encoded, scale);
    }

    public void onQuestionShown() {

    }

    public void playVoice(String path) {
        playAudioFile(path);
    }

    /**
     * The delayed call is posted on contentContainer, so it runs on the UI thread. If the screen
     * has begun finishing by then, playAudioFile returns without playing.
     */
    public void playVoiceDelayed(final String path, long delayTime) {
        if (delayTime > 0) {
            contentContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVoice(path);
                }
            }, delayTime);
        } else {
            playVoice(path);
        }
    }

    /**
     * Marks the listener as playing, so the end of this playback reaches onPlaybackDone unless
     * completionCallback is set. The URL is mapped through resolveFilePath first.
     */
    public final void playAudioFile(String url) {
        if (TextUtils.isEmpty(url) || isFinishing() || isDestroyed()) {
            return;
        }
        showFrameAnimation();
        playbackListener.markPlaying();
        audioPlayer.playUrlWithListeners(resolveFilePath(url), resultCallbackListener, playbackListener);
    }


    public List<RectF> parseRects(String encoded, float scale) {
        return ReportTypeMapper.parseRectList(encoded, scale);
    }

    /**
     * Stops audio silently before leaving, so no playback hook fires during exit.
     */
    public void exitGame() {
        if (audioPlayer != null) {
            audioPlayer.stopSilently();
        }
        exitActivity();
    }

    /**
     * Returns false only for GameLookSingActivity. postGameAnswer uses it to decide whether a
     * repeated gameId is dropped.
     */
    public final boolean shouldRecordAnswers() {
        if (this instanceof GameLookSingActivity) {
            return false;
        }
        return true;
    }

    /**
     * Posts one answer to addBookGameAnswer. type and subType come from currentQuestion, or else
     * from questionList at questionIndex when that index is in range; otherwise they are left out.
     * status is sent as 1 or 0.
     */
    public void postGameAnswer(String gameId, boolean status, String userAnswer, String scores, String score,
                               RequestManager.RequestCallback callback) {
        if (shouldRecordAnswers()) {
            // A second post for the same gameId is dropped before any request is made.
            if (lastGameId.equals(gameId)) {
                return;
            }
            lastGameId = gameId;
        }
        JsonParams params = new JsonParams();
        params.putSafely("bookId", learnPart.base.id);
        if (currentQuestion != null) {
            params.putSafely("type", currentQuestion.getType());
        } else {
            if (questionIndex < questionList.size()) {
                params.putSafely("type", questionList.get(questionIndex).getType());
            }
        }
        if (currentQuestion != null) {
            params.putSafely("subType", currentQuestion.getSubType());
        } else {
            if (questionIndex < questionList.size()) {
                params.putSafely("subType", questionList.get(questionIndex).getSubType());
            }
        }
        params.putSafely("gameId", gameId);
        params.putSafely("status", status ? 1 : 0);
        // Example: status true with a null userAnswer sends "true".
        if (TextUtils.isEmpty(userAnswer)) {
            userAnswer = String.valueOf(status);
        }
        // scores and score are sent together, and only when scores is non-empty.
        if (!TextUtils.isEmpty(scores)) {
            params.putSafely("scores", scores);
            params.putSafely("score", score);
        }
        params.putSafely("userAnswer", userAnswer);
        RequestManager.getInstance().postRequest("addBookGameAnswer", params, callback);
    }


    /**
     * Needs currentQuestion to be set; it is read here without a null check.
     */
    public void submitCurrentAnswer(boolean status, String userAnswer) {
        submitAnswer(currentQuestion.getGameId(), status, userAnswer);
    }

    /**
     * On success, the response data is parsed into a UserAnswerBean and posted as an AnswerEntry.
     * The entry's game index comes from currentQuestion at the time the response arrives. Failures
     * are ignored.
     */
    public void submitAnswer(String gameId, boolean status, String userAnswer) {
        postGameAnswer(gameId, status, userAnswer, null, null, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestUrl, BaseModel baseModel) {
                UserAnswerBean userAnswerBean = JsonUtil.parseObject(baseModel.getData().toString(),
                        UserAnswerBean.class);
                AnswerEntry entry = new AnswerEntry(userAnswerBean, currentQuestion.getGameIndex());
                EventBus.getDefault().post(entry);
            }

            @Override
            public void onFailure(String requestUrl, String message) {

            }
        });
    }

    /**
     * Builds a new loading animation on every call and binds it to the given view.
     */
    public void showVoiceAnimation(final ImageView imageView) {
        bindAnimation(imageView, createLoadingAnimation());
    }

    /**
     * The animation is set first so that defaultFrame exists before setAnimationTarget shows it on
     * the view.
     */
    public void bindAnimation(ImageView target, AnimationDrawable animationDrawable) {
        setFrameAnimation(animationDrawable);
        setAnimationTarget(target);
    }

    public final AnimationDrawable createLoadingAnimation() {
        return PlaybackController.createStyle8();
    }

    public String resolveFilePath(String path) {
        return AudioEncryptor.encryptPath(path, finalFilePath);
    }

    /**
     * Must run after the intent is available. It finishes by picking the first game through
     * initGameList.
     */
    public final void readIntentExtras() {
        learnPart = (PartBean) getIntent().getSerializableExtra("learnPart");
        originPart = (PartBean) getIntent().getSerializableExtra("originPart");
        initGameList();
    }

    public String getUserRecordPath() {
        return currentGame.getUserRecordFilePath();
    }

    /**
     * Takes the first game and removes it from learnPart, so finishWithResult only sees the games
     * left. Example: a part with 3 games leaves 2 after the first screen, 1 after the second and 0
     * after the third, which then shows the dialog. A null or empty part sets nothing.
     */
    public void initGameList() {
        if (learnPart != null && !ListUtil.isEmpty(learnPart.gameBeans)) {
            currentGame = learnPart.gameBeans.get(0);
            questionList = learnPart.gameBeans.get(0).testList;
            learnPart.gameBeans.remove(0);
            finalFilePath = currentGame.finallyFilePath;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout supplies the close button, the voice button and the contentContainer
        // that subclasses fill through inflateContent.
        View rootView = LayoutInflater.from(activityContext).inflate(R.layout.activity_base_game, null);
        setContentView(rootView);
        setupCutoutDisplay();
        initViews();
    }

    /**
     * The listeners are created here, before any playback can run, because playAudioFile uses them
     * without null checks.
     */
    public final void initViews() {
        playbackListener = new PlaybackListener();
        resultCallbackListener = new ResultCallbackListener();
        backButton = (ImageView) findViewById(R.id.iv_close_game);
        backButton.setOnClickListener(view -> onBackClick(view));
        contentContainer = (FrameLayout) findViewById(R.id.fl_game);
        voiceButton = (ImageView) findViewById(R.id.iv_voice_button);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is stopped whenever the screen leaves the foreground.
        pauseAudio();
    }

    public void reportResult(boolean success) {
        recordScore(success, null);
    }

    /**
     * Plays sound effect 2 on success and sound effect 3 otherwise.
     */
    public void recordScore(boolean success, final String description) {
        if (success) {
            SoundEffectPlayer.getInstance().play(2);
        } else {
            SoundEffectPlayer.getInstance().play(3);
        }
    }

    /**
     * When a completion callback is pending, the current playback is stopped first, and then the
     * name is played as given.
     */
    public void playVoiceFile(String voiceName) {
        if (completionCallback != null) {
            audioPlayer.stopAndNotify();
        }
        playAudioFileNoCallback(voiceName);
    }

    /**
     * Marks the listener as not playing, so the end of this playback reaches onPlaybackFailed
     * unless completionCallback is set. Unlike playAudioFile, the URL is not passed through
     * resolveFilePath.
     */
    public final void playAudioFileNoCallback(String url) {
        if (TextUtils.isEmpty(url) || isFinishing() || isDestroyed()) {
            return;
        }
        showFrameAnimation();
        playbackListener.markStopped();
        audioPlayer.playUrlWithListeners(url, resultCallbackListener, playbackListener);
    }


    /**
     * Moves to the next question. Past the last one, playCurrentQuestion ends the game.
     */
    public void advanceQuestion() {
        questionIndex++;
        playCurrentQuestion();
    }

    /**
     * Hook run when a playback started with playAudioFile ends and no completionCallback is set.
     */
    public void onPlaybackDone() {

    }

    /**
     * Hook run when a playback started with playAudioFileNoCallback ends and no completionCallback
     * is set.
     */
    public void onPlaybackFailed() {

    }

    public void onAllQuestionsDone() {

    }

    /**
     * Puts the still frame back on the target before stopping the animation.
     */
    public void stopFrameAnimation() {
        if (animationTarget != null && frameAnimation != null) {
            animationTarget.setImageDrawable(defaultFrame);
            frameAnimation.stop();
        }
    }

    /**
     * Subclasses return false to keep question voices from auto-playing.
     */
    public boolean canAutoPlay() {
        return true;
    }

    /**
     * The layout is inflated into contentContainer before ButterKnife binds, so the subclass views
     * exist when they are looked up. The intent extras are read last.
     */
    public void inflateContent(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutId, contentContainer);
        ButterKnife.bind(this);
        readIntentExtras();
    }

    public void bindViews() {
        ButterKnife.bind(this);
    }

    public void finishLevel() {
        finishWithResult(0);
    }

    /**
     * Player callbacks are cleared and audio stopped first, so no hook fires while the screen
     * closes. A single game just finishes. If games remain, the next one is launched with the same
     * origin. Otherwise the origin's read speed is updated if it is unfinished, and a dialog is
     * shown for result types 0 and 1; other types show none.
     */
    public void finishWithResult(final int resultType) {
        audioPlayer.clearCallbacks();
        pauseAudio();
        if (learnPart.isSingleGame) {
            finish();
            return;
        } else if (!ListUtil.isEmpty(learnPart.gameBeans)) {
            launchGame(this, learnPart, originPart);
            finish();
            return;
        }
        if (!originPart.getIsFinish()) {
            BookTestUtils.updateReadSpeed(originPart.getPartSpeed(), originPart.base.id,
                    originPart.base.speed);
        }
        if (resultType == 0) {
            showResultDialog("\u95ef\u5173\u6210\u529f\uff0c\u7ee7\u7eed\u52aa\u529b\u5466\uff01", "\u606d\u559c\u5b8c\u6210", "\u8fd4\u56de\u8def\u5f84", resultType);
        } else {
            if (resultType == 1) {
                showResultDialog("\u914d\u97f3\u6210\u529f\uff0c\u7ee7\u7eed\u52aa\u529b\u5466\uff01", "\u606d\u559c\u5b8c\u6210", "\u786e\u5b9a", resultType);
            }
        }
    }


    /**
     * Returns at once while a dialog is already showing. Confirming dismisses the dialog, posts
     * Flag(false) for type 0, and finishes the screen. The dialog is only shown if the activity is
     * not finishing.
     */
    public final void showResultDialog(String message, String title, String confirmText, final int type) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        playRawResourceDefault(2131623943);
        dialog = DialogUtils.createFlakeDialog(this.activityContext, title, message, "", confirmText, new DialogUtils.DialogClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                getDialog(BaseGameActivity.this).dismiss();
                if (type == 0) {
                    EventBus.getDefault().post(new Flag(false));
                }
                getDialog(BaseGameActivity.this).dismiss();
                finish();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }


    public static Dialog getDialog(BaseGameActivity activity) {
        return activity.dialog;
    }

    /**
     * Forwards only the first progress report to pendingCallback and then clears it, so each
     * pending listener fires at most once.
     */
    public class ResultCallbackListener implements AudioPlayer.ProgressListener {
        @Override
        public void onProgress(int duration) {
            if (pendingCallback != null) {
                pendingCallback.onProgress(duration);
                pendingCallback = null;
            }
        }
    }

    /**
     * onFinished always stops the frame animation. It then gives the end to completionCallback
     * when one is set, or else picks the done or failed hook by the playing flag.
     */
    public class PlaybackListener implements Callback {
        /**
         * Set to true by playAudioFile and to false by playAudioFileNoCallback.
         */
        public boolean playing;

        @Override
        public void onFinished() {
            stopFrameAnimation();
            if (completionCallback != null) {
                completionCallback.onFinished();
                completionCallback = null;
            } else if (playing) {
                BaseGameActivity.this.onPlaybackDone();
            } else {
                BaseGameActivity.this.onPlaybackFailed();
            }
        }

        public void markPlaying() {
            playing = true;
        }

        public void markStopped() {
            playing = false;
        }
    }

    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stopAndNotify();
        }
    }

    /**
     * A null argument restores the still frame on the old target and detaches it. A new target
     * shows the still frame at once.
     */
    public void setAnimationTarget(ImageView imageView) {
        if (imageView == null) {
            if (animationTarget != null) {
                animationTarget.setImageDrawable(defaultFrame);
                animationTarget = null;
            }
        } else {
            animationTarget = imageView;
            imageView.setImageDrawable(defaultFrame);
        }
    }

    /**
     * Example: with 4 frames, defaultFrame is frame 3. The animation is stopped so that it only
     * runs once showFrameAnimation starts it.
     */
    public void setFrameAnimation(AnimationDrawable animationDrawable) {
        frameAnimation = animationDrawable;
        defaultFrame = animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1);
        frameAnimation.stop();
    }

    public Drawable getDefaultFrame() {
        return defaultFrame;
    }

    /**
     * Uses the resolved local file when it exists. Otherwise the original URL is loaded through
     * Glide with cropping.
     */
    public void loadImage(ImageView imageView, String url) {
        String filePath = resolveFilePath(url);
        if (FileUtils.fileExists(filePath)) {
            imageView.setImageDrawable(new BitmapDrawable(getResources(), resolveFilePath(url)));
        } else {
            GlideImageLoader.loadCrop(this, url, imageView);
        }
    }

    /**
     * Decodes the resolved local file; null if it cannot be read.
     */
    public Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(resolveFilePath(path));
    }

    /**
     * Both margins use the size_54 dimension, so the view sits the same distance from the left and
     * bottom edges.
     */
    public void layoutBottomLeft(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.START | Gravity.BOTTOM;
        params.leftMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_54);
        params.bottomMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_54);
    }

    public void layoutBottomRight(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.rightMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_54);
        params.bottomMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_54);
    }

    /**
     * By default the voice button goes in the bottom left corner; subclasses override this to move
     * it.
     */
    public void layoutVoiceButton(FrameLayout.LayoutParams params) {
        layoutBottomLeft(params);
    }

    /**
     * Binds the loading animation and starts the voice, after voiceDelayMillis if set, then places
     * and shows the button. A click stops the current audio, binds a fresh animation and replays
     * the voice without delay.
     */
    public final void showVoiceButton() {
        showVoiceAnimation(voiceButton);
        playVoiceDelayed(currentQuestion.getVoice(), voiceDelayMillis);
        layoutVoiceButton((FrameLayout.LayoutParams) voiceButton.getLayoutParams());
        voiceButton.setVisibility(View.VISIBLE);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseAudio();
                showVoiceAnimation(voiceButton);
                playVoice(currentQuestion.getVoice());
            }
        });
    }

    /**
     * Static accessors for the one-shot callbacks, so other code can read or set them on a given
     * activity.
     */
    public static Callback getCompletionCallback(BaseGameActivity activity) {
        return activity.completionCallback;
    }

    public static Callback setCompletionCallback(BaseGameActivity activity, Callback callback) {
        activity.completionCallback = callback;
        return callback;
    }

    public static AudioPlayer.ProgressListener getPendingCallback(BaseGameActivity activity) {
        return activity.pendingCallback;
    }

    public static AudioPlayer.ProgressListener setPendingCallback(BaseGameActivity activity, AudioPlayer.ProgressListener progressListener) {
        activity.pendingCallback = progressListener;
        return progressListener;
    }
}
