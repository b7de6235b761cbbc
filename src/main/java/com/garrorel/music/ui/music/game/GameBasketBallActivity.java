/*
 * Runs a three-basket shooting quiz. Once the root layout has been measured, startGame sizes
 * everything in pixels, starts the looping shooter frames, and builds the baskets with their tap
 * targets, the thrown ball and the basket bottoms. It then shuffles the questions and plays the
 * first one. When a question is shown, its choice images fill the baskets from left to right, and
 * baskets without a choice are hidden. A tap submits the answer and throws the ball along a random
 * quadratic Bézier arc: a hit drops through the basket and moves on after a pause, while a miss
 * glances off a rim. The canAnswer flag, cleared on each accepted tap, stops a second shot from
 * starting while the ball is in flight.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;

import app.audio.SoundEffectPlayer;
import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.JsonUtil;
import app.ui.anim.QuadraticBezierEvaluator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameBasketBallActivity extends BaseGameActivity {
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_shooter)
    public ImageView ivShooter;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    /**
     * Pixel sizes set by initDimensions; they stay zero until startGame has run, so layoutBalls
     * must come after it.
     */
    public int columnHeight;
    public int columnWidth;
    public int shadowHeight;
    public int shadowWidth;
    public int ballSize;
    /**
     * Left edge in pixels of each of the three baskets, indexed like answerViews, binViews and
     * shadowViews.
     */
    public int[] columnX = new int[3];
    public int ballMargin;


    /**
     * Vertical travel in pixels used both for a ball falling through the net and for the drop of a
     * ball that bounces off a rim.
     */
    public int dropDistance;
    /**
     * Tap targets laid over the baskets, appended in basket order so index i matches
     * choices.get(i) and columnX[i].
     */
    public List<ImageView> answerViews = new ArrayList<>();

    public List<String> choices;
    /**
     * True only between a question being shown (or a missed shot landing) and the next accepted
     * tap.
     */
    public boolean canAnswer;

    /**
     * Resting position of the thrown ball, restored after every shot ends.
     */
    public int ballStartX;
    public int ballStartY;
    public ImageView thrownBall;

    /**
     * Lets the background resize run only on the first call to layoutBalls.
     */
    public boolean firstLayout = true;

    /**
     * Carries the delayed move to the next question; onDestroy clears it so the move cannot run
     * after the activity is gone.
     */
    public Handler handler3 = new Handler();

    public List<View> binViews = new ArrayList<>();
    public List<View> shadowViews = new ArrayList<>();

    /**
     * Parses the question's JSON choice array and re-enables taps before filling the baskets.
     */
    @Override
    public void onQuestionShown() {
        canAnswer = true;
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        showChoices();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be inflated before ButterKnife.bind, because binding looks the views up
        // in it.
        inflateContent(R.layout.activity_game_basket_ball);
        ButterKnife.bind(this);
        setupCutoutDisplay();
        // Deferred with post so that rlRoot and ivShooter have real sizes and positions when
        // startGame reads them.
        rlRoot.post(this::startGame);
    }

    private void startGame() {
        // Must come first: buildShooterAnimation and layoutBalls both use the pixel sizes and the
        // shooter position that initDimensions stores.
        initDimensions();
        buildShooterAnimation();
        ivShooter.setImageDrawable(shooterAnimation);
        shooterAnimation.start();
        layoutBalls();
        // The question order is randomised once per game, before the first question plays.
        Collections.shuffle(questionList);
        playCurrentQuestion();
    }

    public final void layoutBalls() {
        // Places the baskets 37.5% of the way down the free vertical space; for example, a 1080 px
        // root and a 744 px column give a top of 126 px.
        float top = (rlRoot.getHeight() - columnHeight) * 0.375f;

        if (firstLayout) {
            firstLayout = false;
            RelativeLayout.LayoutParams rl2 = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
            rl2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The background reaches 80% of the way down the columns, measured from the same top
            // offset.
            rl2.height = (int) (columnHeight * 0.8f + top);
        }
        for(int i = 0; i < 3; i++) {
            PointF point = new PointF();
            // The shot target for this basket: its x is ballMargin to the right of where the
            // basket bottom's left edge sits.
            point.x = columnX[i] + AppUtils.dpToPx(38f) + ballMargin;
            point.y = AppUtils.dpToPx(101f) + top - ballSize / 2f;

            ImageView ivBin = new ImageView(this);
            ivBin.setBackgroundResource(R.drawable.shape_basket_ball_basket_default);
            // Each basket is a plain background view the full column size, positioned only by
            // margins from the root's top left.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(columnWidth, columnHeight);
            rl.topMargin = (int) top;
            rl.leftMargin = columnX[i];
            rlRoot.addView(ivBin, rl);

            int answerTopMargin = rl.topMargin;
            int answerLeftMargin = columnX[i];

            ImageView answerView = new ImageView(this);
            answerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            answerView.setPadding(AppUtils.dpToPx(4), AppUtils.dpToPx(4), AppUtils.dpToPx(4), AppUtils.dpToPx(4));

            // The tap target has the same left and top as its basket but is only 105 dp tall, so
            // just the upper part of the basket reacts to taps.
            RelativeLayout.LayoutParams rlBall = new RelativeLayout.LayoutParams(columnWidth, AppUtils.dpToPx(105));
            rlBall.topMargin = answerTopMargin;
            rlBall.leftMargin = answerLeftMargin;

            // A copy of the loop counter is needed because the lambda can only capture effectively
            // final values.
            int finalI = i;
            answerView.setOnClickListener(view -> onBallTapped(point, finalI, view));

            rlRoot.addView(answerView, rlBall);
            answerViews.add(answerView);
            binViews.add(ivBin);
        }

        // The ball has no margins, so it sits at the root's top left and is moved only through
        // setX and setY.
        thrownBall = new ImageView(this);
        thrownBall.setImageDrawable(getResources().getDrawable(R.mipmap.ball));
        RelativeLayout.LayoutParams ballLayoutParams = new RelativeLayout.LayoutParams(AppUtils.dpToPx(45), AppUtils.dpToPx(45));
        thrownBall.setLayoutParams(ballLayoutParams);
        thrownBall.setX(ballStartX);
        thrownBall.setY(ballStartY);
        // The ball is added after the baskets but before the basket bottoms, so the bottoms are
        // drawn over it as it passes through.
        rlRoot.addView(thrownBall);

        for(int i = 0; i < 3; i++) {
            ImageView shadow = new ImageView(this);
            shadow.setBackgroundResource(R.drawable.shape_basket_ball_basket_bottom);

            RelativeLayout.LayoutParams ls = new RelativeLayout.LayoutParams(shadowWidth, shadowHeight);
            ls.topMargin = (int) (top + columnHeight * 0.44298247f - shadowHeight * 0.23484848f);
            ls.leftMargin = columnX[i] + AppUtils.dpToPx(38f);
            rlRoot.addView(shadow, ls);
            shadowViews.add(shadow);
        }
    }

    private void onBallTapped(PointF ball, int index, View view) {
        checkAnswer(ball, index);
    }

    /**
     * The question's answer is a basket index in string form; for example, "1" means the middle
     * basket. A non-numeric answer makes parseInt throw.
     */
    public final boolean isCorrectAnswer(int index) {
        return Integer.parseInt(currentQuestion.getAnswer()) == index;
    }

    public final ValueAnimator createShotAnimator(ImageView view, PointF end) {
        // The arc starts from the shooter view's current position, not from ballStartX and
        // ballStartY.
        PointF start = new PointF((float) ivShooter.getX(), (float) ivShooter.getY());
        PointF control = randomControlPoint(start, end);
        ValueAnimator animator = ValueAnimator.ofObject(new QuadraticBezierEvaluator(control), start, end);
        animator.addUpdateListener(animation -> {
            PointF p = (PointF) animation.getAnimatedValue();
            view.setX(p.x);
            view.setY(p.y);
            // Over the whole animation the fraction goes from 0 to 1, so the ball spins ten full
            // turns.
            view.setRotation(animation.getAnimatedFraction() * 3600f);
        });
        return animator;
    }

    // Control point of the throw arc: between shooter and target, well above the target
    public final PointF randomControlPoint(PointF start, PointF end) {
        PointF point = new PointF();
        // The control x is random between the target and halfway back to the shooter; for example,
        // with start.x 1000 and end.x 400, x is 300 and the control x falls in 400 to 699. If the
        // shooter is to the left of the target, the bound drops to 1, which keeps nextInt valid
        // and puts the control x on end.x.
        int x = (int) ((start.x - end.x) / 2);
        point.x = new Random().nextInt(x < 1 ? 1 : x) + end.x;
        // ox is 8 to 11, so the control point is 800 to 1100 px above the target.
        int ox = new Random().nextInt(4) + 8;
        point.y = end.y - 100 * ox;

        return point;
    }

    // A missed shot hits either the right or the left rim of the basket
    public PointF wrongTargetPoint(PointF point) {
        Random random = new Random();
        PointF end = new PointF();
        end.y = point.y;
        // nextInt(2) gives 0 or 1, so each rim is picked half the time.
        int t = random.nextInt(1 + 1);
        if (t == 1) {
            int mt = AppUtils.dpToPx(5);
            int btm = AppUtils.dpToPx(15);
            // Right rim: with ballMargin 15 dp, shadowWidth 75 dp and mt 5 dp, the end lands 55 dp
            // to the right of the target and 15 dp higher.
            end.x = point.x - this.ballMargin + shadowWidth - mt;
            end.y = end.y - btm;
        } else {
            int lt = AppUtils.dpToPx(5);
            int rt = AppUtils.dpToPx(8);

            // Left rim: 15 dp + 45 dp − 5 dp puts the end 55 dp to the left of the target, and 8
            // dp higher.
            end.x = point.x - this.ballMargin - this.ballSize + lt;
            end.y = end.y - rt;
        }
        return end;
    }

    /**
     * Bounces a ball off a rim: it moves 100, 150, 200 or 250 px sideways while dropping
     * dropDistance, then it is reset and taps are allowed again.
     */
    public final void animateShot(ImageView view, PointF point, boolean left) {
        PointF end = new PointF();
        end.y = point.y + dropDistance;

        Random random = new Random();
        int ox = random.nextInt(4);
        int distance = 100 + 50 * ox;

        PointF control = new PointF();
        // The control x is the midpoint of the sideways travel in either direction. For example,
        // from x 500 to the left with distance 150, the end is 350 and the control is 425.
        if (left) {
            end.x = point.x - distance;
            control.x = point.x - (point.x - end.x) / 2;
        } else {
            end.x = point.x + distance;
            control.x = point.x + (end.x - point.x) / 2;
        }

        // The arc peaks with a control point 200, 300 or 400 px above the rim point.
        int ey = random.nextInt(3);
        control.y = point.y - (ey * 100 + 200);



        ValueAnimator animator = ValueAnimator.ofObject(new QuadraticBezierEvaluator(control), point, end);
        animator.addUpdateListener(animation -> {
            PointF p = (PointF) animation.getAnimatedValue();
            view.setX(p.x);
            view.setY(p.y);
            view.setRotation(animation.getAnimatedFraction() * 3600f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                thrownBall.setX(ballStartX);
                thrownBall.setY(ballStartY);
                canAnswer = true;
            }
        });
        // With a linear interpolator the ball moves at an even pace; the update listener, not
        // setTarget, is what moves the view.
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.setTarget(view);
        animator.start();
    }

    /**
     * Called with the shot target of the tapped basket and its index (0 to 2).
     */
    public final void checkAnswer(PointF target, int index) {
        // Ignores taps until the current shot has finished.
        if (!canAnswer) return;
        canAnswer = false;

        // Stops the question audio before the shot sound plays.
        audioPlayer.stopAndNotify();

        if (isCorrectAnswer(index)) {
            submitAnswer(currentQuestion.getGameId(), true, currentQuestion.getAnswer());
            PointF end = new PointF();
            end.x = target.x;
            // A hit aims a third of a ball's size below the basket point, so the ball ends inside
            // the net.
            end.y = target.y + ballSize / 3f;
            // The hit sound is delayed 550 ms so that it plays near the end of the 800 ms flight.
            rlRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoundEffectPlayer.getInstance().play(22);
                }
            }, 550L);

            ValueAnimator animator = createShotAnimator(thrownBall, end);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // For a hit, end.x was set to target.x, so this branch always takes the fall.
                    // canAnswer stays false until onQuestionShown sets it again.
                    if (end.x == target.x)
                        animateBallFall(thrownBall);
                    else {
                        animateShot(thrownBall, end, end.x < target.x);
                    }
                }
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(800);
            animator.setTarget(thrownBall);
            animator.start();
        } else {
            // A miss records the tapped basket index as the given answer.
            submitAnswer(currentQuestion.getGameId(), false, String.valueOf(index));
            SoundEffectPlayer.getInstance().play(23);
            // The miss point is 55 dp off target.x, so the listener below bounces the ball off
            // toward that side instead of letting it fall.
            PointF end = wrongTargetPoint(target);
            ValueAnimator animator = createShotAnimator(thrownBall, end);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (end.x == target.x)
                        animateBallFall(thrownBall);
                    else {
                        animateShot(thrownBall, end, end.x < target.x);
                    }
                }
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(800);
            animator.setTarget(thrownBall);
            animator.start();
        }
    }


    /**
     * choices must have at most three entries, one per basket; more makes answerViews.get throw.
     * Baskets beyond the choice count are hidden together with their bottoms and tap targets.
     */
    public final void showChoices() {
        // loadImage is given each basket's tap target, so the choice image is shown on the basket.
        int n = choices.size();
        for(int i = 0; i < n; i++) {
            loadImage(answerViews.get(i), choices.get(i));
        }

        for(int i = 0; i < binViews.size(); i++) {
            // The same as i < choices.size(); with two choices, basket 2 is hidden.
            if (i <= choices.size() - 1) {
                binViews.get(i).setVisibility(View.VISIBLE);
                shadowViews.get(i).setVisibility(View.VISIBLE);
                answerViews.get(i).setVisibility(View.VISIBLE);
            } else {
                binViews.get(i).setVisibility(View.GONE);
                shadowViews.get(i).setVisibility(View.GONE);
                answerViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    public final void animateBallFall(ImageView view) {
        // The ball has no layout offset, so its Y equals its translationY; animating translationY
        // from getY() drops it dropDistance from where the shot ended.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getY(), view.getY() + dropDistance);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                thrownBall.setX(ballStartX);
                thrownBall.setY(ballStartY);
                // Resets the ball at once, but waits 1.5 s before advanceQuestion; the wait goes
                // through handler3 so onDestroy can cancel it.
                handler3.postDelayed(() -> toNextRound(), 1500);
            }

            private void toNextRound() {
                advanceQuestion();
            }

        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Built in buildShooterAnimation and stopped in onDestroy.
     */
    public AnimationDrawable shooterAnimation;

    /**
     * The frames are decoded at ivShooter's measured size, so this must run after layout.
     * AnimationDrawable loops by default, giving an 1800 ms cycle.
     */
    public final void buildShooterAnimation() {
        shooterAnimation = new AnimationDrawable();
        shooterAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.basket_ball_game_player_start, ivShooter.getWidth(), ivShooter.getHeight())), 300);
        shooterAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.basket_ball_game_player_ready, ivShooter.getWidth(), ivShooter.getHeight())), 300);
        shooterAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.basket_ball_game_player_start, ivShooter.getWidth(), ivShooter.getHeight())), 1200);
    }

    public final void initDimensions() {
        columnHeight = AppUtils.dpToPx(248);
        columnWidth = AppUtils.dpToPx(151);
        shadowHeight = AppUtils.dpToPx(67);
        shadowWidth = AppUtils.dpToPx(75);
        ballSize = AppUtils.dpToPx(45);

        columnX[0] = AppUtils.dpToPx(60);
        columnX[1] = AppUtils.dpToPx(245);
        columnX[2] = AppUtils.dpToPx(427);

        ballMargin = AppUtils.dpToPx(15);

        dropDistance = AppUtils.dpToPx(100);

        // The ball starts 10 dp to the left of the shooter and half again as far down as the
        // shooter's Y; for example, a Y of 200 gives 300.
        ballStartX = (int) (ivShooter.getX() - AppUtils.dpToPx(10));
        ballStartY = (int) (ivShooter.getY() / 2 + ivShooter.getY());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shooterAnimation != null)
            shooterAnimation.stop();
        // Passing null removes every pending callback and message on handler3.
        handler3.removeCallbacksAndMessages(null);
    }
}
