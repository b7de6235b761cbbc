/*
 * Runs a listen-and-choose quiz with up to three options, each with a play icon, a tap target and
 * a title. Tapping a play icon plays that option's voice and moves a shared three-frame animation
 * onto that icon. Tapping an option checks its value against the answer resolved when the question
 * is shown. A correct tap sends the moGu view along a curve to the chosen option and back, and the
 * end of that animation starts the next question; a wrong tap reports the result and shakes the
 * option.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

import app.util.AnimationHelper;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.ui.anim.QuadraticBezierEvaluator;

import java.util.ArrayList;
import java.util.List;

public class Game26Activity extends BaseGameActivity {
    @BindView(R.id.fl_root)
    public RelativeLayout flRoot;

    @BindView(R.id.tv_title)
    public YuantiRegularTextView tvTitle;

    @BindView(R.id.iv_play1)
    public ImageView ivPlay1;

    @BindView(R.id.iv_option1)
    public ImageView ivOption1;

    @BindView(R.id.fl_option1)
    public FrameLayout flOption1;

    @BindView(R.id.tv_option1)
    public YuantiTextView tvOption1;

    @BindView(R.id.iv_play2)
    public ImageView ivPlay2;

    @BindView(R.id.iv_option2)
    public ImageView ivOption2;

    @BindView(R.id.fl_option2)
    public FrameLayout flOption2;

    @BindView(R.id.tv_option2)
    public YuantiTextView tvOption2;

    @BindView(R.id.iv_play3)
    public ImageView ivPlay3;

    @BindView(R.id.iv_option3)
    public ImageView ivOption3;

    @BindView(R.id.fl_option3)
    public FrameLayout flOption3;

    @BindView(R.id.tv_option3)
    public YuantiTextView tvOption3;

    /**
     * The four view lists are filled in initViewLists in slot order, so index i in each refers to
     * the same option; options is rebuilt for each question in that same order.
     */
    public List<ImageView> playIcons = new ArrayList<>();
    public List<ImageView> optionIcons = new ArrayList<>();
    public List<FrameLayout> optionLayouts = new ArrayList<>();
    public List<TextView> optionTexts = new ArrayList<>();
    public List<ChoiceItem> options;

    @BindView(R.id.fl_mogu)
    public FrameLayout moGu;

    /**
     * A single AnimationDrawable is shared by all play icons, and only one icon shows it at a
     * time.
     */
    public AnimationDrawable frameAnimation2;
    public String answer;
    /**
     * Non-null while the correct-answer flight runs; checkAnswer drops further correct taps until
     * onAnimationEnd clears it.
     */
    public ValueAnimator finishAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(2131492907);
        bindViews();

        initViewLists();

        frameAnimation2 = createFrameAnimation();

        // The view lists and frame animation are built before the first question, so
        // onQuestionShown and the tap handlers can index them.
        playCurrentQuestion();
    }

    public final void initViewLists() {
        playIcons.add(ivPlay1);
        playIcons.add(ivPlay2);
        playIcons.add(ivPlay3);

        optionLayouts.add(flOption1);
        optionLayouts.add(flOption2);
        optionLayouts.add(flOption3);

        optionIcons.add(ivOption1);
        optionIcons.add(ivOption2);
        optionIcons.add(ivOption3);

        optionTexts.add(tvOption1);
        optionTexts.add(tvOption2);
        optionTexts.add(tvOption3);
    }

    public final AnimationDrawable createFrameAnimation() {
        AnimationDrawable frameAnimation = new AnimationDrawable();

        // Each frame shows for 300 ms, so one cycle through the three frames takes 900 ms.
        final int displayDurationMillis = 300;
        frameAnimation.addFrame(ResourceHelper.getDrawable(2131231179), displayDurationMillis);
        frameAnimation.addFrame(ResourceHelper.getDrawable(2131231180), displayDurationMillis);
        frameAnimation.addFrame(ResourceHelper.getDrawable(2131231181), displayDurationMillis);

        return frameAnimation;
    }

    @OnClick({R.id.iv_play1,
            R.id.iv_option1,
            R.id.iv_play2,
            R.id.iv_option2,
            R.id.iv_play3,
            R.id.iv_option3
    })
    public void onClick(View v) {
        // Play icons and option images both map to the same zero-based slot index used by options
        // and optionLayouts.
        switch (v.getId()) {
            case R.id.iv_play1:
                playOptionAnimation(0);
                break;
            case R.id.iv_play2:
                playOptionAnimation(1);
                break;
            case R.id.iv_play3:
                playOptionAnimation(2);
                break;
            case R.id.iv_option1:
                checkAnswer(0);
                break;
            case R.id.iv_option2:
                checkAnswer(1);
                break;
            case R.id.iv_option3:
                checkAnswer(2);
                break;
        }
    }

    public final void playOptionAnimation(int index) {
        // Audio is paused and every play icon is reset to its default frame first, so the shared
        // animation is left bound to the tapped icon only.
        pauseAudio();

        for (int i = 0; i < playIcons.size(); i++) {
            playIcons.get(i).setImageDrawable(getDefaultFrame());
        }

        bindAnimation(playIcons.get(index), frameAnimation2);
        // The option's value is both what gets voiced and what checkAnswer compares with answer.
        playVoice(options.get(index).value);
    }

    public final void checkAnswer(int index) {
        FrameLayout rootView = optionLayouts.get(index);

        // Compares by value, not by slot: if two options carried the answer's value, either one
        // would count as correct.
        if (options.get(index).value.equals(answer)) {
            // A second correct tap while the flight is running is dropped, so a correct result is
            // reported only once.
            if (finishAnimator != null) {
                return;
            }
            reportResult(true);

            // A correct answer is submitted as the slot index in text, while a wrong one is
            // submitted as the option's title.
            submitCurrentAnswer(true, index + "");

            initFinishAnimator(rootView);
        } else {
            reportResult(false);

            submitCurrentAnswer(false, options.get(index).title);

            // Shakes the wrong option through offsets 20, 0, 20, 0.
            AnimationHelper.playTranslateAnimation(
                    rootView,
                    150,
                    new float[]{20.0F, 0.0F, 20.0F, 0.0F}
            );
        }
    }

    @Override
    public void onQuestionShown() {
        tvTitle.setText(currentQuestion.getQuestion());

        List<String> values = JsonUtil.parseList(currentQuestion.getChoice(),
                String.class);
        // titles needs at least as many entries as values, or titles.get(i) throws; more than
        // three values would overflow optionTexts below.
        List<String> titles = JsonUtil.parseList(currentQuestion.titles,
                String.class);

        options = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            ChoiceItem item = new ChoiceItem();
            item.value = values.get(i);
            item.title = titles.get(i);

            options.add(item);
        }

        // The stored answer is an index into values, resolved to that value: with values
        // ["a","b","c"] and answer "2", answer becomes "c".
        answer = values.get(Integer.parseInt(currentQuestion.getAnswer()));

        for (int i = 0; i < optionLayouts.size(); i++) {
            if (i < options.size()) {
                optionLayouts.get(i).setVisibility(View.VISIBLE);
            } else {
                // Unused slots are set to GONE, so they take up no space in the layout.
                optionLayouts.get(i).setVisibility(View.GONE);
            }
        }

        for (int i = 0; i < options.size(); i++) {
            ChoiceItem item = options.get(i);
            optionTexts.get(i).setText(item.title);
        }
    }

    public void initFinishAnimator(View targetView) {
        /* 计算蘑菇的起始位置 */
        PointF startPoint = new PointF();
        // The flight starts from moGu's current position; startPoint, set below, is the far end at
        // the chosen option.
        final PointF endPoint = new PointF(
                moGu.getX(),
                moGu.getY()
        );

        startPoint.y = targetView.getY();
        // Aims a seventh of the option's width in from its left edge: an option at x 100 that is
        // 210 wide gives x 130.
        startPoint.x = targetView.getX()
                + targetView.getWidth() / 7f;

        /* 根据开始和结束坐标计算控制点 */
        PointF controlPointF = new PointF();

        // Both branches put the control x halfway between the two ends: ends at 100 and 500 give
        // 300 either way.
        if (endPoint.x > startPoint.x) {
            controlPointF.x = startPoint.x + (endPoint.x - startPoint.x) / 2f;
        } else {
            controlPointF.x = endPoint.x + (startPoint.x - endPoint.x) / 2f;
        }

        // The control point sits at the parent's top edge, y 0, and is handed to
        // QuadraticBezierEvaluator together with the two ends.
        controlPointF.y = 0;

        // Values run from endPoint to startPoint, so the first pass carries moGu from its place to
        // the option.
        finishAnimator = ValueAnimator.ofObject(new QuadraticBezierEvaluator(controlPointF), endPoint, startPoint);
        finishAnimator.addUpdateListener(animation -> onFinishAnimatorUpdate(animation));

        finishAnimator.addListener(new AnimatorListenerAdapter() {
            // This fires once, at the turn from the forward pass to the reverse pass, so moGu is
            // hidden as it reaches the option and the return trip is not seen.
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                moGu.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishAnimator = null;
                advanceQuestion();
            }
        });

        int duration = 500;
        // A repeat count of 1 with REVERSE gives two 500 ms passes, out and back, about 1000 ms
        // before onAnimationEnd runs.
        finishAnimator.setRepeatCount(1);
        finishAnimator.setRepeatMode(ValueAnimator.REVERSE);
        finishAnimator.setDuration(duration);
        finishAnimator.start();
    }


    private void onFinishAnimatorUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();

        float scale = 1f - fraction;
        moGu.setScaleX(scale);
        moGu.setScaleY(scale);

        // On the forward pass the fraction rises from 0 to 1, so moGu shrinks from full size; the
        // clamp holds it at 0.4 once the fraction passes 0.6. For example, fraction 0.25 gives
        // 0.75 and fraction 0.8 gives 0.4.
        scale = scale < 0.4f ? 0.4f : scale;
        scale = scale > 1.0f ? 1 : scale;

        moGu.setScaleX(scale);
        moGu.setScaleY(scale);

        // The animated value is the PointF the evaluator produced for this frame, and moGu's
        // position follows it.
        PointF point = (PointF) animator.getAnimatedValue();

        moGu.setX(point.x);
        moGu.setY(point.y);
    }

    /**
     * Pairs an option's value, which is voiced and compared with the answer, with the title shown
     * on its label.
     */
    public class ChoiceItem {
        public String value;
        public String title;
    }
}
