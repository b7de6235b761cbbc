/*
 * Runs a card quiz on five fixed slots, rl1 to rl5. After the first layout, it stores each slot's
 * screen position and then starts a round. Each round removes the previous cards, shuffles the
 * choices, and inflates one card per choice over its slot. The cards drop in from above and then
 * bob up and down, and each has wobbling inner images. Tapping the card whose text equals the
 * answer plays a sound, submits it, and slides that card off screen, which advances questionIndex
 * and starts the next round. A wrong tap only submits and plays a sound. When questionIndex
 * reaches the size of the question list, finishLevel ends the level.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

import app.audio.SoundEffectPlayer;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.ui.anim.Flip3dAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameBeeActivity extends BaseGameActivity {
    /**
     * Card artwork and tint, picked by the card's position after shuffling, not by the choice, so
     * a round can have at most five choices.
     */
    public int[] cardImages = new int[] {R.drawable.game_bee_hulu1, R.drawable.game_bee_hulu3,
            R.drawable.game_bee_hulu_red, R.drawable.game_bee_hulu2, R.drawable.game_bee_hulu3};
    public int[] cardColors = new int[] {R.color.hlBlue, R.color.hlYellow, 2131231443,
            R.color.hlOrange, R.color.hlYellow};

    /**
     * The list shuffled and laid out on the cards; allChoices keeps the parsed order that the
     * answer index refers to.
     */
    public List<String> choices;
    public List<String> allChoices;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.view_line)
    public View viewLine;

    @BindView(R.id.tv_title)
    public YuantiRegularTextView tvTitle;

    @BindView(R.id.ll_bottom_group)
    public LinearLayout llBottomGroup;
    @BindView(R.id.tv_answer)
    public YuantiTextView tvAnswer;
    @BindView(R.id.tv_word)
    public YuantiTextView tvWord;
    @BindView(R.id.tv_word2)
    public YuantiTextView tvWord2;

    @BindView(R.id.rl1)
    public RelativeLayout rl1;
    @BindView(R.id.rl2)
    public RelativeLayout rl2;
    @BindView(R.id.rl3)
    public RelativeLayout rl3;
    @BindView(R.id.rl4)
    public RelativeLayout rl4;
    @BindView(R.id.rl5)
    public RelativeLayout rl5;

    public String answer;

    /**
     * Screen positions of the five slots, recorded once after the first layout.
     */
    public List<Point> cardPositions = new ArrayList<>();
    public List<View> cardViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_bee);
        setupCutoutDisplay();
        scheduleLayout();
    }

    /**
     * Waits until rl1 has been laid out, so sizes and screen positions are real when initLayout
     * runs.
     */
    public final void scheduleLayout() {
        rl1.post(this::initLayout);
    }

    private void initLayout() {
        screenWidth = rlRoot.getWidth();
        cacheCardViews();
        // cacheCardViews must run first: cachePositions walks cardBoxes, which is empty until
        // then.
        cachePositions();
        nextRound();
    }

    /**
     * Plain string comparison, so duplicate choice strings would all count as correct.
     */
    public final boolean isAnswer(String answer) {
        return answer.equals(this.answer);
    }

    @Override
    public void exitGame() {
        cancelAnimations();
        finish();
    }

    /**
     * Stops every bob animator and both shared flip animations before the activity finishes.
     */
    public final void cancelAnimations() {
        for (Animator animator : runningAnimators) {
            animator.cancel();
        }
        if (bounceAnimation != null) {
            bounceAnimation.cancel();
        }
        if (wobbleAnimation != null) {
            wobbleAnimation.cancel();
        }
    }

    public final void buildCards() {
        int[] floc = new int[2];
        for (int i = 0; i < choices.size(); i++) {
            // Index i is shared by cardBoxes, cardImages and cardColors; more than five choices
            // would run past these arrays.
            View frame = cardBoxes[i];

            View view = View.inflate(activityContext, R.layout.layout_game_bee_card, null);

            ImageView ivWobble = view.findViewById(R.id.iv_wobble);
            ImageView ivBounce = view.findViewById(R.id.iv_bounce);
            ImageView ivImage = view.findViewById(R.id.iv_image);
            ImageView ivSemitransparent = view.findViewById(R.id.iv_semitransparent);

            // The card is positioned with margins taken from the slot's on-screen location, not
            // from its position inside rlRoot.
            RelativeLayout.LayoutParams rlCard = new RelativeLayout.LayoutParams(AppUtils.dpToPxWithContext(activityContext, 105), AppUtils.dpToPxWithContext(activityContext, 180.5f));
            frame.getLocationOnScreen(floc);
            rlCard.leftMargin = floc[0];
            rlCard.topMargin = floc[1];

            view.setLayoutParams(rlCard);
            // The card stays invisible until its drop animation starts.
            view.setVisibility(View.INVISIBLE);
            ivImage.setImageResource(cardImages[i]);
            ivSemitransparent.setBackgroundResource(cardColors[i]);

            Bitmap bitmap = loadBitmap(choices.get(i));
            ivSemitransparent.setImageDrawable(new BitmapDrawable(getResources(), bitmap));

            // Both animations are posted so that they start after the card has been measured.
            startWobbleAfterLayout(ivWobble);

            startBounceAfterLayout(ivBounce);

            rlRoot.addView(view, rlCard);
            cardViews.add(view);
        }
    }

    public final void startWobbleAfterLayout(View target) {
        target.post(() -> startWobble(target));
    }

    public final void startBounceAfterLayout(View target) {
        target.post(() -> startBounce(target));
    }

    /**
     * Drop time per card in milliseconds; wobbleDuration is the length of each half swing of both
     * flip animations.
     */
    public long dropDuration = 1000;
    public int wobbleDuration = 300;
    public Flip3dAnimation wobbleAnimation;
    public Flip3dAnimation bounceAnimation;

    private void startWobble(View target) {
        // The centre values passed are the view's full width and height, not half of them.
        float centerX = target.getWidth() / 1.f;
        float centerY = target.getHeight() / 1.f;
        // A single animation instance is built on the first call and reused for every card, so its
        // sizes come from the first card measured.
        if (wobbleAnimation == null) {
            wobbleAnimation = new Flip3dAnimation(0, 50, centerX, centerY, 0, Flip3dAnimation.AXIS_Y, true);
            wobbleAnimation.setDuration(wobbleDuration);
            wobbleAnimation.setRepeatMode(Animation.REVERSE);
            wobbleAnimation.setRepeatCount(Animation.INFINITE);
        }
        target.startAnimation(wobbleAnimation);
    }

    private void startBounce(View target) {
        if (bounceAnimation == null) {
            bounceAnimation = new Flip3dAnimation(0, -50, 0 / 1.f, 0 / 1.f, 0, Flip3dAnimation.AXIS_Y, true);
            bounceAnimation.setDuration(wobbleDuration);
            bounceAnimation.setRepeatMode(Animation.REVERSE);
            bounceAnimation.setRepeatCount(Animation.INFINITE);
        }
        target.startAnimation(bounceAnimation);
    }

    /**
     * Appends one point per slot in cardBoxes order, so the list index matches the slot index.
     */
    public final void cachePositions() {
        int[] floc = new int[2];
        for (View frame : cardBoxes) {
            frame.getLocationOnScreen(floc);
            Point point = new Point(floc[0], floc[1]);
            cardPositions.add(point);
        }
    }

    public int boardHeight;

    public View[] cardBoxes = new View[5];

    /**
     * Fills cardBoxes in slot order and stores rl1's height, which sets how far above its slot
     * each card starts.
     */
    public final void cacheCardViews() {
        int[] floc = new int[2];
        viewLine.getLocationOnScreen(floc);
        rl1.getWidth();
        boardHeight = rl1.getHeight();

        cardBoxes[0] = rl1;
        cardBoxes[1] = rl2;
        cardBoxes[2] = rl3;
        cardBoxes[3] = rl4;
        cardBoxes[4] = rl5;
    }

    /**
     * Bob animators started after each drop; nextRound and cancelAnimations cancel them.
     */
    public List<Animator> runningAnimators = new ArrayList<>();

    public final void bindChoices() {
        int[] floc = new int[2];
        for (int i = 0; i < choices.size(); i++) {
            View card = cardViews.get(i);
            String choice = choices.get(i);
            // createDropAnimator starts the drop itself. For example, a slot at y 300 with
            // boardHeight 400 begins 700 px above its resting place.
            ObjectAnimator dropAnimation = createDropAnimator((int) (cardPositions.get(i).y + boardHeight), card, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    card.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The bob starts only after the drop ends, because both animate translationY.
                    Animator bounceAnimator = createBounceAnimator(card);
                    bounceAnimator.start();
                    runningAnimators.add(bounceAnimator);
                }
            });


            View frame = cardBoxes[i];

            frame.getLocationOnScreen(floc);
            int targetX = floc[0];
            int targetY = floc[1];

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAnswer(choice)) {
                        // Removing the listener stops repeated taps on a correct card; wrong cards
                        // keep theirs, so each wrong tap is submitted again.
                        card.setOnClickListener(null);
                        SoundEffectPlayer.getInstance().play(2);
                        submitAnswer(currentQuestion.getGameId(), true, choice);
                        dismissCard(card);
                    } else {
                        SoundEffectPlayer.getInstance().play(3);
                        submitAnswer(currentQuestion.getGameId(), false, choice);
                    }
                }
            });
        }
    }

    public final ObjectAnimator createDropAnimator(int targetY, View target, AnimatorListenerAdapter listener) {
        // Animates translationY from −targetY back to 0, so the card ends where buildCards placed
        // it.
        ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -targetY, 0);
        dropAnimator.setDuration(dropDuration);
        dropAnimator.addListener(listener);
        dropAnimator.start();
        return dropAnimator;
    }

    /**
     * Bobs the card 20 px up and back, 600 ms each way, until it is cancelled.
     */
    public final ObjectAnimator createBounceAnimator(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0, -20);
        animator.setDuration(600);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    public final void dismissCard(View card) {
        // Slides the card down by a full screen height over 350 ms, speeding up as it goes.
        ObjectAnimator dismissAnimator = ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, 0, AppUtils.getSystemScreenHeight());
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The next question starts only when the card has left the screen.
                questionIndex++;
                nextRound();
            }
        });
        dismissAnimator.setInterpolator(new AccelerateInterpolator());
        dismissAnimator.setDuration(350);
        dismissAnimator.start();
    }

    public void nextRound() {
        // Checked before any cleanup, so the last round's cards stay in place when the level
        // finishes.
        if (questionList.size() == questionIndex) {
            finishLevel();
            return;
        }

        // Old cards and their bob animators are cleared before new ones are built for this
        // question.
        for (int i = 0; i < cardViews.size(); i++) {
            this.rlRoot.removeView(cardViews.get(i));
        }
        cardViews.clear();
        for (Animator animator : runningAnimators) {
            animator.cancel();
        }
        runningAnimators.clear();

        currentQuestion = questionList.get(questionIndex);

        // Choices are parsed only when ListUtil.isEmpty reports choices empty; otherwise the
        // existing list is reshuffled.
        if (ListUtil.isEmpty(choices)) {
            choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
            allChoices = new ArrayList<>(choices);
        }

        // The answer index is read against the unshuffled copy; for example, with choices a, b, c
        // and answer "1", the answer is b whatever the card order.
        answer = allChoices.get(Integer.parseInt(currentQuestion.getAnswer()));

        playVoice(currentQuestion.getVoice());

        Collections.shuffle(choices);

        // buildCards must come before bindChoices, which reads cardViews by the same index.
        buildCards();

        bindChoices();

        tvTitle.setText(currentQuestion.getTitle());
        tvWord.setText(currentQuestion.getQuestion());
    }
}
