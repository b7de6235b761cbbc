/*
 * Runs a matching round in which one picture item per choice drops from above the screen into a
 * fixed slot, bobs and swings there, while a word is shown. Tapping the item whose choice equals
 * the current answer drops it off screen and moves to the next word. initLayout is posted so the
 * slots and their screen positions exist before a question is shown. onQuestionShown then builds
 * the item views, starts their drops and shows the first word, and nextQuestion steps through the
 * words until it calls finishLevel. The clickable flag lets only one correct tap per word count.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

import app.audio.SoundEffectPlayer;
import app.util.BitmapUtils;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.ui.anim.Flip3dAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Game32Activity extends BaseGameActivity {
    /**
     * Height of the first slot, read in initSlots and added to each slot's y in dropItems so that
     * an item starts fully above the top edge.
     */
    public int itemHeight;

    @BindView(2131296790)
    public ImageView ivRole;

    @BindView(2131296867)
    public LinearLayout llBottomGroup;
    /**
     * Words shown one at a time; questionIndex walks through them.
     */
    public List<String> questions;

    @BindView(2131296984)
    public RelativeLayout rl1;

    @BindView(2131296985)
    public RelativeLayout rl2;

    @BindView(2131296986)
    public RelativeLayout rl3;

    @BindView(2131296987)
    public RelativeLayout rl4;

    @BindView(2131296988)
    public RelativeLayout rl5;

    @BindView(2131297014)
    public RelativeLayout rlRoot;

    @BindView(2131297221)
    public YuantiTextView tvAnswer;

    @BindView(2131297362)
    public YuantiRegularTextView tvTitle;

    @BindView(2131297372)
    public YuantiTextView tvWord;

    @BindView(2131297373)
    public YuantiTextView tvWord2;

    @BindView(2131297398)
    public View viewLine;
    public int[] itemImageRes = {2131230827, 2131230829, 2131230826, 2131230828, 2131230829};
    public int[] itemBackgroundRes = {2131231444, 2131231442, 2131231443, 2131231445, 2131231442};
    /**
     * Screen coordinates of each slot in slots order, appended once by recordSlotPositions; entry
     * i is where item i comes to rest.
     */
    public List<Point> slotPositions = new ArrayList<>();
    /**
     * Filled in initSlots; with five entries here and in itemImageRes and itemBackgroundRes, a
     * question can place at most five choices.
     */
    public View[] slots = new View[5];
    public long dropDuration = 1000L;

    public int swingDuration = 300;

    /**
     * True only while a word waits for an answer: nextQuestion sets it and a correct tap clears
     * it, so taps made while the item falls off are ignored.
     */
    public boolean clickable = false;

    /**
     * Looping float animators, kept so that cancelAnimations can stop them on exit.
     */
    public List<Animator> floatAnimators = new ArrayList<>();
    public AnimationDrawable roleAnimation;
    public String currentAnswer;
    public Flip3dAnimation firstSwingAnimation;
    public Flip3dAnimation secondSwingAnimation;
    public List<String> choices;
    public String currentWord;
    public List<String> answers;
    public List<View> itemViews = new ArrayList<>();
    /**
     * Starts at -1 so that the first nextQuestion call pre-increments it to 0.
     */
    public int questionIndex = -1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateContent(2131492913);
        bindViews();
        // Posted so that the views have been laid out and report real sizes and screen positions
        // when initLayout reads them.
        rl1.post(() -> initLayout());
    }

    public final void initLayout() {
        screenWidth = rlRoot.getWidth();
        // Order matters: slots must be filled before their positions are recorded, and both must
        // exist before a question is shown, because createItemViews and dropItems index into them.
        initSlots();
        recordSlotPositions();
        startRoleAnimation();
        playCurrentQuestion();
    }

    public final void initSlots() {
        int[] location = new int[2];
        viewLine.getLocationOnScreen(location);
        int lineY = location[1];
        rl1.getWidth();
        itemHeight = rl1.getHeight();
        View[] slots = this.slots;
        slots[0] = rl1;
        slots[1] = rl2;
        slots[2] = rl3;
        slots[3] = rl4;
        slots[4] = rl5;
    }

    public final void recordSlotPositions() {
        int[] location = new int[2];
        View[] slots = this.slots;
        for (View view : slots) {
            view.getLocationOnScreen(location);
            slotPositions.add(new Point(location[0], location[1]));
        }
    }

    public final void startRoleAnimation() {
        roleAnimation = new AnimationDrawable();
        // Each frame is decoded at a sample size that fits the role view's current size, which is
        // known only after layout.
        roleAnimation.addFrame(new BitmapDrawable(getResources(),
                BitmapUtils.decodeSampledBitmap(getResources(), 2131231291, ivRole.getWidth(), ivRole.getHeight())), 300);
        roleAnimation.addFrame(new BitmapDrawable(getResources(),
                BitmapUtils.decodeSampledBitmap(getResources(), 2131231292, ivRole.getWidth(), ivRole.getHeight())), 300);
        roleAnimation.addFrame(new BitmapDrawable(getResources(),
                BitmapUtils.decodeSampledBitmap(getResources(), 2131231293, ivRole.getWidth(), ivRole.getHeight())), 300);
        // The first image is reused as the last frame and held for 1200 ms, so each
        // 300+300+300+1200 = 2100 ms loop ends with a pause on the opening pose.
        roleAnimation.addFrame(new BitmapDrawable(getResources(),
                BitmapUtils.decodeSampledBitmap(getResources(), 2131231291, ivRole.getWidth(), ivRole.getHeight())), 1200);
        ivRole.setImageDrawable(roleAnimation);
        roleAnimation.start();
    }

    public final boolean isCorrectAnswer(String str) {
        // Uses plain string equality; before the first nextQuestion call currentAnswer is null, so
        // every choice compares false.
        return str.equals(currentAnswer);
    }

    // Lets the chosen item fall off the screen, then moves on to the next question.
    public final void removeItem(View view) {
        // Moves the item from its resting place down by the full screen height, enough to clear
        // the screen from any slot.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{0.0F, AppUtils.getSystemScreenHeight()});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 8 is View.GONE, so the item can't be tapped again; the next word is shown only
                // after the fall ends.
                view.setVisibility(8);
                nextQuestion();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(350L);
        animator.start();
    }

    public void nextQuestion() {
        // Pre-increment: with three words, the calls show indices 0, 1 and 2, and the fourth call
        // finds 3 not below 3 and ends the level.
        if (++questionIndex < questions.size()) {
            String question = currentWord = questions.get(questionIndex);
            tvWord.setText(question);
            // answers holds the choices in their unshuffled order, so word i is answered by the
            // i-th choice as listed in the question data.
            currentAnswer = answers.get(questionIndex);
            clickable = true;
        } else {
            finishLevel();
        }
    }

    @Override
    public void exitGame() {
        cancelAnimations();
        finish();
    }

    public final void cancelAnimations() {
        // Only the float animators and the two swing animations are tracked, since those repeat
        // without end.
        for (Animator animator : floatAnimators) {
            animator.cancel();
        }
        Animation secondSwingAnimation = this.secondSwingAnimation;
        if (secondSwingAnimation != null) {
            secondSwingAnimation.cancel();
        }
        Animation firstSwingAnimation = this.firstSwingAnimation;
        if (firstSwingAnimation != null) {
            firstSwingAnimation.cancel();
        }
    }

    public final ObjectAnimator startDropAnimation(int distance, View view, AnimatorListenerAdapter listener) {
        // Starts the view shifted up by distance and settles it at its laid-out position over
        // dropDuration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{-distance, 0.0F});
        animator.setDuration(dropDuration);
        animator.addListener(listener);
        animator.start();
        return animator;
    }

    public final ObjectAnimator createFloatAnimator(View view) {
        // Bobs up 20 px and back: repeat mode 2 is REVERSE and count -1 is INFINITE, so one
        // up-and-down cycle takes 1200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{0.0F, -20});
        animator.setDuration(600);
        animator.setRepeatMode(2);
        animator.setRepeatCount(-1);
        return animator;
    }

    private void startFirstSwing(View view) {
        float width = view.getWidth() / 1.0F;
        float height = view.getHeight() / 1.0F;
        // Created once, then started on every item's swing view, so cancelAnimations has a single
        // instance to cancel; the second swing works the same way.
        if (firstSwingAnimation == null) {
            firstSwingAnimation = new Flip3dAnimation(0.0F, 50.0F, width, height, 0.0F, Flip3dAnimation.AXIS_Y, true);
            firstSwingAnimation.setDuration(swingDuration);
            firstSwingAnimation.setRepeatMode(2);
            firstSwingAnimation.setRepeatCount(-1);
        }
        view.startAnimation(firstSwingAnimation);
    }

    private void startSecondSwing(View view) {
        if (secondSwingAnimation == null) {
            secondSwingAnimation = new Flip3dAnimation(0.0F, -50.0F, 0.0F, 0.0F, 0.0F, Flip3dAnimation.AXIS_Y, true);
            secondSwingAnimation.setDuration(swingDuration);
            secondSwingAnimation.setRepeatMode(2);
            secondSwingAnimation.setRepeatCount(-1);
        }
        view.startAnimation(secondSwingAnimation);
    }

    public final void postFirstSwing(View view) {
        // Posting defers the start to the view's queued actions, because createItemViews calls
        // this before the item is added to rlRoot.
        view.post(() -> startFirstSwing(view));
    }

    public final void postSecondSwing(View view) {
        view.post(() -> startSecondSwing(view));
    }

    // Creates one hidden item per choice, placed over its slot.
    public final void createItemViews() {
        int[] location = new int[2];
        for (int i = 0; i < choices.size(); i++) {
            View slot = slots[i];
            View itemView = View.inflate(activityContext, 2131493103, null);
            ImageView firstSwingView = (ImageView) itemView.findViewById(2131296748);
            ImageView secondSwingView = (ImageView) itemView.findViewById(2131296797);
            ImageView itemImageView = (ImageView) itemView.findViewById(2131296693);
            ImageView choiceImageView = (ImageView) itemView.findViewById(2131296807);
            // Each item is a fixed 105 x 180.5 dp and is placed by margins equal to its slot's
            // on-screen coordinates.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPxWithContext(activityContext, 105.0F), AppUtils.dpToPxWithContext(activityContext, 180.5F));
            slot.getLocationOnScreen(location);
            params.leftMargin = location[0];
            params.topMargin = location[1];
            itemView.setLayoutParams(params);
            // 4 is View.INVISIBLE: the item keeps its place but stays hidden until its drop
            // animation starts.
            itemView.setVisibility(4);
            itemImageView.setImageResource(itemImageRes[i]);
            choiceImageView.setBackgroundResource(itemBackgroundRes[i]);
            // The picture comes from loadBitmap on the choice string; the shuffled order decides
            // which slot and decoration each choice gets.
            choiceImageView.setImageDrawable(new BitmapDrawable(getResources(), loadBitmap(choices.get(i))));
            postFirstSwing(firstSwingView);
            postSecondSwing(secondSwingView);
            rlRoot.addView(itemView, params);
            itemViews.add(itemView);
        }
    }

    public final void dropItems() {
        for (int i = 0; i < choices.size(); i++) {
            View itemView = itemViews.get(i);
            String choice = choices.get(i);
            // The distance is the slot's y plus the item height; for example, a slot at y = 400
            // with items 200 tall starts 600 px up, entirely off screen.
            startDropAnimation(slotPositions.get(i).y + itemHeight, itemView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the drop ends, a looping float starts from the resting position and is
                    // recorded so that it can be cancelled.
                    Animator floatAnimator = createFloatAnimator(itemView);
                    floatAnimator.start();
                    floatAnimators.add(floatAnimator);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    itemView.setVisibility(0);
                }
            });
            slots[i].getLocationOnScreen(new int[2]);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored before a word is shown and while a correct item is falling.
                    if (!clickable) {
                        return;
                    }
                    pauseAudio();
                    if (isCorrectAnswer(choice)) {
                        // Cleared before removeItem starts and set again only by nextQuestion
                        // after the fall ends, so a second tap can't submit twice.
                        clickable = false;
                        SoundEffectPlayer.getInstance().play(2);
                        submitAnswer(currentQuestion.getGameId(), true, choice);
                        removeItem(itemView);
                    } else {
                        // A wrong tap leaves the item in place and clickable still true, so the
                        // player can keep trying; each attempt is submitted.
                        SoundEffectPlayer.getInstance().play(3);
                        submitAnswer(currentQuestion.getGameId(), false, choice);
                    }
                }
            });
        }
    }

    @Override
    public void onQuestionShown() {
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        // The copy is taken before shuffling, so answers keeps the data order while choices takes
        // the shuffled display order.
        answers = new ArrayList<>(choices);
        Collections.shuffle(choices);
        questions = JsonUtil.parseList(currentQuestion.getQuestion(), String.class);
        // Items must exist before dropItems reads itemViews, and nextQuestion comes last so that
        // taps are enabled only once the items and their listeners are set.
        createItemViews();
        dropItems();
        nextQuestion();
    }

    @Override
    public void layoutVoiceButton(FrameLayout.LayoutParams layoutParams) {
        // Leaves the placement of the voice button to the base class's bottom-right helper.
        layoutBottomRight(layoutParams);
    }
}
