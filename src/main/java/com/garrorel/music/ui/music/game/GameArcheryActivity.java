/*
 * Runs a three-choice archery round in which each choice image sits on a target. Tapping one aims
 * the bow, plays a draw-back loop, fires the arrow frame at that target and checks the hit against
 * the question's answer. Control goes from onViewClicked to shootArrow and then advanceBow, which
 * repeats through handler2 messages 0 to 2 until the bow is drawn. It then calls animateArrowTo,
 * whose end callback scores the shot and sends message 3 (right, next question) or message 4
 * (reset). The shooting flag blocks new shots until message 4 clears it.
 */
package com.garrorel.music.ui.music.game;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;

import app.util.AnimationHelper;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class GameArcheryActivity extends BaseGameActivity {

    @BindView(R.id.iv_archery_arrow1)
    public ImageView ivArrow1;
    @BindView(R.id.iv_archery_arrow2)
    public ImageView ivArrow2;
    @BindView(R.id.iv_archery_arrow3)
    public ImageView ivArrow3;
    @BindView(R.id.iv_archery_arrow_start)
    public ImageView ivArrowStart;
    @BindView(R.id.rl_archery_target1)
    public RelativeLayout rlTarget1;
    @BindView(R.id.rl_archery_target2)
    public RelativeLayout rlTarget2;
    @BindView(R.id.rl_archery_target3)
    public RelativeLayout rlTarget3;
    @BindView(R.id.iv_archery_bow)
    public ImageView ivArcherBow;
    @BindView(R.id.iv_archery_bow1)
    public ImageView ivArcherBow1;
    @BindView(R.id.rv_archery_option1)
    public RelativeLayout rlOption1;
    @BindView(R.id.rv_archery_option2)
    public RelativeLayout rlOption2;
    @BindView(R.id.rv_archery_option3)
    public RelativeLayout rlOption3;
    @BindView(R.id.fl_archery_arrow)
    public FrameLayout flBow;
    @BindView(R.id.fl_archery_bow_flash)
    public FrameLayout flBowStay;
    @BindView(R.id.iv_archery_option1)
    public ImageView ivOption1;
    @BindView(R.id.iv_archery_option2)
    public ImageView ivOption2;
    @BindView(R.id.iv_archery_option3)
    public ImageView ivOption3;
    @BindView(R.id.tv_archery_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_archery_option1)
    public TextView tvOption1;
    @BindView(R.id.tv_archery_option2)
    public TextView tvOption2;
    @BindView(R.id.tv_archery_option3)
    public TextView tvOption3;

    /**
     * Filled once in createTargets; list position equals the option number passed to shootArrow.
     */
    public List<Target> targets = new ArrayList<>();

    /**
     * True from a shot until message 4 resets the bow; taps in between are ignored.
     */
    public boolean shooting;

    /**
     * Bow size at rest, captured once after layout and restored when the draw ends.
     */
    public int bowWidth, bowHeight;

    /**
     * The arrow's resting top margin, put back after the draw loop has pushed it down.
     */
    public int arrowStartMargin;

    /**
     * Routes delayed bow messages to handleBowMessage on the thread that built the activity.
     */
    public WeakHandler handler2 = new WeakHandler(msg -> handleBowMessage(msg));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.activity_game_archery);

        setupCutoutDisplay();

        // Both reads are posted so they see measured sizes and laid-out margins rather than zeros.
        ivArcherBow.post(() -> measureBow());
        ivArrowStart.post(() -> captureArrowStartMargin());

        createTargets();

        playCurrentQuestion();
    }

    @Override
    public void onQuestionShown() {
        showQuestionOptions();
    }

    public final void scheduleBowReset() {
        // Message 4 restores the bow images and clears shooting half a second later.
        handler2.sendEmptyMessageDelayed(4, 500);
    }

    private void measureBow() {
        bowWidth = ivArcherBow.getMeasuredWidth();
        bowHeight = ivArcherBow.getMeasuredHeight();
    }

    public final void createTargets() {
        Target target = new Target();
        target.setArrowImage(ivArrow1);
        target.setOptionImage(ivOption1);
        target.setOptionText(tvOption1);
        target.setOptionLayout(rlOption1);
        target.setTargetLayout(rlTarget1);
        targets.add(target);

        target = new Target();
        target.setArrowImage(ivArrow2);
        target.setOptionImage(ivOption2);
        target.setOptionText(tvOption2);
        target.setOptionLayout(rlOption2);
        target.setTargetLayout(rlTarget2);
        targets.add(target);

        target = new Target();
        target.setArrowImage(ivArrow3);
        target.setOptionImage(ivOption3);
        target.setOptionText(tvOption3);
        target.setOptionLayout(rlOption3);
        target.setTargetLayout(rlTarget3);
        targets.add(target);
    }

    public final void showQuestionOptions() {
        ivArrowStart.setVisibility(View.VISIBLE);
        for (Target target : targets) {
            // On every question the starting arrow is shown and each per-target arrow is hidden.
            target.getArrowImage().setVisibility(View.INVISIBLE);
        }

        // Set per question so only the first shot's answer goes to submitAnswer.
        autoPlayEnabled = true;

        List<String> choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);

        // With no choices or no question text, a toast is shown and the targets keep whatever the
        // previous question left.
        if (ListUtil.isEmpty(choices) || TextUtils.isEmpty(currentQuestion.getQuestion())) {
            ToastHelper.showCenterToast(ResourceHelper.getString(R.string.meteor_game_option_fail));

            return;
        }

        tvQuestion.setText(currentQuestion.getQuestion());

        for (int i = 0; i < targets.size(); i++) {
            Target target = targets.get(i);

            // Targets beyond the number of choices are hidden; with two choices, the third target
            // becomes GONE.
            if (i < choices.size()) {
                target.getTargetLayout().setVisibility(View.VISIBLE);

                String choice = choices.get(i);

                loadImage(target.getOptionImage(), choice);

                // The tag is the zero-based position as text, so the answer must be "0", "1" or
                // "2" to match it.
                target.setTag(i + "");   //一个设置值作为Target标记，代表是几号子弹
            } else {
                target.getTargetLayout().setVisibility(View.GONE);
            }
        }
    }

    public final void shootArrow(int index) {
        // A shot already in progress wins; a second tap before the reset is dropped.
        if (shooting) {
            return;
        }

        audioPlayer.stopAndNotify();
        shooting = true;

        // The arrow frame and its flash frame are turned together to aim left, straight ahead or
        // right, by 45 degrees.
        if (index == 0) {
            flBow.setRotation(-45);
            flBowStay.setRotation(-45);
        }

        if (index == 1) {
            flBow.setRotation(0);
            flBowStay.setRotation(0);
        }

        if (index == 2) {
            flBow.setRotation(45);
            flBowStay.setRotation(45);
        }

        advanceBow(index);
    }

    //箭射出动画
    public final void animateArrowTo(int index) {
        // Guards against an option number that has no target.
        if (index >= targets.size()) {
            return;
        }

        int[] sXY = new int[2];
        ivArrowStart.getLocationOnScreen(sXY);

        ImageView targetImageView = targets.get(index).getOptionImage();
        int[] tXY = new int[2];
        targetImageView.getLocationOnScreen(tXY);

        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f);

        //平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, tXY[0] - sXY[0] + targetImageView.getWidth() / 2, 0, tXY[1] - sXY[1] + targetImageView.getHeight() / 2);

        // The set holds the translation, run over 1000 ms, and fillAfter keeps the arrow frame at
        // the target until clearAnimation. The offsets run from the start arrow to the target
        // image's centre: a start at x 500 and an 80-wide target at x 100 give 100 - 500 + 40 =
        // -360.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(1000);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // index is the captured option number; right compares the answer with the target's
                // tag as strings.
                Target target = targets.get(index);

                boolean right = currentQuestion.getAnswer().equals(target.getTag());

                // Only the first shot per question submits; later shots are still counted by
                // recordScore below.
                if (autoPlayEnabled) {
                    submitAnswer(currentQuestion.getGameId(), right, target.getTag());
                    autoPlayEnabled = false;
                }

                recordScore(right, currentQuestion.getGameId());

                // A hit holds the arrow on the target for 500 ms before message 3 clears it and
                // moves on. A miss clears it at once, shakes the chosen option, and lets message 4
                // re-enable shooting after 500 ms.
                if (right) {
                    handler2.sendEmptyMessageDelayed(3, 500);
                } else {
                    flBow.clearAnimation();
                    scheduleBowReset();

                    // The option layout is moved through offsets -20, 0, 20, 0, with the value 150
                    // handed to AnimationHelper.
                    AnimationHelper.playTranslateAnimation(target.getOptionLayout(), 150, new float[]{-20.0F, 0.0F, 20.0F, 0.0F});
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        flBow.startAnimation(animationSet);
    }

    //弓拉满状态到松手动画
    public final void advanceBow(int index) {
        //弓矢后移
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivArrowStart.getLayoutParams();

        // Each pass reads the current measured size and sets it 2 dp narrower and 4 dp taller
        // while the arrow drops 8 dp, so repeated passes deepen the draw.
        int width = ivArcherBow.getMeasuredWidth();
        int height = ivArcherBow.getMeasuredHeight();

        int bowWidth = width - AppUtils.dpToPx(2.0F);
        int bowHeight = height + AppUtils.dpToPx(4.0F);

        FrameLayout.LayoutParams bowParams = (FrameLayout.LayoutParams) ivArcherBow.getLayoutParams();
        bowParams.width = bowWidth;
        bowParams.height = bowHeight;
        ivArcherBow.setLayoutParams(bowParams);

        layoutParams.topMargin += AppUtils.dpToPx(8.0F);
        ivArrowStart.setLayoutParams(layoutParams);

        // Pulling repeats every 20 ms through message index until the total narrowing reaches 24
        // px. Where 2 dp is 4 px, the gap reads 4, 8 and so on up to 24, assuming a layout pass
        // ran between passes, so the sixth pass releases.
        if (this.bowWidth - bowWidth < 24) {
            handler2.sendEmptyMessageDelayed(index, 20);
        } else {
            // On release, the resting size and margin are restored and ivArcherBow is swapped for
            // ivArcherBow1 before the arrow flies.
            bowParams.width = this.bowWidth;
            bowParams.height = this.bowHeight;
            ivArcherBow.setLayoutParams(bowParams);

            layoutParams.topMargin = arrowStartMargin;
            ivArrowStart.setLayoutParams(layoutParams);

            ivArcherBow1.setVisibility(View.VISIBLE);
            ivArcherBow.setVisibility(View.INVISIBLE);

            animateArrowTo(index);
        }
    }

    private void captureArrowStartMargin() {
        ViewGroup.MarginLayoutParams arrowLayoutParams = (ViewGroup.MarginLayoutParams) ivArrowStart.getLayoutParams();
        arrowStartMargin = arrowLayoutParams.topMargin;
    }

    //0~2：继续拉弓（值为选项序号）；3：答对后进入下一题；4：弓复位
    private boolean handleBowMessage(Message msg) {
        // Codes 0 to 2 are option numbers, so the draw loop carries the chosen target through its
        // delayed messages.
        if (msg.what == 0 || msg.what == 1 || msg.what == 2) {
            advanceBow(msg.what);
        } else if (msg.what == 3) {
            flBow.clearAnimation();
            scheduleBowReset();

            // The bow reset is scheduled before advancing, so shooting is cleared 500 ms into the
            // next question.
            advanceQuestion();
        } else if (msg.what == 4) {
            ivArcherBow.setVisibility(View.VISIBLE);
            ivArcherBow1.setVisibility(View.INVISIBLE);

            shooting = false;
        }

        // Returning false leaves the message unconsumed under Handler.Callback rules.
        return false;
    }

    @OnClick({R.id.iv_archery_option1, R.id.iv_archery_option2, R.id.iv_archery_option3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_archery_option1:
                shootArrow(0);
                break;
            case R.id.iv_archery_option2:
                shootArrow(1);
                break;
            case R.id.iv_archery_option3:
                shootArrow(2);
                break;
        }
    }

    /**
     * Groups the views of one target; its tag is set per question by showQuestionOptions.
     */
    public class Target {

        public ImageView arrowImage;       //弩箭
        public ImageView optionImage;      //选项图片
        public String tag;                 //选项序号，用于和答案比对
        public RelativeLayout targetLayout;
        public RelativeLayout optionLayout;

        public Target() {
        }

        public ImageView getArrowImage() {
            return arrowImage;
        }

        public ImageView getOptionImage() {
            return optionImage;
        }

        public String getTag() {
            return tag;
        }

        public RelativeLayout getTargetLayout() {
            return targetLayout;
        }

        public RelativeLayout getOptionLayout() {
            return optionLayout;
        }

        public void setArrowImage(ImageView arrowImage) {
            this.arrowImage = arrowImage;
        }

        public void setOptionImage(ImageView optionImage) {
            this.optionImage = optionImage;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setOptionText(TextView tvOption1) {
        }

        public void setTargetLayout(RelativeLayout targetLayout) {
            this.targetLayout = targetLayout;
        }

        public void setOptionLayout(RelativeLayout optionLayout) {
            this.optionLayout = optionLayout;
        }
    }
}
