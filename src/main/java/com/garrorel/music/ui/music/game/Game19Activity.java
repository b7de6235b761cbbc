/*
 * Runs a three-option picture quiz. Each shown question optionally displays a prompt image and
 * loads one image per choice into up to three option slots, which accept taps. A correct tap locks
 * further answers, submits and records the result, then moves to the next question after a delay.
 * A wrong tap submits and records the result, shakes the slot and leaves the question open for
 * another try. The answerable flag gates taps: onQuestionShown sets it and a correct answer clears
 * it.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.LaunchBubbleLayout;
import com.garrorel.music.widget.SpurtBubbleHelper;

import app.util.AnimationHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Game19Activity extends BaseGameActivity {
    @BindView(R.id.fl_root)
    public RelativeLayout flRoot;
    @BindView(R.id.lbl1)
    public LaunchBubbleLayout lbl1;
    @BindView(R.id.lbl2)
    public LaunchBubbleLayout lbl2;

    @BindView(R.id.iv_word_reading)
    public ImageView ivWordReading;

    @BindView(R.id.iv_option1)
    public ImageView ivOption1;
    @BindView(R.id.fl_option1)
    public FrameLayout flOption1;

    @BindView(R.id.iv_option2)
    public ImageView ivOption2;

    @BindView(R.id.fl_option2)
    public FrameLayout flOption2;

    @BindView(R.id.iv_option3)
    public ImageView ivOption3;

    @BindView(R.id.fl_option3)
    public FrameLayout flOption3;

    /**
     * Both lists are filled once in addOptionViews in the same slot order, so index 0 is option 1;
     * showOptions indexes them by choice position.
     */
    public List<FrameLayout> optionLayouts = new ArrayList<>();
    public List<ImageView> optionIcons = new ArrayList<>();

    public List<String> choices;
    /**
     * True from onQuestionShown until a correct answer; while it is false, onOptionSelected
     * ignores taps, so the 750 delay before advancing cannot be used to answer twice.
     */
    public boolean answerable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(2131492906);
        bindViews();

        new SpurtBubbleHelper()
                .bindToActivity(this, lbl1, lbl2);

        // Setup is posted to flRoot's queue, so it runs after onCreate returns; addOptionViews
        // runs before playCurrentQuestion so the lists are ready when onQuestionShown calls
        // showOptions.
        flRoot.post(this::setupViews);
    }

    private void setupViews() {
        addOptionViews();

        playCurrentQuestion();
    }

    /**
     * The stored answer is a zero-based slot index held as text: answer "1" matches index 1, the
     * second slot. A non-numeric answer makes parseInt throw NumberFormatException.
     */
    public final boolean isCorrectAnswer(int index) {
        return Integer.parseInt(currentQuestion.getAnswer()) == index;
    }

    public final void addOptionViews() {
        optionIcons.add(ivOption1);
        optionIcons.add(ivOption2);
        optionIcons.add(ivOption3);

        optionLayouts.add(flOption1);
        optionLayouts.add(flOption2);
        optionLayouts.add(flOption3);
    }

    @OnClick({R.id.fl_option1,
            R.id.fl_option2,
            R.id.fl_option3
            })
    public void onClick2(View v) {
        // Maps each slot container to its zero-based index, which matches the choice order and the
        // stored answer.
        switch (v.getId()) {
            case R.id.fl_option1:
                onOptionSelected(v, 0);
                break;
            case R.id.fl_option2:
                onOptionSelected(v, 1);
                break;
            case R.id.fl_option3:
                onOptionSelected(v, 2);
                break;
        }
    }

    public final void onOptionSelected(View view, int index) {
        if (!answerable) {
            return;
        }

        // Audio is stopped on every accepted tap, right or wrong.
        audioPlayer.stopAndNotify();

        if (isCorrectAnswer(index)) {
            answerable = false;
            submitAnswer(
                    currentQuestion.getGameId(),
                    true,
                    currentQuestion.getAnswer()
            );

            recordScore(true, currentQuestion.getId());

           flRoot.postDelayed(new Runnable() {
               @Override
               public void run() {
                   advanceQuestion();
               }
           }, 750);
        } else {
            // A wrong tap submits the chosen index as text, and answerable stays true so the
            // player can try again.
            submitAnswer(
                    currentQuestion.getGameId(),
                    false,
                    String.valueOf(index)
            );
            recordScore(false, currentQuestion.getId());
            // Shakes the tapped slot sideways through offsets -20, 0, 20, 0.
            AnimationHelper.playTranslateAnimation(
                    view,
                    150,
                    new float[]{-20.0F, 0.0F, 20.0F, 0.0F}
            );
        }
    }

    public final void showOptions() {
        // choices may hold at most three entries, the size of optionIcons; a fourth would throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < choices.size(); i++) {
            loadImage(optionIcons.get(i), choices.get(i));
        }

        for (int i = 0; i < optionLayouts.size(); i++) {
            // This is the same as i < choices.size(): with two choices, slots 0 and 1 show and
            // slot 2 is hidden. INVISIBLE keeps the slot's space, so the visible slots do not
            // shift; with no choices every slot is hidden.
            if (i <= choices.size() - 1) {
                optionLayouts.get(i).setVisibility(View.VISIBLE);
            } else {
                optionLayouts.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onQuestionShown() {
        answerable = true;

        // TextUtils.isEmpty treats null and an empty string alike, so a question with no prompt
        // hides the image view entirely.
        if (TextUtils.isEmpty(currentQuestion.getQuestion())) {
            ivWordReading.setVisibility(View.GONE);
        } else {
            ivWordReading.setVisibility(View.VISIBLE);
            ivWordReading.setImageDrawable(new BitmapDrawable(
                    activityContext.getResources(),
                    resolveFilePath(currentQuestion.getQuestion())
            ));
        }

        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        showOptions();
    }
}
