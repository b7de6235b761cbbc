/*
 * Runs a picture quiz: each question shows an image and a title with up to three image options,
 * and the tapped option is judged by its position against the question's answer index. onCreate
 * binds views and posts setupViews, which fills the option lists before calling
 * playCurrentQuestion; onQuestionShown then loads the question and its options. A correct tap
 * locks input and moves on with advanceQuestion; a wrong one shakes the option and leaves input
 * open. The arrow slides the question panel aside and back.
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

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.AnimationHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GameImgChoiceActivity extends BaseGameActivity {
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.tv_question)
    public YuantiTextView tvQuestion;
    @BindView(R.id.iv_option_a)
    public RoundedImageView ivOptionA;
    @BindView(R.id.ll_a)
    public LinearLayout llA;
    @BindView(R.id.iv_option_b)
    public RoundedImageView ivOptionB;
    @BindView(R.id.ll_b)
    public LinearLayout llB;
    @BindView(R.id.iv_option_c)
    public RoundedImageView ivOptionC;
    @BindView(R.id.ll_c)
    public LinearLayout llC;
    public List<String> choices;
    /**
     * Set on each shown question and cleared on a correct tap, so taps during the move to the next
     * question are ignored.
     */
    public boolean answerEnabled;
    /**
     * Filled in A, B, C order, so a list index equals the option index used in onClick2.
     */
    public List<ImageView> optionImages = new ArrayList<>();
    public List<LinearLayout> optionLayouts = new ArrayList<>();
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.fl_question_layout)
    public FrameLayout flQuestionLayout;
    /**
     * True while the panel is slid aside; flipped before each toggleSlide.
     */
    public boolean arrowOpen;
    public ValueAnimator slideAnimator;

    public final void onOptionChosen(View view, int index) {
        if (!answerEnabled) return;
        pauseAudio();
        boolean correct = isCorrect(index);
        if (correct) {
            answerEnabled = false;
            submitAnswer(currentQuestion.getGameId(), true, currentQuestion.getAnswer());
            recordScore(true, currentQuestion.getId());
            advanceQuestion();
        } else {
            // A wrong tap reports the chosen index rather than the answer.
            submitAnswer(currentQuestion.getGameId(), false, String.valueOf(index));
            recordScore(false, currentQuestion.getId());
            AnimationHelper.playTranslateAnimation(view, 150, new float[]{-20, 0, 20, 0});
        }
    }

    /**
     * Built on first use from the panel's laid-out x and width, running from x to x + 0.8 × width
     * while turning the arrow from 0 to 180 degrees; opening plays it forward, closing plays it in
     * reverse. With x 0 and width 500 the panel slides to 400.
     */
    public void toggleSlide() {
        if (slideAnimator == null) {
            slideAnimator = ValueAnimator.ofFloat(flQuestionLayout.getX(), flQuestionLayout.getX() + 0.8f * flQuestionLayout.getWidth());
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    flQuestionLayout.setX((Float) animation.getAnimatedValue());
                    ivArrow.setRotation(180f * animation.getAnimatedFraction());
                }
            });
        }
        if (arrowOpen) {
            slideAnimator.start();
        } else {
            slideAnimator.reverse();
        }
    }

    public final boolean isCorrect(int index) {
        // The answer is a zero-based index as text, so "1" matches ll_b; a non-numeric answer
        // throws NumberFormatException.
        return Integer.parseInt(currentQuestion.getAnswer()) == index;
    }

    public final void collectOptions() {
        optionImages.add(ivOptionA);
        optionImages.add(ivOptionB);
        optionImages.add(ivOptionC);
        optionLayouts.add(llA);
        optionLayouts.add(llB);
        optionLayouts.add(llC);
    }

    public final void showOptions() {
        // More than three choices would run past optionImages.
        for (int i = 0; i < choices.size(); i++) {
            loadImage(optionImages.get(i), choices.get(i));
        }
        for (int i = 0; i < optionLayouts.size(); i++) {
            // Options beyond the choice count become INVISIBLE and keep their space: with two
            // choices, A and B show and C is hidden.
            if (i <= choices.size() - 1) {
                optionLayouts.get(i).setVisibility(View.VISIBLE);
            } else {
                optionLayouts.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Empty and without super, so nothing runs here when the questions are done.
     */
    @Override
    public void onAllQuestionsDone() {

    }

    @Override
    public void onQuestionShown() {
        answerEnabled = true;
        loadImage(ivImage, currentQuestion.getImg());
        tvQuestion.setText(currentQuestion.getTitle());
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        showOptions();
    }


    @OnClick({R.id.ll_a, R.id.ll_b, R.id.ll_c})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.ll_a:
                onOptionChosen(view, 0);
                break;
            case R.id.ll_b:
                onOptionChosen(view, 1);
                break;
            case R.id.ll_c:
                onOptionChosen(view, 2);
                break;
        }
    }

    private void setupViews() {
        collectOptions();
        playCurrentQuestion();
    }

    private void onArrowClick(View view) {
        arrowOpen = !arrowOpen;
        toggleSlide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_image_choice);
        bindViews();
        // setupViews runs after the first layout pass, so playCurrentQuestion is called only once
        // the option lists are filled.
        flQuestionLayout.post(this::setupViews);
        ivArrow.setOnClickListener(this::onArrowClick);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
