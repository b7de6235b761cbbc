/*
 * Runs a word-matching game in which a bomb flies to the picture bubble that answers the shown
 * word. onCreate posts initGame until after layout; initGame sizes everything from the screen's
 * sides, calls playCurrentQuestion and starts the role's frame animation. On each onQuestionShown
 * call the choices are parsed, shuffled into bubbles and paired by index with the words, then
 * nextQuestion shows one word and spawns a bomb. A correct tap chains createFlyAnimator,
 * BubblePopListener, showWithScale, BubbleHideListener and animateBubbleOut, which calls
 * nextQuestion again; answerEnabled stays false through that chain, so further taps are ignored.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.ui.anim.QuadraticBezierEvaluator;
import app.util.AnimationHelper;
import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.TextStyleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameIceBoomActivity extends BaseGameActivity {
    @BindView(R.id.tv_word)
    public YuantiTextView tvWord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_role)
    public ImageView ivRole;
    /**
     * Shared by every bomb icon and repeating without end, so it is cancelled in
     * onAllQuestionsDone and onDestroy.
     */
    public Animation pulseAnimation;
    public FrameLayout boomLayout;
    public ImageView boomIcon;
    /**
     * Side of the square choice picture and burst image in px; initSizes sets it to bubbleBaseY
     * minus 0.1066 of the short side.
     */
    public int bubbleSize;
    public int boomWidth;
    public int boomHeight;
    public int boomX;
    public int boomY;
    public int bubbleWidth;
    /**
     * Height of each bubble frame; its images sit at the bottom, so the space above them is
     * bubbleBaseY - bubbleSize.
     */
    public int bubbleBaseY;
    /**
     * Choices in screen (shuffled) order; null or empty makes prepareQuestions parse them again.
     */
    public List<String> choices;
    public AnimationDrawable frameAnimation3;
    public List<FrameLayout> bubbleLayouts = new ArrayList<>();
    /**
     * Top-left corners for the bubbles; createBubbles indexes it by choice position, so a set can
     * have at most five choices.
     */
    public PointF[] spawnPoints = new PointF[5];
    private static final long BUBBLE_MOVE_DURATION = 350;
    /**
     * Choices in data order; entry i is the answer to word i of questions.
     */
    public List<String> answers;
    /**
     * True only while a word is shown and not yet answered; onBubbleClick returns at once
     * otherwise.
     */
    public boolean answerEnabled;
    /**
     * Background images a new bomb picks from at random; spawnBoom needs it non-empty, which
     * initSizes ensures with five ids.
     */
    public List<Integer> bubbleDrawableIds = new ArrayList<>();
    public List<String> questions;
    public String currentQuestion3;
    /**
     * Index of the shown word in questions; -1 before the first nextQuestion of a set.
     */
    public int questionIndex3 = -1;
    public String currentAnswer;

    /**
     * Lets BubbleHideListener reach currentQuestion to record the score of the popped bubble.
     */
    ThemeBookGameBean getCurrentBean() {
        return currentQuestion;
    }

    /**
     * A correct value locks input, reports the answer and flies the bomb to target, the point that
     * centres it on the tapped picture; the animation listeners then finish the pop. A wrong value
     * reports it, counts a miss and shakes the bubble, leaving input open for another try.
     */
    private void onBubbleClick(String value, PointF target, ImageView iconShow, ImageView ivIcon, FrameLayout flBubble, View sender) {
        if (!answerEnabled) return;
        pauseAudio();
        if (isAnswer(value)) {
            answerEnabled = false;
            submitAnswer(currentQuestion.getGameId(), true, value);
            ValueAnimator boomFlyAnim = createFlyAnimator(boomLayout, target);
            boomFlyAnim.addListener(new BubblePopListener(this, iconShow, ivIcon, flBubble));
            boomFlyAnim.start();
        } else {
            submitAnswer(currentQuestion.getGameId(), false, value);
            recordScore(false, currentQuestion.getGameId());
            // Passes x positions 20 px to each side of the bubble's current x, ending where it
            // started, with 150 as the duration.
            AnimationHelper.playTranslateAnimation(flBubble, 150, new float[]{flBubble.getX() - 20, flBubble.getX(), flBubble.getX() + 20, flBubble.getX()});
        }
    }

    private void initGame() {
        // initSizes must come first, because the bubbles, the bomb and the spawn points are all
        // placed with the values it sets.
        initSizes();
        playCurrentQuestion();
        setupRoleFrames();
    }

    /**
     * Builds a fresh bomb for the current word: a randomly chosen body image with a pulsing icon
     * at its right edge, placed at (boomX, boomY) on rlRoot. Each call replaces boomLayout and
     * boomIcon, which removeBoom later takes off the screen.
     */
    public final void spawnBoom() {
        boomLayout = new FrameLayout(this);
        RelativeLayout.LayoutParams bombLp = new RelativeLayout.LayoutParams(boomWidth, boomHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppUtils.dpToPx(74), AppUtils.dpToPx(54));
        params.setMarginEnd(AppUtils.dpToPx(14));
        ImageView ivBomb = new ImageView(this);
        Random random = new Random();
        // nextInt throws on an empty list; after initSizes there are five ids, so the index is 0
        // to 4.
        int randomIt = random.nextInt(bubbleDrawableIds.size());
        ivBomb.setBackgroundResource(bubbleDrawableIds.get(randomIt));
        boomLayout.addView(ivBomb, params);
        FrameLayout.LayoutParams ivIconLp = new FrameLayout.LayoutParams(AppUtils.dpToPx(31), AppUtils.dpToPx(39));
        ivIconLp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        boomIcon = new ImageView(this);
        boomIcon.setBackgroundResource(R.drawable.boom_dynamic);
        boomLayout.addView(boomIcon, ivIconLp);
        rlRoot.addView(boomLayout, bombLp);
        boomLayout.setX(boomX);
        boomLayout.setY(boomY);
        boomIcon.startAnimation(pulseAnimation);
    }

    /**
     * Adds one bubble per choice at spawnPoints[i]: a frame holding the choice picture and, over
     * it, a hidden burst image that showWithScale reveals later. Each tap handler captures its own
     * value, target and views.
     */
    public final void createBubbles() {
        for (int i = 0; i < choices.size(); i++) {
            PointF pos = spawnPoints[i];
            FrameLayout flBubble = new FrameLayout(this);
            flBubble.setBackgroundResource(R.drawable.bubble_wrapper);
            bubbleLayouts.add(flBubble);
            String value = choices.get(i);
            ImageView ivIcon = new ImageView(this);
            FrameLayout.LayoutParams ivIconLp = new FrameLayout.LayoutParams(bubbleSize - 10, bubbleSize - 10);
            flBubble.addView(ivIcon, ivIconLp);
            ivIconLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            Drawable drawable = new BitmapDrawable(activityContext.getResources(), resolveFilePath(value));
            ivIcon.setImageDrawable(drawable);

            ImageView iconShow = new ImageView(this);
            iconShow.setImageResource(R.drawable.bg_bubble_boom);
            FrameLayout.LayoutParams iconShowLp = new FrameLayout.LayoutParams(bubbleSize, bubbleSize);
            iconShowLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            flBubble.addView(iconShow, iconShowLp);
            // INVISIBLE keeps its place in the frame; showWithScale makes it visible when the
            // bubble pops.
            iconShow.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams flBubbleLp = new RelativeLayout.LayoutParams(bubbleWidth, bubbleBaseY);
            rlRoot.addView(flBubble, flBubbleLp);
            flBubble.setX(pos.x);
            flBubble.setY(pos.y);
            flBubble.setTag(value);
            PointF target = new PointF();
            // target centres the bomb on the bubble's picture. With a 2340 x 1080 screen and
            // dpToPx(88) = 264, dpToPx(54) = 162: bubbleWidth is 397, bubbleBaseY 425, bubbleSize
            // 310, and spawnPoints[0] = (187.2, 198.72) gives target.x = 187.2 + 198.5 - 132 =
            // 253.7.
            target.x = pos.x + bubbleWidth / 2f - boomWidth / 2f;
            // The picture is bottom-aligned, so its top lies bubbleBaseY - bubbleSize below the
            // frame top; for the same bubble target.y = 198.72 + 115 + 155 - 81 = 387.72.
            target.y = pos.y + (bubbleBaseY - bubbleSize) + bubbleSize / 2f - boomHeight / 2f;
            flBubble.setOnClickListener((it) -> onBubbleClick(value, target, iconShow, ivIcon, flBubble, it));
        }
    }

    public final void loadBubbles() {
        createBubbles();
    }

    /**
     * Exact, case-sensitive match against the answer for the shown word.
     */
    public final boolean isAnswer(String value) {
        return value.equals(currentAnswer);
    }

    /**
     * Choices are parsed only while the list is empty, so the bubbles are built once per set. answers
     * keeps the data order, so question i is answered by choice i. Only the on-screen order is
     * shuffled.
     */
    public final void prepareQuestions() {
        if (ListUtil.isEmpty(choices)) {
            choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
            answers = new ArrayList<>(choices);
            Collections.shuffle(choices);
            loadBubbles();
        }
    }

    /**
     * Control point for the bomb's curve: x halfway between start and end, y 800 px above the end,
     * so the path arcs upward. From (1843, 675) to (253.7, 387.72) it is (1048.35, -412.28).
     */
    public final PointF midpoint(PointF p0, PointF p1) {
        PointF midPoint = new PointF();
        midPoint.x = p1.x + (p0.x - p1.x) / 2;
        midPoint.y = p1.y - 800;
        return midPoint;
    }

    /**
     * Scales from 0.8 to 1.0 about the view's centre in 150 ms, then back, without end.
     */
    public final Animation createPulseAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(150);
        return scaleAnimation;
    }

    /**
     * Min and max make the ratios in initSizes independent of which dimension the system reports
     * as width.
     */
    public int getShortSide() {
        return Math.min(AppUtils.getSystemScreenWidth(), AppUtils.getSystemScreenHeight());
    }

    public int getLongSide() {
        return Math.max(AppUtils.getSystemScreenWidth(), AppUtils.getSystemScreenHeight());
    }

    /**
     * Returns, not started, an 800 ms animator that evaluates points from the layout's current
     * position to target with QuadraticBezierEvaluator, bent by the point from midpoint, and
     * writes each one to the view's x and y.
     */
    public final ValueAnimator createFlyAnimator(FrameLayout layout, PointF target) {
        PointF startPoint = new PointF(layout.getX(), layout.getY());
        PointF endPoint = target;
        PointF intermediate = midpoint(startPoint, endPoint);
        ValueAnimator flyAnimator = ValueAnimator.ofObject(new QuadraticBezierEvaluator(intermediate), startPoint, endPoint);
        flyAnimator.addUpdateListener((vAnim) -> {
            PointF animatedValue = (PointF) vAnim.getAnimatedValue();
            layout.setX(animatedValue.x);
            layout.setY(animatedValue.y);
        });
        flyAnimator.setDuration(800);
        return flyAnimator;
    }

    /**
     * Builds a looping role animation of frames 0, 1, 2 and 0 again, the last held 1200 ms, for a
     * 2100 ms cycle. Bitmaps are decoded at ivRole's measured size, so this must run after layout.
     */
    public final void setupRoleFrames() {
        frameAnimation3 = new AnimationDrawable();
        frameAnimation3.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeScaledBitmap(getResources(), R.drawable.ic_role3_0, ivRole.getWidth(), ivRole.getHeight())), 300);
        frameAnimation3.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeScaledBitmap(getResources(), R.drawable.ic_role3_1, ivRole.getWidth(), ivRole.getHeight())), 300);
        frameAnimation3.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeScaledBitmap(getResources(), R.drawable.ic_role3_2, ivRole.getWidth(), ivRole.getHeight())), 300);
        frameAnimation3.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeScaledBitmap(getResources(), R.drawable.ic_role3_0, ivRole.getWidth(), ivRole.getHeight())), 1200);
        ivRole.setImageDrawable(frameAnimation3);
        frameAnimation3.start();
    }

    /**
     * Derives all game geometry from fractions of the screen's long and short sides; with 2340 x
     * 1080 the bomb starts at (1843, 675), since 2340 x 0.788 = 1843.92 and 1080 x 0.625 = 675. A
     * second call would add the five drawable ids again.
     */
    public final void initSizes() {
        boomWidth = AppUtils.dpToPx(88);
        boomHeight = AppUtils.dpToPx(54);
        final float startPosX = 0.788F;
        final float startPosY = 0.625F;
        boomX = (int) (getLongSide() * startPosX);
        boomY = (int) (getShortSide() * startPosY);
        bubbleWidth = (int) (getLongSide() * 0.170F);
        bubbleBaseY = (int) (getShortSide() * 0.394F);
        bubbleSize = bubbleBaseY - (int) (getShortSide() * 0.1066F);
        spawnPoints[0] = new PointF(getLongSide() * 0.080F, getShortSide() * 0.184F);
        spawnPoints[1] = new PointF(getLongSide() * 0.254F, getShortSide() * 0.144F);
        spawnPoints[2] = new PointF(getLongSide() * 0.430F, getShortSide() * 0.147F);
        spawnPoints[3] = new PointF(getLongSide() * 0.605F, getShortSide() * 0.154F);
        spawnPoints[4] = new PointF(getLongSide() * 0.780F, getShortSide() * 0.144F);
        pulseAnimation = createPulseAnimation();
        bubbleDrawableIds.add(R.drawable.bubble_bg_1);
        bubbleDrawableIds.add(R.drawable.bubble_bg_2);
        bubbleDrawableIds.add(R.drawable.bubble_bg_3);
        bubbleDrawableIds.add(R.drawable.bubble_bg_4);
        bubbleDrawableIds.add(R.drawable.bubble_bg_5);
    }

    @Override
    public void layoutVoiceButton(FrameLayout.LayoutParams lp) {
        layoutBottomRight(lp);
    }

    /**
     * Re-enables taps, fits and shows the next word, takes its answer from answers at the same
     * index and spawns a bomb; past the last word it calls advanceQuestion instead. answers must
     * have at least as many entries as questions.
     */
    public void nextQuestion() {
        questionIndex3++;
        if (questionIndex3 < questions.size()) {
            answerEnabled = true;
            currentQuestion3 = questions.get(questionIndex3);
            float textSize = TextStyleUtils.fitTextSize(currentQuestion3, tvWord.getWidth(), 60f, 20);
            tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvWord.setText(currentQuestion3);
            currentAnswer = answers.get(questionIndex3);
            spawnBoom();
        } else {
            advanceQuestion();
        }
    }

    /**
     * Clears the pulse from the icon, then detaches the current bomb; the next spawnBoom builds a
     * new one.
     */
    public final void removeBoom() {
        boomIcon.clearAnimation();
        rlRoot.removeView(boomLayout);
    }

    /**
     * Makes ivIcon visible and grows it from half to full size about its centre over 500 ms; the
     * listener carries out the rest of the pop.
     */
    public final void showWithScale(ImageView ivIcon, Animation.AnimationListener animationListener) {
        ivIcon.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setAnimationListener(animationListener);
        ivIcon.startAnimation(scaleAnimation);
    }

    /**
     * Moves the bubble down, speeding up, over 350 ms until its top is a full bubble height past
     * the short side, so it is off the bottom edge, then shows the next word.
     */
    public final void animateBubbleOut(FrameLayout flBubble) {
        ObjectAnimator bubbleUpAnim = ObjectAnimator.ofFloat(flBubble, View.TRANSLATION_Y, flBubble.getY(), getShortSide() + bubbleBaseY);
        bubbleUpAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nextQuestion();
            }
        });
        bubbleUpAnim.setInterpolator(new AccelerateInterpolator());
        bubbleUpAnim.setDuration(BUBBLE_MOVE_DURATION);
        bubbleUpAnim.start();
    }

    @Override
    public void onAllQuestionsDone() {
        super.onAllQuestionsDone();
        // The pulse repeats forever, so it is stopped once the game is over.
        pulseAnimation.cancel();
    }

    /**
     * prepareQuestions must run before nextQuestion, because nextQuestion reads answers.
     * questionIndex3 and choices are reset here so that each new set starts from its first word.
     */
    @Override
    public void onQuestionShown() {
        super.onQuestionShown();
        questionIndex3 = -1;
        choices = null;
        prepareQuestions();
        questions = JsonUtil.parseList(currentQuestion.getQuestion(), String.class);
        // With the index reset to -1, this shows word 0 and its bomb.
        nextQuestion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_icebreaker);
        bindViews();
        // Deferred until rlRoot has been laid out, so views such as ivRole and tvWord report real
        // sizes.
        rlRoot.post(this::initGame);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if the activity is destroyed before the posted initGame has run.
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
        }
    }
}
