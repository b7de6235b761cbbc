/*
 * Runs a three-choice picture quiz as a gold-mining scene. After the root is laid out, it sizes
 * the scene and maps the option images to indexes 0-2. It then computes where a gold bead starts
 * on each option and where the cart is, and starts the looping miner animation. Each shown
 * question fills the options from a JSON list of image paths and enables answering once their
 * scale-in ends. Tapping the right index disables answering; after 800 ms the bead flies to the
 * cart, a progress bead for the question is revealed, and the base class moves on.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.util.AnimationHelper;
import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads or sets the base-class members currentQuestion, questionIndex, audioPlayer, screenWidth
 * and screenHeight, which this class does not declare.
 */
public class GameMiningGoldActivity extends BaseGameActivity {
    @BindView(R.id.iv_role)
    public ImageView ivRole;
    @BindView(R.id.iv_gold_1)
    public ImageView ivGold1;
    @BindView(R.id.iv_gold_2)
    public ImageView ivGold2;
    @BindView(R.id.iv_gold_3)
    public ImageView ivGold3;
    @BindView(R.id.iv_gold_4)
    public ImageView ivGold4;
    @BindView(R.id.iv_gold_5)
    public ImageView ivGold5;
    @BindView(R.id.iv_gold)//从选项飞到小车上的黄金珠
    public ImageView ivGold;
    @BindView(R.id.iv_option_left)
    public ImageView ivOptionLeft;
    @BindView(R.id.iv_option_center)
    public ImageView ivOptionCenter;
    @BindView(R.id.iv_option_right)
    public ImageView ivOptionRight;
    @BindView(R.id.fl_car_group)
    public FrameLayout flCarGroup;
    /**
     * Built once in setupRoleAnimation from three scaled frames and set as ivRole's image.
     */
    public AnimationDrawable roleAnimation;//挖矿角色帧动画
    /**
     * Target point for the flying bead: the car group's horizontal middle, 30 dp above its top
     * edge. It stays null until computeTargetPoints runs.
     */
    public Point carPoint;
    /**
     * Filled in setupOptions. Entry i is revealed when question i is answered correctly, so there
     * are slots for five questions.
     */
    public ImageView[] goldViews = new ImageView[5];//用于显示金币圆珠的ImageView
    /**
     * Position in this array is the option's answer index (0 left, 1 center, 2 right), matching
     * the number stored as the question's answer.
     */
    public ImageView[] optionViews = new ImageView[3];//三个图片选项
    public List<String> imagePaths;//图片路径列表
    /**
     * Filled in computeTargetPoints in the same left, center, right order as optionViews, so
     * goldPoints.get(index) is the bead's start for the tapped option.
     */
    public List<Point> goldPoints = new ArrayList<>();//在每个选项上要显示的金币圆珠的位置
    @BindView(R.id.tv_test_title)
    public YuantiTextView tvTestTitle;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * Carries the delayed post made after a correct answer; pending posts are removed in
     * onDestroy.
     */
    public Handler handler1=new Handler();
    /**
     * Becomes true when an option's scale-in ends and false again on a correct answer. A wrong
     * answer leaves it true, so another option can be tried.
     */
    public boolean answerable;//用户单机选项按钮可以响应

    @Override
    public void layoutVoiceButton(FrameLayout.LayoutParams layoutParams) {
        // Delegates placement of the base class's voice button to its bottom-right helper.
        layoutBottomRight(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_mining_gold);
        ButterKnife.bind(this);
        setupCutoutDisplay();
        // Deferred until rlRoot has been laid out, because the setup below reads view sizes that
        // are zero before the first layout pass.
        rlRoot.post(() -> initAfterLayout());
    }

    private void initAfterLayout() {
        // Stores the measured root size in the base-class fields for use by the rest of the game.
        screenHeight = rlRoot.getHeight();
        screenWidth = rlRoot.getWidth();
        setupOptions();
        // Posted so the car group's new bottom margin is laid out before its position is read.
        rlRoot.post(() -> computeTargetPoints());
        // Runs in the same pass after setupOptions, so ivRole already has the measured size that
        // the frames are scaled to.
        setupRoleAnimation();
        playCurrentQuestion();
    }

    /**
     * 调整角色和小车的位置，并为三个选项设置点击事件
     */
    public final void setupOptions() {
        RelativeLayout.LayoutParams ivRoleParams = (RelativeLayout.LayoutParams) ivRole.getLayoutParams();
        ivRoleParams.bottomMargin=scaleByHeight(23);
        RelativeLayout.LayoutParams carParams = (RelativeLayout.LayoutParams) flCarGroup.getLayoutParams();
        carParams.bottomMargin=scaleByHeight(22);
        ivRole.requestLayout();
        goldViews[0] = ivGold1;
        goldViews[1] = ivGold2;
        goldViews[2] = ivGold3;
        goldViews[3] = ivGold4;
        goldViews[4] = ivGold5;

        optionViews[0] = ivOptionLeft;
        optionViews[1] = ivOptionCenter;
        optionViews[2] = ivOptionRight;

        // index is copied into a final local so that each lambda captures its own value 0, 1 or 2
        // rather than the loop variable.
        for (int i = 0; i < optionViews.length; i++) {
            final int index = i;
            optionViews[i].setOnClickListener(v -> onOptionClick(index, v));
        }

    }

    /**
     * Ignored while answerable is false, for example during the scale-in or after a correct tap.
     * Any playing audio is stopped first. The chosen index is reported as a string, so tapping the
     * center option submits "1".
     */
    public final void checkAnswer(int index) {
        if (!answerable){
            return;
        }
        audioPlayer.stopAndNotify();
        if (isCorrectAnswer(index)) {
            answerable = false;
            recordScore(true,currentQuestion.getGameId());
            submitAnswer(currentQuestion.getGameId(),true,String.valueOf(index));
            // The 800 ms pause comes before the bead flight; onDestroy removes this post if the
            // activity goes away in the meantime.
            handler1.postDelayed(()->onAnswerDelayed(index),800);
        } else {

            recordScore(false,currentQuestion.getGameId());
            submitAnswer(currentQuestion.getGameId(),false,String.valueOf(index));
            // A wrong tap passes the tapped option to the helper with duration 150 and offsets
            // -20, 0, 20, 0, and answering stays enabled.
            AnimationHelper.playTranslateAnimation(optionViews[index],
                    150, new float[]{-20.0F, 0.0F, 20.0F, 0.0F});

        }
    }

    private void onAnswerDelayed(int index) {
        animateGoldToSlot(index);
    }

    /**
     * The view argument is unused; only the index captured in setupOptions matters.
     */
    private void onOptionClick(int index, View view) {
        checkAnswer(index);
    }

    /**
     * 黄金珠从选项处飞到小车上后消失，并显示当前题目对应的金币
     *
     * @param index
     */
    public final void animateGoldToSlot(final int index) {
        //将黄金珠放回选项上

        ivGold.setX(goldPoints.get(index).x);
        ivGold.setY(goldPoints.get(index).y);
        // createFlyAnimator reads ivGold's current position as its start, so the bead must be
        // placed on the option before the set is built.
        AnimatorSet animatorSet = createFlyAnimator(ivGold);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The bead becomes visible only when the flight begins, so it is never seen
                // waiting on the option.
                ivGold.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivGold.setVisibility(View.INVISIBLE);
                // questionIndex selects the progress bead, and goldViews has five entries, so it
                // must be 0-4 here. It is read before advanceQuestion is called.
                goldViews[questionIndex].setVisibility(View.VISIBLE);
                advanceQuestion();
            }
        });
        animatorSet.start();
    }

    public final boolean isCorrectAnswer(int index) {
        // The answer text must be the option's index as a decimal string, for example "2" for the
        // right option; non-numeric text makes parseInt throw NumberFormatException.
        return Integer.parseInt(currentQuestion.getAnswer())==index;
    }

    /**
     * 从当前位置飞到小车并旋转两圈的动画
     *
     * @param imageView 要飞到小车上的视图
     */
    public final AnimatorSet createFlyAnimator(View imageView) {
        // Start values come from getX and getY, so the view must already be placed. Movement on x
        // and y and a 720-degree rotation (two full turns) all run together for 300 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, imageView.getX(), this.carPoint.x);
        animator1.setDuration(300);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, imageView.getY(), this.carPoint.y);
        animator2.setDuration(300);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0, 360 * 2);
        animator3.setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);
        return animatorSet;
    }
    public final AnimatorSet createScaleInAnimator(View view) {
        // Grows the view from zero to full size on both axes together over 500 ms, around the
        // view's pivot.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0,1);
        animator1.setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0, 1);
        animator2.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        return animatorSet;
    }
    /**
     * 计算小车的位置，以及三个选项上黄金珠的起飞位置
     */
    public final void computeTargetPoints() {
        int halfWidth = AppUtils.dpToPx(45);
        carPoint = new Point();
        // The cart point is the car group's horizontal center and 30 dp above its top edge; for
        // example, a car group at x 400, width 200, y 900 gives (500, 900 minus 30 dp).
        carPoint.y = (int) flCarGroup.getY() - AppUtils.dpToPx(30);
        carPoint.x = (int) (flCarGroup.getX() + flCarGroup.getWidth() / 2.0F);

        Point point0 = new Point();
        // Puts the bead's bottom level with the left option's bottom, and all three points reuse
        // this y.
        point0.y = (int) (ivOptionLeft.getY() + ivOptionLeft.getHeight() - ivGold.getHeight());
        // The x value centers the bead on the option: an option at x 100 with width 200 and a bead
        // width of 40 gives 100 + 100 - 20 = 180.
        point0.x = (int) (ivOptionLeft.getX() + ivOptionLeft.getWidth() / 2.0F - ivGold.getWidth() / 2.0F);
        goldPoints.add(point0);

        Point point1 = new Point();
        point1.y = point0.y;
        point1.x = (int) (ivOptionCenter.getX() + ivOptionCenter.getWidth() / 2.0F - ivGold.getWidth() / 2.0F);
        goldPoints.add(point1);

        Point point2 = new Point();
        point2.y = point0.y;
        point2.x = (int) (ivOptionRight.getX() + ivOptionRight.getWidth() / 2.0F - ivGold.getWidth() / 2.0F);
        goldPoints.add(point2);

    }

    @Override
    public void onQuestionShown() {
        // Each time the base class reports a shown question, the options are reloaded from
        // currentQuestion.
        loadQuestion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending 800 ms callback so onAnswerDelayed cannot animate the views of a
        // destroyed activity.
        handler1.removeCallbacksAndMessages(null);
        handler1=null;
    }

    /**
     * 创建挖矿角色的帧动画
     */
    public final void setupRoleAnimation() {
        roleAnimation = new AnimationDrawable();
        // Frames are decoded scaled to ivRole's current size, so the view must already be laid
        // out. Frame 1 shows for 300 ms, frame 2 for 300 ms, then frame 1 again for 1200 ms, an
        // 1800 ms cycle that repeats because the drawable is not set to one-shot.
        roleAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.loadScaledBitmap(getResources(), R.drawable.mining_anime_1, ivRole.getWidth(),ivRole.getHeight())), 300);
        roleAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.loadScaledBitmap(getResources(), R.drawable.mining_anime_2,ivRole.getWidth(),ivRole.getHeight())), 300);
        roleAnimation.addFrame(new BitmapDrawable(getResources(), BitmapUtils.loadScaledBitmap(getResources(), R.drawable.mining_anime_1,ivRole.getWidth(),ivRole.getHeight())), 1200);
        ivRole.setImageDrawable(roleAnimation);
        roleAnimation.start();
    }

    /**
     * 解析选项图片路径，显示题目并展示选项
     */
    public void loadQuestion() {
        // choice holds a JSON array of image path strings, one per option, in left-to-right order.
        imagePaths = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        // Parentheses are removed from the question text, so "(Pick the picture)" is shown as
        // "Pick the picture".
        String content=currentQuestion.getQuestion().replace("(","").replace(")","");
        tvTestTitle.setText(content);
        showOptions();
    }

    /**
     * 显示选项图片并播放缩放动画，动画结束后允许作答
     */
    public final void showOptions() {

        // Each option with a matching path gets its image and a scale-in; with only two paths, the
        // right option becomes GONE. Every started animation sets answerable when it ends, so
        // answering opens as soon as the first one finishes. With an empty list no animation runs,
        // and answerable keeps its previous value.
        for (int i = 0; i < optionViews.length; i++) {
            if (i < imagePaths.size()) {
                optionViews[i].setVisibility(View.VISIBLE);
                // decodeFile returns null when the file cannot be decoded, which leaves the option
                // showing no image.
                optionViews[i].setImageBitmap(BitmapFactory.decodeFile(resolveFilePath(imagePaths.get(i))));
                AnimatorSet set=createScaleInAnimator(optionViews[i]);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        answerable=true;
                    }
                });
                set.start();
            } else {
                optionViews[i].setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R.id.tv_left)
    public void onClick() {
        finish();
    }
}
