/*
 * Runs a line-matching game on a container scaled to a 570x330 design area. After the container
 * has been laid out, `layoutContainer` fixes the scale and registers the result listener, and then
 * the current question is played. `onQuestionShown` loads the background image, parses the answer,
 * choice and question strings into scaled values and hands them to `DrawLineView`. It then
 * overlays one outlined box on each source rect and target rect that the view exposes.
 * `DrawLineView` reports back through `StateListener`: a wrong match is submitted and the wrong
 * target box shakes, and `onStart` submits a correct answer and finishes the level.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.callback.StateListener;
import app.util.AnimationHelper;
import app.util.ListUtil;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.DrawLineView;

import java.util.ArrayList;
import java.util.List;

public class Game27Activity extends BaseGameActivity {

    @BindView(R.id.iv_container_bg)
    public ImageView ivContainerBg;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;

    public float scale;

    public List<Float> answerValues = new ArrayList<>();
    public List<PointF> choicePoints = new ArrayList<>();
    /**
     * Boxes for the target-side rects, kept in rect order so an index from `DrawLineView` can
     * select the box to shake.
     */
    public List<ImageView> choiceViews = new ArrayList<>();
    public List<PointF> questionPoints = new ArrayList<>();
    @BindView(R.id.fl_root)
    public RelativeLayout flRoot;
    @BindView(R.id.drawLineView)
    public DrawLineView drawLineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.fragment_game_27);
        setupCutoutDisplay();
        // Posting defers setup until after the first layout pass, when `getHeight` returns the
        // real container height instead of 0.
        flContainer.post(this::initAfterLayout);
    }

    private void initAfterLayout() {
        // This must run before the question is played, because the point parsing in
        // `onQuestionShown` multiplies by `scale`.
        layoutContainer();
        playCurrentQuestion();
    }

    @Override
    public void onQuestionShown() {
        loadImage(ivContainerBg, currentQuestion.getImg());
        answerValues = parseFloats(currentQuestion.getAnswer());
        choicePoints = parsePoints(currentQuestion.getChoice(), scale);
        questionPoints = parsePoints(currentQuestion.getQuestion(), scale);
        drawLineView.setData(answerValues, choicePoints, questionPoints);
        // This runs after `setData` because it reads the rect lists and sizes straight from
        // `drawLineView`.
        addLineRectViews();
    }

    public final void addLineRectViews() {
        List<RectF> leftRects = drawLineView.sourceRects;
        List<RectF> rightRects = drawLineView.targetRects;
        int rectWidth = (int) drawLineView.rectWidth;
        int rectHeight = (int) drawLineView.rectHeight;
        addRectViews(leftRects, rectWidth, rectHeight, null);
        // Source-side boxes are drawn but not kept; only target-side boxes go into `choiceViews`.
        addRectViews(rightRects, rectWidth, rectHeight, choiceViews);
    }

    public final void addRectViews(List<RectF> rectFs, int rectWidth, int rectHeight,
            List<ImageView> views) {
        // A null or empty rect list adds nothing.
        if (ListUtil.isEmpty(rectFs)) {
            return;
        }
        for (int i = 0; i < rectFs.size(); i++) {
            RectF rectF = rectFs.get(i);
            ImageView rectView = new ImageView(this);
            rectView.setBackgroundResource(R.drawable.bg_option_rect);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rectWidth, rectHeight);
            // The box size comes from the layout params, with the rect size truncated to whole
            // pixels. `setX`/`setY` then move the box's top-left corner to the rect's corner
            // inside the container.
            flContainer.addView(rectView, layoutParams);
            rectView.setX(rectF.left);
            rectView.setY(rectF.top);
            if (views != null) {
                views.add(rectView);
            }
        }
    }

    public final void layoutContainer() {
        // Fit the container to a 570x330 design area scaled to its current height
        int maxHeight = flContainer.getHeight();
        // For example, a container height of 660 px gives a scale of 2.0, so the width becomes
        // 1140 px.
        scale = maxHeight / 330f;

        int maxWidth = (int) (570 * scale);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        layoutParams.width = maxWidth;
        layoutParams.height = maxHeight;
        flContainer.requestLayout();

        drawLineView.setScaleConstants(scale);
        drawLineView.setOnGameResultListener(new StateListener() {
            @Override
            public void onStateChanged(boolean state, int rightViewIndex, int leftViewIndex) {
                reportResult(state);
                if (!state) {
                    submitCurrentAnswer(false, null);
                    // `rightViewIndex` indexes `choiceViews`, whose order follows `targetRects`.
                    ImageView errorImageView = choiceViews.get(rightViewIndex);
                    // Shakes the box 10 px to each side of its current x and back, with 150 passed
                    // as the animation's time.
                    AnimationHelper.playTranslateAnimation(errorImageView, 150,
                            new float[]{errorImageView.getX() - 10, errorImageView.getX(),
                                    errorImageView.getX() + 10, errorImageView.getX()});
                }
            }

            @Override
            public void onStart() {
                // `onStart` serves as the completion callback here: the answer counts as correct
                // and the level ends.
                submitCurrentAnswer(true, null);
                finishLevel();
            }
        });
    }
}
