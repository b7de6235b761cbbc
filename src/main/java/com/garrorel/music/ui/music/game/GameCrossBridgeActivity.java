/*
 * Runs a bridge-crossing quiz round. A walker stands on a left ledge, the player taps one of up to
 * three image options, and a plank bubble appears in the gap between the two ledges. The tapped
 * option's index is compared with the question's answer, and the walker walks onto the gap. On a
 * correct answer it carries on off the right edge and the next question follows; on a wrong answer
 * it falls and shrinks, and a fresh walker is placed for another try. The scene views are added in
 * code once bridgeLayout has its size, and inputLocked blocks taps from the start of a walk until
 * a walker is placed again.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.util.AnimationHelper;
import app.util.BitmapUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.TextStyleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameCrossBridgeActivity extends BaseGameActivity {

    /**
     * Size of each walker frame and of the walker view; set in initLayout before createWalkFrames,
     * which decodes the frame bitmaps at this size.
     */
    public int cellWidth;
    public int cellHeight;
    public FrameLayout bridgeLayout;
    public ImageView walker;
    public int holderWidth;
    public int holderHeight;

    public FrameLayout bubble;
    public ImageView questionImage;
    /**
     * Eight-frame walking animation shared by every walker created in placeWalker; it is started
     * and stopped by the animation listeners, not run on its own.
     */
    public AnimationDrawable walkFrames;
    /**
     * targetX is both the plank's x and where the walker stops. At 216 design units it is the
     * right edge of the left ledge (124 + 92), so the 84-wide bubble exactly fills the gap up to
     * the right ledge at 300.
     */
    public int bubbleHeight;
    public int targetX;

    /**
     * Option image URLs parsed from the current question; showChoices replaces the list, and
     * placeWalker uses its size to decide how many option views to show.
     */
    public List<String> choices = new ArrayList<>();
    public ImageView[] optionImages;

    /**
     * Set when a walk starts and cleared by onQuestionShown or restartRound; onOptionChosen
     * ignores taps while it is set.
     */
    public boolean inputLocked;

    /**
     * Option containers in tap-index order 0, 1, 2, filled by initDimensions and matching
     * optionImages position for position.
     */
    public List<LinearLayout> optionViews = new ArrayList<>();
    public FrameLayout questionHolder;
    public LinearLayout answerLayout;
    @BindView(R.id.iv_option1)
    public ImageView ivOption1;
    @BindView(R.id.option1)
    public LinearLayout option1;
    @BindView(R.id.iv_option2)
    public ImageView ivOption2;
    @BindView(R.id.option2)
    public LinearLayout option2;
    @BindView(R.id.iv_option3)
    public ImageView ivOption3;
    @BindView(R.id.option3)
    public LinearLayout option3;

    /**
     * 布局初始化完毕
     */
    private void initLayout() {
        // Runs from the post in onCreate, so bridgeLayout already has its laid-out size; the scene
        // is positioned against this area, not the device screen.
        screenHeight = bridgeLayout.getHeight();
        screenWidth = bridgeLayout.getWidth();
        cellWidth = scaleByWidth(72);
        cellHeight = scaleByHeight(123);
        // Must follow the cell size lines, because the frame bitmaps are decoded at cellWidth by
        // cellHeight.
        walkFrames = createWalkFrames();
        initViews2();
    }

    /**
     * 初始化布景
     */
    public final void initViews2() {
        // initDimensions must run first because buildScene reads bubbleHeight, targetX and the
        // holder size, and the question can only be shown once the views it fills exist.
        initDimensions();
        buildScene();
        playCurrentQuestion();
    }

    /**
     * Starts a round. It re-shows the option views for the current choices, which undoes
     * hideOption from an earlier wrong try, then adds a new standing walker at 100, 13 design
     * units; the previous walker was removed at the end of its fall or exit.
     */
    public final void placeWalker() {
        for (int i = 0; i < choices.size(); i++) {
            optionViews.get(i).setVisibility(View.VISIBLE);
        }
        walker = new ImageView(this);
        walker.setImageDrawable(walkFrames);
        // Stopping the animation and selecting its last frame gives a still standing pose until
        // animateAnswer starts the frames.
        walkFrames.stop();
        walkFrames.selectDrawable(walkFrames.getNumberOfFrames() - 1);
        walker.setX(scaleByWidth(100));
        walker.setY(scaleByHeight(13));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellWidth, cellHeight);
        bridgeLayout.addView(walker, lp);

    }

    /**
     * Builds the walk to the gap: to targetX, or 60 design units further onto the plank for a
     * correct answer. The duration is the end x divided by a speed in pixels per second, so it
     * depends on the end position, not on the distance walked. For example, an end x of 552 px at
     * 400 px/s gives 1380 ms.
     */
    public final ObjectAnimator createWalkAnimator(boolean isRightAnswer) {
        int speed1 = scaleByWidth(200);
        int x = targetX;
        if (isRightAnswer) {
            x += scaleByWidth(60);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(walker, View.TRANSLATION_X, walker.getX(), x);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((int) ((x * 1.0f / speed1) * 1000));
        return animator;
    }

    /**
     * Ending for a correct answer: after the 2000 ms exit it stops the frames, removes this
     * walker, hides the plank and moves on to the next question.
     */
    public final void startWalk() {
        Animator animator4 = createExitAnimator();
        animator4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                walkFrames.stop();
                bridgeLayout.removeView(walker);
                hideBubble();
                advanceQuestion();
            }
        });
        animator4.start();
    }

    /**
     * option is the tapped index as a string, so the answer must be stored as a zero-based index
     * such as "1".
     */
    public final boolean isCorrect(String option) {
        return option.equals(currentQuestion.getAnswer());
    }

    public final void bindViews() {
        bridgeLayout = findViewById(R.id.bridge_layout);
        answerLayout = findViewById(R.id.answer_layout);
    }

    /**
     * Fall for a wrong answer: over 400 ms the walker drops to 400 design units on an accelerating
     * curve while shrinking to half size on both axes, with all three animators running together.
     */
    public final AnimatorSet createFallAnimation() {
        ObjectAnimator fallAnimator = ObjectAnimator.ofFloat(walker, View.TRANSLATION_Y, walker.getY(), scaleByHeight(400));
        fallAnimator.setDuration(400);
        fallAnimator.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(walker, View.SCALE_X, 1f, 0.5f);
        scaleXAnimator.setDuration(400);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(walker, View.SCALE_Y, 1f, 0.5f);
        scaleYAnimator.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.play(fallAnimator).with(scaleXAnimator).with(scaleYAnimator);
        return set;
    }

    /**
     * Eight frames of 130 ms each, giving one 1040 ms cycle.
     */
    public final AnimationDrawable createWalkFrames() {
        AnimationDrawable frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_1, cellWidth, cellHeight)), 130);
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_2, cellWidth, cellHeight)), 130);
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_3, cellWidth, cellHeight)), 130);
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_4, cellWidth, cellHeight)), 130);
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_5, cellWidth, cellHeight)), 130);
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_6, cellWidth, cellHeight)), 130);
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_7, cellWidth, cellHeight)), 130);
        frameAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.dx_8, cellWidth, cellHeight)), 130);
        return frameAnimation;
    }

    public final Animator createDropAnimator(View view) {
        // Random duration in 80 ms steps: nextInt(6) gives 0 to 5, so the duration is 200, 280 and
        // so on up to 600 ms.
        int time = new Random().nextInt(6) * 80 + 200;
        // Drops from the view's current y to the bottom of bridgeLayout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getY(), screenHeight);
        animator.setDuration(time);
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    public final YuantiTextView createOptionText(String text, int width) {
        YuantiTextView tv = new YuantiTextView(this);
        tv.setTextColor(ResourceHelper.getColor(R.color.gray_dark));
        tv.setGravity(Gravity.CENTER);
        // The text size is fitted to width only for non-empty text; the bubble passes null, so its
        // text view keeps the default size.
        if (!TextUtils.isEmpty(text)) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextStyleUtils.fitTextSize(text, width, 60, 50));
        }
        tv.setText(text);
        return tv;
    }

    /**
     * 走出屏幕右侧
     */
    public final Animator createExitAnimator() {
        // Ends one walker width past the right edge, so the walker is fully out of view before it
        // is removed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(walker, View.TRANSLATION_X, walker.getX(), screenWidth + walker.getWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        return animator;
    }

    /**
     * textSize is passed on as the width the text is fitted to.
     */
    public final FrameLayout createBubble(String text, float textSize) {
        FrameLayout fl = new FrameLayout(this);
        fl.setBackground(ResourceHelper.getDrawable(R.drawable.bubble1));
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        YuantiTextView tv = createOptionText(text, (int) textSize);
        p.gravity = Gravity.CENTER;
        fl.addView(tv, p);
        return fl;
    }

    public final void hideBubble() {
        bubble.setVisibility(View.INVISIBLE);
    }

    /**
     * which is a tap index; the option stays hidden until the next placeWalker.
     */
    public final void hideOption(int which) {
        optionViews.get(which).setVisibility(View.INVISIBLE);
    }

    /**
     * Adds the fixed scene in design units: the right ledge at x 300, the left ledge at x 124 (92
     * wide), the hidden plank between them at targetX, the question holder at the top-right end,
     * and the question image centred inside the holder.
     */
    public final void buildScene() {

        //flat
        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(R.drawable.flat_a);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(scaleByWidth(259), scaleByHeight(37));
        lp.leftMargin = scaleByWidth(300);
        lp.topMargin = scaleByHeight(130);
        bridgeLayout.addView(iv, lp);

        //flat
        ImageView iv2 = new ImageView(this);
        iv2.setBackgroundResource(R.drawable.bubble1);
        FrameLayout.LayoutParams lp2 =
                new FrameLayout.LayoutParams(scaleByWidth(92), scaleByHeight(37));
        lp2.leftMargin = scaleByWidth(124);
        lp2.topMargin = scaleByHeight(130);
        bridgeLayout.addView(iv2, lp2);

        int bubbleWidth = scaleByWidth(84);
        // Created once and reused: it is shown when an option is tapped and hidden again after a
        // correct crossing or after its drop.
        bubble = createBubble(null, bubbleWidth);
        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(bubbleWidth, bubbleHeight);
        bridgeLayout.addView(bubble, lp3);
        bubble.setX(targetX);
        bubble.setY(scaleByHeight(130));
        hideBubble();

        //question holder
        questionHolder = new FrameLayout(this);
        questionHolder.setBackgroundResource(R.drawable.xiaoyupang);
        FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(holderWidth, holderHeight);
        lp4.gravity = Gravity.END;
        lp4.topMargin = scaleByHeight(14);
        bridgeLayout.addView(questionHolder, lp4);

        //question image
        questionImage = new ImageView(this);
        FrameLayout.LayoutParams lp5 = new FrameLayout.LayoutParams(scaleToScreen(110), scaleToScreen(110));
        lp5.topMargin = scaleByHeight(13);
        lp5.gravity = Gravity.CENTER_HORIZONTAL;
        questionHolder.addView(questionImage, lp5);

    }

    /**
     * Must run only once, because each call appends the three options to optionViews again.
     */
    public final void initDimensions() {
        int totalWidth = scaleByWidth(384);
        int holderwidth = scaleByWidth(138);
        int holderheight = scaleByHeight(129);

        bubbleHeight = scaleByHeight(37);
        targetX = scaleByWidth(216);
        // The holder is square, scaled with scaleToScreen rather than along one axis.
        holderWidth = holderHeight = scaleToScreen(140);

        optionImages = new ImageView[]{ivOption1, ivOption2, ivOption3};

        optionViews.add(option1);
        optionViews.add(option2);
        optionViews.add(option3);
    }

    /**
     * Taps are ignored while input is locked. Otherwise the tapped option is hidden, the plank is
     * shown, and animateAnswer checks and submits the index.
     */
    public final void onOptionChosen(int which) {
        if (inputLocked) {
            return;
        }
        hideOption(which);
        showBubble();
        animateAnswer(isCorrect("" + which), "" + which);
        showBubble();
    }

    /**
     * Empty or unparseable choice JSON shows a toast and leaves the option images unloaded. The
     * third option is removed from the layout (GONE) unless there are exactly three choices, and
     * at most three entries fit the three image views.
     */
    public final void showChoices() {
        choices.clear();
        List<String> parsed = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        // A null parse result becomes an empty list, so the emptiness check below covers both
        // cases.
        choices = parsed == null ? new ArrayList<>() : parsed;
        if (ListUtil.isEmpty(choices)) {
            showToast("数据异常");
            return;
        }
        if (choices.size() == 3) {
            option3.setVisibility(View.VISIBLE);
        } else {
            option3.setVisibility(View.GONE);
        }
        for (int i = 0; i < choices.size(); i++) {
            loadImage(optionImages[i], choices.get(i));
        }
    }

    @Override
    public void onQuestionShown() {
        String answerTag = currentQuestion.getAnswer();
        inputLocked = false;
        showChoices();
        loadImage(questionImage, currentQuestion.getQuestion());
        placeWalker();
    }

    /**
     * Retry after a wrong answer, with the same question and options, a new walker and input
     * unlocked.
     */
    public final void restartRound() {
        placeWalker();
        inputLocked = false;
    }

    public final void showBubble() {
        bubble.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.option1, R.id.option2, R.id.option3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.option1:
                onOptionChosen(0);
                break;
            case R.id.option2:
                onOptionChosen(1);
                break;
            case R.id.option3:
                onOptionChosen(2);
                break;
            default:
                break;
        }
    }

    /**
     * Drops the plank off the bottom with a random duration, then hides it and puts it back at
     * targetX and 130 design units so it is ready for the next tap.
     */
    public final void animateBubbleDrop() {
        Animator animator = createDropAnimator(bubble);
        animator.start();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideBubble();
                bubble.setX(targetX);
                bubble.setY(scaleByHeight(130));
            }
        });
    }

    /**
     * Submits the answer first, then starts the walk to the gap; input locks as soon as the walk
     * begins.
     */
    public final void animateAnswer(boolean isCorrect, String answer) {
        submitAnswer(currentQuestion.getGameId(), isCorrect, answer);

        int speed1 = scaleByWidth(200);
        int x1 = targetX;

        int t = (int) (((x1) * 1.0f / speed1) * 1000);
        walker.postDelayed(() -> {
        }, t);

        ObjectAnimator walkAnimator = createWalkAnimator(isCorrect);
        walkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                inputLocked = true;
                walkFrames.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // On a miss, the fall and the plank drop run together. When the fall ends, the
                // walker is removed, the miss is recorded, answerLayout shakes sideways (-20, 0,
                // 20, 0 over 150 ms), and restartRound runs 800 ms later.
                if (!isCorrect) {
                    Animator animator3 = createFallAnimation();
                    animator3.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bridgeLayout.removeView(walker);
                            inputLocked = true;
                            recordScore(false, currentQuestion.getId());
                            AnimationHelper.playTranslateAnimation(answerLayout, 150, new float[]{-20, 0, 20, 0});
                            bridgeLayout.postDelayed(() -> restartRound(), 800);
                        }
                    });
                    animator3.start();
                    animateBubbleDrop();
                } else {
                    // On a hit, the score is recorded and startWalk takes the walker off screen
                    // before the next question.
                    inputLocked = true;
                    recordScore(true, currentQuestion.getId());
                    startWalk();
                }
            }
        });
        walkAnimator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating comes before bindViews so the findViewById lookups can find views in the
        // inflated layout.
        inflateContent(R.layout.activity_game_cross_bridge);
        setupCutoutDisplay();
        bindViews();
        // Posting defers initLayout until bridgeLayout has been laid out, so its width and height
        // are real values.
        bridgeLayout.post(() -> initLayout());
    }
}
