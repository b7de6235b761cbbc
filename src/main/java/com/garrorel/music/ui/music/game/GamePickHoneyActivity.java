/*
 * Runs a picking game: the player taps the cards whose pictures are correct answers, and each
 * correct card flies into the next free bubble in a horizontal row and then off screen. Once the
 * root is measured, startRound marks the first N parsed choices correct, shuffles them and lays
 * out invisible placeholder cards in a flexbox. It also builds one bubble slot per correct answer.
 * layoutPickSlots then places clickable copies of the cards on the root frame over the placeholder
 * positions. Taps go through handleChoice, which fills slots in order through slotFilled and, once
 * all correct answers are picked, submits canAnswer and advances.
 */
package com.garrorel.music.ui.music.game;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiTextView;
import com.google.android.flexbox.FlexboxLayout;

import app.audio.SoundEffectPlayer;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GamePickHoneyActivity extends BaseGameActivity {
    @BindView(R.id.fl_title)
    public FrameLayout flTitle;


    /**
     * After layoutPickSlots runs, index i holds the overlay image of the i-th clickable card,
     * which plays the frame animation.
     */
    public List<ImageView> targetImages = new ArrayList<>();
    public List<ImageView> pictureViews = new ArrayList<>();
    /**
     * Filled by createChoiceCard in creation order: first the flexbox placeholders, then, after
     * layoutPickSlots clears it, the cards on flRoot that the completion callback removes.
     */
    public List<FrameLayout> cardLayouts = new ArrayList<>();
    public List<String> correctAnswers = new ArrayList<>();
    public List<String> pickedAnswers = new ArrayList<>();


    @BindView(R.id.tv_prompt)
    public YuantiTextView tvPrompt;
    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    @BindView(R.id.flexContent)
    public FlexboxLayout flexContent;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.scroll_view)
    public HorizontalScrollView scrollView;

    /**
     * Number of bubble slots addSlots creates, set to the size of correctAnswers.
     */
    public int answerCount;
    /**
     * Read after layout and used both as the slot height and as the side of the square bubble
     * image.
     */
    public int containerHeight;
    /**
     * Reset to true each round and set false by any wrong tap, so submitAnswer learns whether the
     * round had no mistakes.
     */
    public boolean canAnswer;
    /**
     * Every card flies to this vertical position when it lands in a slot.
     */
    public float scrollViewY;
    /**
     * One entry per choice, in choices order: the card's left edge inside the flexbox and its Y
     * shifted by the flexbox's own Y.
     */
    public List<Point> positions = new ArrayList<>();

    public List<String> choices = new ArrayList<>();
    /**
     * One flag per slot, in llContainer child order; addSlot appends false and markSlotFilled sets
     * the first false entry to true.
     */
    public List<Boolean> slotFilled = new ArrayList<>();
    public List<AnimationDrawable> animations = new ArrayList<>();
    public AnimationDrawable currentAnimation;
    public Drawable frame1, frame2, frame3;
    /**
     * Maps each choice index to its clickable card on flRoot.
     */
    public HashMap<Integer, FrameLayout> slotViews = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.activity_game_pick_honey);

        bindViews();

        frame1 = ResourceHelper.getDrawable(R.mipmap.mouse_pick_4);
        frame2 = ResourceHelper.getDrawable(R.mipmap.mouse_pick_5);
        frame3 = ResourceHelper.getDrawable(R.mipmap.mouse_pick_6);
        // Posting defers setup until flRoot has been measured, because onLayoutReady reads real
        // widths, heights and positions.
        flRoot.post(this::onLayoutReady);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnimations();
    }


    private void onLayoutReady() {
        setScreenWidth(flRoot.getWidth());
        setScreenHeight(flRoot.getHeight());
        measureContainer();
        // Only the first question is kept, so one round plays; an empty questionList makes
        // subList(0, 1) throw.
        questionList = questionList.subList(0, 1);
        playCurrentQuestion();
    }

    public final void measureContainer() {
        // Must run after layout: a height of 0 here would give every slot and bubble zero height.
        containerHeight = llContainer.getHeight();
        scrollViewY = scrollView.getY();
    }

    public final void addSlots() {
        for (int i = 0; i < answerCount; i++) {
            addSlot();
        }
    }

    public final void addChoiceViews() {
        for (int i = 0; i < choices.size(); i++) {
            FrameLayout view = createChoiceCard(choices.get(i));
            // Placeholders stay invisible but still take space, so the flexbox wraps them and
            // gives the positions that the visible copies on flRoot use.
            view.setVisibility(View.INVISIBLE);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            layoutParams.rightMargin = AppUtils.dpToPx(20);
            flexContent.addView(view, layoutParams);
        }

        // the cards in the flexbox only give the positions once they are laid out
        flexContent.post(() -> layoutPickSlots());


    }

    private void layoutPickSlots() {
        // Order matters: positions are read before the lists are cleared, because they come from
        // the placeholder cards.
        for (int i = 0; i < cardLayouts.size(); i++) {
            Point point = new Point();
            point.x = cardLayouts.get(i).getLeft();
            point.y = (int) (cardLayouts.get(i).getY() + flexContent.getY());
            positions.add(point);
        }

        // After clearing, createChoiceCard below refills both lists with the new cards, so index i
        // in targetImages, cardLayouts, positions and choices refers to the same choice.
        targetImages.clear();
        cardLayouts.clear();

        for (int i = 0; i < positions.size(); i++) {
            final Point point = positions.get(i);
            final String choice = choices.get(i);
            final FrameLayout dragView = createChoiceCard(choice);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);


            dragView.setX(point.x);
            dragView.setY(point.y);
            flRoot.addView(dragView, layoutParams);
            // Each overlay loops the three-frame animation and is kept in animations so that
            // stopAnimations can stop it.
            targetImages.get(i).setImageDrawable(createFrameAnimation());
            ((AnimationDrawable) (targetImages.get(i)).getDrawable()).start();
            animations.add(((AnimationDrawable) (targetImages.get(i)).getDrawable()));

            slotViews.put(i, dragView);

            final int index = i;
            // The index is captured so that animateToSlot can look up the card's starting point in
            // positions.
            dragView.setOnClickListener(v -> onSlotClicked(index, dragView, choice, v));
        }
    }

    private void onSlotClicked(int index, FrameLayout dragView, String choice, View v) {
        handleChoice(index, dragView, choice);

    }


    /**
     * Stops the last assigned currentAnimation and every card loop still running; onDestroy calls
     * it after super.onDestroy.
     */
    public void stopAnimations() {
        if (currentAnimation != null && currentAnimation.isRunning()) {
            currentAnimation.stop();
        }
        if (!ListUtil.isEmpty(animations)) {
            for (int i = 0; i < animations.size(); i++) {
                if (animations.get(i).isRunning())
                    animations.get(i).stop();
            }
        }
    }


    /**
     * Returns the first slot whose flag is false. For example, with three slots and only the first
     * filled it returns 1; with all filled it returns -1. It needs at least one slotFilled entry
     * per llContainer child.
     */
    public final int findEmptySlot() {
        int count = llContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (!slotFilled.get(i))
                return i;
        }
        return -1;
    }

    /**
     * Builds a slot whose child 0 is the bubble and child 1 is the answer image; animateToSlot
     * finds them by these indexes.
     */
    public final FrameLayout addSlot() {
        FrameLayout slot = new FrameLayout(this);
        LinearLayout.LayoutParams slotParams = new LinearLayout.LayoutParams(WRAP_CONTENT, containerHeight);
        ImageView slotBg = new ImageView(this);
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(containerHeight, containerHeight);
        slotBg.setBackgroundResource(R.mipmap.mouse_bubble_1);
        slot.addView(slotBg, bgParams);

        FrameLayout.LayoutParams targetImageParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(68), AppUtils.dpToPx(68));
        targetImageParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        targetImageParams.bottomMargin = AppUtils.dpToPx(14);
        ImageView slotTargetImage = new ImageView(this);
        slot.addView(slotTargetImage, targetImageParams);

        slotParams.rightMargin = AppUtils.dpToPx(20);
        llContainer.addView(slot, slotParams);
        // Appending here keeps each slotFilled index equal to its slot's child index in
        // llContainer.
        slotFilled.add(false);
        return slot;
    }

    /**
     * Subtracts the horizontal scroll from the slot's X. For example, a slot at 300 px with a
     * scroll of 120 gives x 180. A null slot yields null.
     */
    public final Point getSlotPoint(FrameLayout slot) {
        Point point = null;

        if (slot != null) {
            point = new Point();
            point.y = (int) scrollViewY;
            point.x = (int) slot.getX() - scrollView.getScrollX();
        }
        return point;
    }


    /**
     * Correct and wrong taps play different sound effects. A correct card is tagged as picked,
     * counted and sent to the first empty slot. A wrong tap only clears canAnswer.
     */
    public final void handleChoice(final int index, final FrameLayout choiceView, final String choice) {
        if (correctAnswers.contains(choice)) {
            SoundEffectPlayer.getInstance().play(2);
            // a card that was already picked is not placed again
            if (choiceView.getTag() != null) {
                return;
            }
            // Any non-null tag marks the card as picked, which the check above reads on later
            // taps.
            choiceView.setTag(new Object());
            pickedAnswers.add(choice);
            // markSlotFilled runs inside animateToSlot before this call returns, so a quick second
            // tap is sent to the next slot.
            final int index_ = findEmptySlot();
            if (index_ > -1) {
                FrameLayout slot = (FrameLayout) llContainer.getChildAt(index_);
                // The slot keeps the index of the card that fills it.
                slot.setTag(index);
                Point point = getSlotPoint(slot);
                if (point != null) {
                    animateToSlot(slot, point, choiceView, index);
                } else {
                    return;
                }
            } else {
                return;
            }

            // Completion is counted on picks, not on finished animations; the cards are removed
            // and the next question starts 1100 ms later.
            if (correctAnswers.size() == pickedAnswers.size()) {
                submitAnswer(currentQuestion.getGameId(), canAnswer, null);
                flRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < cardLayouts.size(); i++) {
                            flRoot.removeView(cardLayouts.get(i));
                        }
                        advanceQuestion();
                    }
                }, 1100);

            }
        } else {
            // A wrong tap is not counted as a pick; it only makes the submitted result false.
            canAnswer = false;
            SoundEffectPlayer.getInstance().play(3);
        }
    }

    /**
     * Fills the first free slot, the same one findEmptySlot returned, so the two stay paired.
     */
    public final void markSlotFilled() {
        for (int i = 0; i < slotFilled.size(); i++) {
            if (!slotFilled.get(i)) {
                slotFilled.set(i, true);
                break;
            }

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

    /**
     * Clears the per-round lists and sets the title and voice, then rebuilds both the choice cards
     * and the slots for the current question.
     */
    public void startRound() {
        choices.clear();
        correctAnswers.clear();
        pickedAnswers.clear();
        cardLayouts.clear();
        positions.clear();
        canAnswer = true;

        if (!TextUtils.isEmpty(currentQuestion.getQuestion())) {
            flTitle.setVisibility(View.VISIBLE);
            tvPrompt.setText(currentQuestion.getQuestion());
        } else {
            flTitle.setVisibility(View.GONE);
        }
        // Replaces choices with a new parsed list, so the clear above only affects the old list.
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        playVoice(currentQuestion.getVoice());

        // the first choices in the list are the correct ones
        List<String> answers = choices.subList(0, Integer.parseInt(currentQuestion.getAnswer()));
        // addAll copies the subList view before the shuffle. For example, choices [a, b, c, d]
        // with answer "2" make a and b correct in any later order; a non-numeric answer throws
        // NumberFormatException.
        correctAnswers.addAll(answers);
        Collections.shuffle(choices);

        answerCount = correctAnswers.size();
        Collections.shuffle(choices);
        // Old cards and slots are removed before new ones are added, so flexbox and llContainer
        // hold only this round's views.
        flexContent.removeAllViews();
        addChoiceViews();
        llContainer.removeAllViews();
        addSlots();

    }

    // a point outside the screen on the side the card came from, at a random height
    public final Point createOffscreenPoint(int targetX, float landingX) {
        Point point = new Point();
        // The exit side is picked by comparing the card's start with its landing X. For example, a
        // start of 500 and a landing of 180 exits left at -80 dp. nextInt(5) gives 0 to 4, so y is
        // 0 to 0.4 of screenHeight; for example, 3 with a height of 1000 gives 300.
        if (targetX > landingX) {
            point.x = -AppUtils.dpToPx(80);
        } else {
            point.x = screenWidth + AppUtils.dpToPx(80);
        }
        point.y = (int) (new Random().nextInt(5) / 10f * screenHeight);
        return point;
    }

    /**
     * Runs in two 1000 ms phases: first the card moves to the slot point, then it flies to a
     * random point off screen on the side it came from.
     */
    public final void animateToSlot(final FrameLayout slot, final Point slotPoint, final FrameLayout choiceView, final int index) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(choiceView, "translationX", choiceView.getX(), slotPoint.x);
        objectAnimator.setDuration(1000);

        final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(choiceView, "translationY", choiceView.getY(), slotPoint.y);
        objectAnimator2.setDuration(1000);
        // The card's original position in positions decides which screen edge it leaves by.
        final Point outPoint = createOffscreenPoint(positions.get(index).x, slotPoint.x);
        final ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(choiceView, "translationX", slotPoint.x, outPoint.x);
        objectAnimator3.setDuration(1000);
        final ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(choiceView, "translationY", slotPoint.y, outPoint.y);
        objectAnimator4.setDuration(1000);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator2);
        final AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Hides the card's picture container when it leaves the slot, so only the overlay
                // animation flies off.
                choiceView.getChildAt(0).setVisibility(View.INVISIBLE);
            }
        });
        animatorSet2.playTogether(objectAnimator3, objectAnimator4);
        animatorSet.start();
        // The slot is marked filled when the move starts, not when it ends, so later taps skip it.
        markSlotFilled();

        // Added after start, but it still runs because the move takes 1000 ms. On end it swaps the
        // bubble image, shows the chosen picture in the slot's answer image, then starts the exit
        // phase.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ((ImageView) slot.getChildAt(0)).setBackgroundResource(R.mipmap.mouse_bubble_2);
                ((ImageView) slot.getChildAt(1)).setImageDrawable(new BitmapDrawable(getResources(), resolveFilePath(choices.get(index))));
                animatorSet2.start();
            }
        });

    }


    /**
     * Builds a new three-frame drawable with 160 ms per frame (a 480 ms cycle) from the frames
     * loaded in onCreate.
     */
    public final AnimationDrawable createFrameAnimation() {
        final AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(frame1, 160);
        animationDrawable.addFrame(frame2, 160);
        animationDrawable.addFrame(frame3, 160);
        return animationDrawable;
    }


    /**
     * Builds an 80 dp card. Child 0 is a 66x56 dp container at the bottom with a 50 dp left
     * margin, holding a centered 50 dp picture; child 1 is a full-size overlay image. Each call
     * appends to pictureViews, targetImages and cardLayouts.
     */
    public final FrameLayout createChoiceCard(final String choice) {
        FrameLayout.LayoutParams choiceContainerParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(80), AppUtils.dpToPx(80));

        FrameLayout.LayoutParams choiceContentContainerParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(66), AppUtils.dpToPx(56));
        choiceContentContainerParams.gravity = Gravity.BOTTOM;
        choiceContentContainerParams.leftMargin = AppUtils.dpToPx(50);

        FrameLayout choiceContainer = new FrameLayout(this);
        FrameLayout choiceContentContainer = new FrameLayout(this);
        choiceContentContainer.setBackgroundResource(R.mipmap.component_mouse_question);
        choiceContainer.addView(choiceContentContainer, choiceContentContainerParams);

        FrameLayout.LayoutParams choiceImageParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(50), AppUtils.dpToPx(50));
        choiceImageParams.gravity = Gravity.CENTER;
        ImageView choiceImageView = new ImageView(this);
        choiceContentContainer.addView(choiceImageView, choiceImageParams);
        pictureViews.add(choiceImageView);
        choiceImageView.setImageDrawable(new BitmapDrawable(getResources(), resolveFilePath(choice)));

        ImageView targetImage = new ImageView(this);
        choiceContainer.addView(targetImage, choiceContainerParams);
        targetImages.add(targetImage);
        cardLayouts.add(choiceContainer);
        return choiceContainer;

    }

}
