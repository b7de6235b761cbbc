/*
 * Runs a game in which up to five rocket rows slide in, each carrying one choice picture; tapping
 * a row with a correct choice sends it off to the right and shows its picture in the next answer
 * image. After the root is measured, onLayoutReady gathers the five rows and their fire, option
 * and answer images into parallel lists indexed 0 to 4, then plays the question. startRound marks
 * the first N parsed choices correct, shuffles them, tags and shows the rows and slides them in.
 * Taps count only after a slide-in ends, and are blocked again once all correct answers are
 * picked, 1100 ms before the next question.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.audio.SoundEffectPlayer;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameRocketFightActivity extends BaseGameActivity {


    /**
     * Blocks taps until a slide-in finishes and again after the last correct pick, so
     * onOptionChosen ignores clicks made during those times.
     */
    public boolean inputEnabled = false;
    public int iconSize;
    /**
     * Eight drawable ids whose names cycle through the suffixes 0 to 3 twice, because of i % 4.
     */
    public List<Integer> iconIds = new ArrayList<>();

    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    @BindView(R.id.option1)
    public LinearLayout option1;
    @BindView(R.id.option2)
    public LinearLayout option2;
    @BindView(R.id.option3)
    public LinearLayout option3;
    @BindView(R.id.option4)
    public LinearLayout option4;
    @BindView(R.id.option5)
    public LinearLayout option5;
    @BindView(R.id.tv_title)
    public YuantiTextView tv_title;

    @BindView(R.id.fl_title)
    public FrameLayout flTitle;

    public List<String> correctAnswers = new ArrayList<>();
    public List<String> pickedAnswers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.activity_game_rocket);
        bindViews();
        voiceDelayMillis = 1000;
        flRoot.post(this::onLayoutReady);


    }

    private void onLayoutReady() {

        // Read after layout, because the slide-in and slide-out distances depend on screenWidth.
        screenHeight = flRoot.getHeight();
        screenWidth = flRoot.getWidth();
        initViews3();

        playCurrentQuestion();


    }

    /**
     * Builds new drawables for each call, so each row's flame animates on its own, at 130 ms per
     * frame.
     */
    public final AnimationDrawable createFireAnimation() {
        final AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(ResourceHelper.getDrawable(R.mipmap.rocket_fire_1), 130);
        animationDrawable.addFrame(ResourceHelper.getDrawable(R.mipmap.rocket_fire_2), 130);
        animationDrawable.addFrame(ResourceHelper.getDrawable(R.mipmap.rocket_fire_3), 130);
        return animationDrawable;
    }

    /**
     * Wide screens use scaleToScreen instead of AppUtils.dpToPx.
     */
    public final int toPixels(float dpValue) {
        if (isWideScreen()) {
            return scaleToScreen(dpValue);
        }
        return AppUtils.dpToPx(dpValue);
    }

    /**
     * Stores only iconSize from the sizes it computes, fills iconIds, then builds the row and
     * image lists.
     */
    public final void initViews3() {
        toPixels(52);
        toPixels(50);
        toPixels(75);
        toPixels(25);
        iconSize = toPixels(58);
        toPixels(37);
        toPixels(35);
        toPixels(5);
        for (int i = 0; i < 8; i++) {
            iconIds.add(activityContext.getResources().getIdentifier("icon_rocket_" + i % 4, "drawable", activityContext.getPackageName()));
        }

        // List index i matches option i + 1 in all four lists; startRound, onOptionChosen and
        // onViewClicked all depend on this order.
        optionRows = new ArrayList<>();
        optionRows.add(option1);
        optionRows.add(option2);
        optionRows.add(option3);
        optionRows.add(option4);
        optionRows.add(option5);

        fireViews = new ArrayList<>();
        fireViews.add(ivFire1);
        fireViews.add(ivFire2);
        fireViews.add(ivFire3);
        fireViews.add(ivFire4);
        fireViews.add(ivFire5);
        optionViews = new ArrayList<>();
        optionViews.add(ivOption1);
        optionViews.add(ivOption2);
        optionViews.add(ivOption3);
        optionViews.add(ivOption4);
        optionViews.add(ivOption5);

        answerViews = new ArrayList<>();
        answerViews.add(ivAnswer1);
        answerViews.add(ivAnswer2);
        answerViews.add(ivAnswer3);
        answerViews.add(ivAnswer4);
        answerViews.add(ivAnswer5);


    }


    public ArrayList<LinearLayout> optionRows;
    public ArrayList<ImageView> fireViews;
    public ArrayList<ImageView> optionViews;
    public ArrayList<ImageView> answerViews;

    @BindView(R.id.iv_fire_1)
    public ImageView ivFire1;
    @BindView(R.id.iv_fire_2)
    public ImageView ivFire2;
    @BindView(R.id.iv_fire_3)
    public ImageView ivFire3;
    @BindView(R.id.iv_fire_4)
    public ImageView ivFire4;
    @BindView(R.id.iv_fire_5)
    public ImageView ivFire5;
    @BindView(R.id.iv_option_1)
    public ImageView ivOption1;
    @BindView(R.id.iv_option_2)
    public ImageView ivOption2;
    @BindView(R.id.iv_option_3)
    public ImageView ivOption3;
    @BindView(R.id.iv_option_4)
    public ImageView ivOption4;
    @BindView(R.id.iv_option_5)
    public ImageView ivOption5;
    @BindView(R.id.iv_answer_1)
    public ImageView ivAnswer1;
    @BindView(R.id.iv_answer_2)
    public ImageView ivAnswer2;
    @BindView(R.id.iv_answer_3)
    public ImageView ivAnswer3;
    @BindView(R.id.iv_answer_4)
    public ImageView ivAnswer4;
    @BindView(R.id.iv_answer_5)
    public ImageView ivAnswer5;

    /**
     * Handles a tap on row index when input is enabled: a correct pick is recorded once, its row
     * slides out, and finishing the set schedules the next question.
     */
    public final void onOptionChosen(String option, View container, int index) {
        if (!inputEnabled) {
            return;
        }
        if (correctAnswers.contains(option)) {
            if (!pickedAnswers.contains(option)) {
                this.pickedAnswers.add(option);
                ImageView imageView = optionViews.get(index);
                imageView.setVisibility(View.INVISIBLE);
                // The answer image is chosen by pick count: the first correct pick uses
                // answerViews[0] and the second uses answerViews[1].
                ImageView ivAnswer = answerViews.get(pickedAnswers.size() - 1);
                ivAnswer.setVisibility(View.VISIBLE);
                ivAnswer.setImageDrawable(new BitmapDrawable(getResources(), resolveFilePath(option)));
                SoundEffectPlayer.getInstance().play(27);
                // Slides the tapped row from 0 to the screen's right edge over 1000 ms, speeding
                // up as it goes.
                slideOut(0, screenWidth, optionRows.get(index));

            }
            // This check also runs when a picked row is tapped again. Turning input off stops
            // further taps during the 1100 ms before advanceQuestion.
            if (correctAnswers.size() == this.pickedAnswers.size()) {
                inputEnabled = false;
                flRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        advanceQuestion();
                    }
                }, 1100);

            }
        } else {
            // A wrong tap only plays a sound; no state changes.
            SoundEffectPlayer.getInstance().play(3);
        }


    }

    public List<String> choices = new ArrayList<>();


    /**
     * All five rows slide in together over 3000 ms. The first animation to end turns input on,
     * about three seconds after startRound; hidden rows animate too.
     */
    public final void enableInputAfterEntry() {
        for (int i = 0; i < optionRows.size(); i++) {
            final ObjectAnimator animation = slideIn(-screenWidth, 0, optionRows.get(i));
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    inputEnabled = true;
                }
            });
        }
    }

    /**
     * Sets up a round: correct answers first, then the title, sounds and answer images, then the
     * visible rows, and finally the slide-in that enables input.
     */
    public void startRound() {

        choices.clear();
        correctAnswers.clear();
        pickedAnswers.clear();
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        // the first choices in the list are the correct ones
        List<String> answers = choices.subList(0, Integer.parseInt(currentQuestion.getAnswer()));
        correctAnswers.addAll(answers);
        Collections.shuffle(choices);

        if (!TextUtils.isEmpty(currentQuestion.getQuestion())) {
            tv_title.setText(currentQuestion.getQuestion());
            flTitle.setVisibility(View.VISIBLE);
        } else {
            flTitle.setVisibility(View.GONE);
        }
        SoundEffectPlayer.getInstance().play(26);
        // Answer images from the previous round are hidden, since onOptionChosen reveals them one
        // by one.
        for (int i = 0; i < answerViews.size(); i++) {
            answerViews.get(i).setVisibility(View.GONE);
        }

        // The question voice starts 1000 ms after the start sound.
        flRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVoice(currentQuestion.getVoice());
            }
        }, 1000);
        for (int i = 0; i < optionRows.size(); i++) {
            // Rows beyond the number of choices are hidden. For example, three choices show rows 0
            // to 2 and hide rows 3 and 4.
            if (i <= choices.size() - 1) {
                optionRows.get(i).setVisibility(View.VISIBLE);
                optionViews.get(i).setVisibility(View.VISIBLE);
                // onViewClicked reads this tag back as the row's choice string.
                optionRows.get(i).setTag(choices.get(i));
                optionViews.get(i).setImageDrawable(new BitmapDrawable(activityContext.getResources(), resolveFilePath(choices.get(i))));

                final AnimationDrawable animationDrawable = createFireAnimation();
                fireViews.get(i).setImageDrawable(animationDrawable);
                animationDrawable.start();
            } else {
                optionRows.get(i).setVisibility(View.GONE);
            }

        }
        enableInputAfterEntry();
    }

    /**
     * Starts at once and returns the animator, so a listener added afterwards still receives the
     * end of the 3000 ms slide.
     */
    public final ObjectAnimator slideIn(float startX, float endX, View target) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", startX, endX)
                .setDuration(3000);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
        return objectAnimator;

    }

    public final ObjectAnimator slideOut(float startX, float endX, View target) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", startX, endX)
                .setDuration(1000);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.start();
        return objectAnimator;

    }

    /**
     * Maps each row id to its list index 0 to 4, whatever order the ids are listed in the
     * annotation.
     */
    @OnClick({R.id.option1, R.id.option2, R.id.option5, R.id.option4, R.id.option3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.option1:
                onOptionChosen((String) view.getTag(), view, 0);
                break;
            case R.id.option2:
                onOptionChosen((String) view.getTag(), view, 1);
                break;

            case R.id.option3:
                onOptionChosen((String) view.getTag(), view, 2);
                break;
            case R.id.option4:
                onOptionChosen((String) view.getTag(), view, 3);
                break;
            case R.id.option5:
                onOptionChosen((String) view.getTag(), view, 4);
                break;
        }
    }


    @Override
    public void onQuestionShown() {
        startRound();
    }

    @Override
    public void layoutVoiceButton(FrameLayout.LayoutParams params) {
        layoutBottomRight(params);
    }
}
