/*
 * Runs video-based multiple-choice questions with up to three image options. After layout,
 * prepareQuestion collects the option views into lists and starts the base class's question cycle.
 * Each onQuestionShown builds a new player for the question's video, sets the title and fills the
 * options from the choice JSON. A tap on an option row is checked against the answer index: a
 * right choice submits, records the score, stops the video and advances, while a wrong one
 * submits, records and shakes the row. The arrow slides the question panel out and back, and
 * lifecycle callbacks are passed on to the current player.
 */
package com.garrorel.music.ui.music.game;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiTextView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.AnimationHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择游戏
 */
public class GameVideoChoiceActivity extends BaseGameActivity {

    @BindView(R.id.mVideoPlayer)
    public VideoPlayerView mVideoPlayer;
    @BindView(R.id.ll_a)
    public LinearLayout llA;
    @BindView(R.id.ll_b)
    public LinearLayout llB;
    @BindView(R.id.ll_c)
    public LinearLayout llC;
    @BindView(R.id.iv_option_a)
    public RoundedImageView ivOptionA;
    @BindView(R.id.iv_option_b)
    public RoundedImageView ivOptionB;
    @BindView(R.id.iv_option_c)
    public RoundedImageView ivOptionC;
    @BindView(R.id.tv_question)
    public YuantiTextView tvQuestion;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.fl_question_layout)
    public FrameLayout flQuestionLayout;
    /**
     * Replaced by each onQuestionShown; null until the first question and again after onDestroy.
     */
    public ExoUserPlayer player3;
    /**
     * Filled by collectViews in A, B, C order, so list position equals option index.
     */
    public List<ImageView> optionImages = new ArrayList<>();
    public List<LinearLayout> optionLayouts = new ArrayList<>();

    /**
     * Blocks further taps once the right option is chosen, until the next question sets it again.
     */
    public boolean answerEnabled;

    /**
     * Image paths for the options; there can be at most three, since only three option views
     * exist.
     */
    public List<String> choices;

    @Override
    public void onQuestionShown() {
        answerEnabled = true;
        // The question text holds the video location handed to the player.
        setupPlayer(currentQuestion.getQuestion());

        tvQuestion.setText(currentQuestion.getTitle());

        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        bindChoices();
    }

    @Override
    public void onAllQuestionsDone() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_video_choice);
        setupCutoutDisplay();

        // Deferred until the panel is laid out; collectViews must fill the lists before the first
        // question uses them.
        flQuestionLayout.post(() -> prepareQuestion());

        ivArrow.setOnClickListener(arrow -> toggleArrow(arrow));
    }

    private void prepareQuestion() {
        collectViews();
        // Order matters: bindChoices indexes optionImages and optionLayouts, which are empty
        // before collectViews runs.
        playCurrentQuestion();
    }

    /**
     * Appends without clearing; prepareQuestion calls it once.
     */
    public final void collectViews() {
        optionImages.add(ivOptionA);
        optionImages.add(ivOptionB);
        optionImages.add(ivOptionC);

        optionLayouts.add(llA);
        optionLayouts.add(llB);
        optionLayouts.add(llC);
    }

    /**
     * 视频未在播放时重新开始播放
     */
    @Override
    public void onPlaybackDone() {
        // After the base handling, the current video is started again if it is not already
        // playing.
        super.onPlaybackDone();

        if (player3 != null && !player3.isPlaying()) {
            player3.startPlayer();
        }
    }

    private void toggleArrow(View arrow) {
        // Each tap flips the state, so taps alternate between sliding out and sliding back.
        arrowExpanded = !arrowExpanded;
        animateArrow();
    }

    public boolean arrowExpanded;

    public ValueAnimator arrowAnimator;

    public void animateArrow() {
        if (arrowAnimator == null) {
            // The animator is built on the first tap and its endpoints are fixed then; for x 0 and
            // width 500, the panel moves between 0 and 400 while the arrow turns from 0 to 180
            // degrees.
            arrowAnimator = ValueAnimator.ofFloat(flQuestionLayout.getX(), flQuestionLayout.getX() + flQuestionLayout.getWidth() * 0.8f);
            arrowAnimator.addUpdateListener((ValueAnimator animation) -> {
                flQuestionLayout.setX((float) animation.getAnimatedValue());
                ivArrow.setRotation(animation.getAnimatedFraction() * 180.0f);
            });
        }

        if (arrowExpanded) {
            arrowAnimator.start();
        } else {
            // reverse plays the same animation back toward the panel's starting position and an
            // unrotated arrow.
            arrowAnimator.reverse();
        }
    }

    public final void bindChoices() {
        // choices must have no more than three entries, because optionImages holds three.
        for (int i = 0; i < choices.size(); i++) {
            loadImage(optionImages.get(i), choices.get(i));
        }

        for (int i = 0; i < optionLayouts.size(); i++) {
            // Same as i < choices.size(); with two choices, row C turns invisible but still takes
            // up its space.
            if (i <= choices.size() - 1) {
                optionLayouts.get(i).setVisibility(View.VISIBLE);
            } else {
                optionLayouts.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void setupPlayer(String playPath) {
        // A new player is created for each question from the question's video path; a play tap
        // starts it, and the start of playback pauses the game audio through notifyPlayStart.
        player3 = new VideoPlayerManager.Builder(0, mVideoPlayer)
                .setOnPlayClickListener(p -> onPlayClicked(p))
                .setPlayUri(playPath)
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayStart(long duration) {
                        notifyPlayStart(GameVideoChoiceActivity.this);
                    }

                    @Override
                    public void isPlaying(boolean playWhenReady) {
                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayEnd() {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException e) {
                        //播放器内核错误
                    }
                })
                .create();


        mVideoPlayer.setVerticalFullScreen(true);
        mVideoPlayer.setOpenProgress2(true);
        mVideoPlayer.setShowBack(false);
        player3.initShowFull(false);

        // The preview image is shown and loaded from the question's image.
        mVideoPlayer.getPreviewImage().setVisibility(View.VISIBLE);
        loadImage(mVideoPlayer.getPreviewImage(), currentQuestion.getImg());
    }

    private void onPlayClicked(View play) {
        player3.startPlayer();
    }

    /**
     * Reaches the activity's pauseAudio from the listener via an explicit activity reference.
     */
    public static void notifyPlayStart(GameVideoChoiceActivity activity) {
        activity.pauseAudio();
    }

    @OnClick({R.id.ll_a, R.id.ll_b, R.id.ll_c})
    public void onClick2(View v) {
        // Maps rows A, B and C to option indices 0, 1 and 2; other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_a:
                onChoiceClicked(v, 0);
                break;
            case R.id.ll_b:
                onChoiceClicked(v, 1);
                break;
            case R.id.ll_c:
                onChoiceClicked(v, 2);
                break;
            default:
                break;
        }
    }

    public final void onChoiceClicked(View v, int optionIndex) {
        // Taps after the correct answer and before the next question are ignored.
        if (!answerEnabled) return;

        pauseAudio();

        if (isCorrect(optionIndex)) {
            // Disabled before advancing, so a second tap cannot submit the same question twice.
            answerEnabled = false;

            submitAnswer(currentQuestion.getGameId(), true, currentQuestion.getAnswer());

            recordScore(true, currentQuestion.getId());

            player3.onStop();
            advanceQuestion();
        } else {
            // A wrong choice leaves answering enabled, so each further wrong tap is submitted and
            // recorded again.
            submitAnswer(currentQuestion.getGameId(), false, String.valueOf(optionIndex));
            recordScore(false, currentQuestion.getId());
            // Shakes the tapped row for 150 ms through x offsets -20, 0, 20 and 0.
            AnimationHelper.playTranslateAnimation(v, 150, new float[]{-20.0f, 0.0f, 20.0f, 0.0f});
        }
    }

    public final boolean isCorrect(int index) {
        // The answer is a zero-based option index, so "1" means row B; an answer that is not a
        // number makes parseInt throw.
        return Integer.parseInt(currentQuestion.getAnswer()) == index;
    }

    @Override
    public void onDestroy() {
        // The player and its view are released before the base class is torn down; the view is
        // destroyed even if no player was created.
        if (player3 != null)
            player3.onDestroy();
        mVideoPlayer.onDestroy();
        player3 = null;

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, resume and stop are passed on only once a player exists.
        if (player3 != null)
            player3.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player3 != null)
            player3.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player3 != null)
            player3.onStop();
    }
}
