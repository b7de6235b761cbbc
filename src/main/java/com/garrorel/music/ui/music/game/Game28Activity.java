/*
 * Runs a tap-the-cells game on a container scaled to a 570x330 design area. After layout,
 * `layoutContainer` fixes the scale and cell size, and then the current question is played.
 * `onQuestionShown` loads the background, parses the answer indices and the scaled choice points,
 * turns each point into a square cell rect and adds a tappable cell view for each one. A tap on a
 * cell whose index is in the answers turns it green once. When the number of distinct correct taps
 * equals the answer count, the answer is submitted and the level ends after 1.5 s. Any other tap
 * reports and submits a wrong answer and shakes the cell.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.util.AnimationHelper;
import app.util.ListUtil;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;

import java.util.ArrayList;
import java.util.List;

public class Game28Activity extends BaseGameActivity {

    @BindView(R.id.iv_container_bg)
    public ImageView ivContainerBg;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;

    public float scale;
    public List<Float> answerValues = new ArrayList<>();
    public List<PointF> choicePoints = new ArrayList<>();
    public List<ImageView> choiceViews = new ArrayList<>();
    /**
     * One rect per choice point, centred on it, in the same order as `choicePoints`; a cell's list
     * index is what gets checked against the answers.
     */
    public List<RectF> cellRects;
    public float cellWidth;
    public float cellHeight;
    /**
     * Indices of correctly tapped cells, each added at most once.
     */
    public List<Integer> selectedIndices = new ArrayList<>();
    @BindView(R.id.fl_root)
    public RelativeLayout flRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.fragment_game_28);
        setupCutoutDisplay();
        // Deferred until layout so that `getHeight` in `layoutContainer` is nonzero.
        flContainer.post(this::initAfterLayout);
    }

    private void initAfterLayout() {
        layoutContainer();
        playCurrentQuestion();
    }

    @Override
    public void onQuestionShown() {
        loadImage(ivContainerBg, currentQuestion.getImg());
        answerValues = parseFloats(currentQuestion.getAnswer());
        choicePoints = parsePoints(currentQuestion.getChoice(), scale);
        // `toRects` depends on `cellWidth` and `cellHeight`, which are set only in
        // `layoutContainer`.
        cellRects = toRects(choicePoints);
        addChoiceViews();
    }

    public final void addChoiceViews() {
        addRectViews(cellRects, choiceViews);
    }

    public final void addRectViews(List<RectF> rectFS, List<ImageView> views) {
        if (ListUtil.isEmpty(rectFS)) {
            return;
        }
        for (int i = 0; i < rectFS.size(); i++) {
            RectF rectF = rectFS.get(i);
            ImageView cellView = new ImageView(this);
            cellView.setBackgroundResource(R.drawable.bg_cell_rect);
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams((int) cellWidth, (int) cellHeight);
            flContainer.addView(cellView, layoutParams);
            cellView.setX(rectF.left);
            cellView.setY(rectF.top);
            // This copies the loop index for capture by the listener, because `i` changes.
            int finalI = i;
            cellView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAnswerIndex(answerValues, finalI)) {
                        // A repeat tap on an already-green cell returns early, so it neither
                        // reports nor counts twice.
                        if (selectedIndices.contains(finalI)) {
                            return;
                        }
                        reportResult(true);
                        cellView.setBackgroundResource(R.drawable.bg_option_rect_green);
                        selectedIndices.add(finalI);
                        // For example, with answers [0, 3], tapping cell 0 and then cell 3 makes
                        // the size 2 and completes the question.
                        if (selectedIndices.size() == answerValues.size()) {
                            submitCurrentAnswer(true, null);
                            // Leaves the green cell visible for 1.5 s before finishLevel.
                            flRoot.postDelayed(() -> {
                                finishLevel();
                            }, 1500);
                        }
                    } else {
                        reportResult(false);
                        submitCurrentAnswer(false, null);
                        AnimationHelper.playTranslateAnimation(cellView, 150,
                                new float[]{cellView.getX() - 10, cellView.getX(),
                                        cellView.getX() + 10, cellView.getX()});
                    }
                }
            });
            if (views != null) {
                views.add(cellView);
            }
        }
    }


    /**
     * Each float answer is compared with the int index after widening, so an answer of 2.0 matches
     * cell 2. An empty list gives false.
     */
    public final boolean isAnswerIndex(List<Float> answerIndexList, int finalI) {
        boolean isRight = false;
        for (float answer : answerIndexList) {
            if (answer == finalI) {
                isRight = true;
                break;
            }
        }
        return isRight;
    }

    public final List<RectF> toRects(List<PointF> pointFS) {
        List<RectF> rectFs = new ArrayList<>();
        for (PointF p : pointFS) {
            RectF rectF = new RectF();
            // The rect is centred on the point. For example, a point at (100, 80) with scale 2
            // gives a 50 px cell with left 75, top 55, right 125 and bottom 105.
            rectF.left =  p.x - cellWidth / 2f;
            rectF.top = p.y - cellHeight / 2f;
            rectF.right  = rectF.left + cellWidth;
            rectF.bottom = rectF.top + cellHeight;
            rectFs.add(rectF);
        }
        return rectFs;
    }

    public final void layoutContainer() {
        // Fit the container to a 570x330 design area scaled to its current height
        int maxHeight = flContainer.getHeight();
        scale = maxHeight / 330f;

        int maxWidth = (int) (570 * scale);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        layoutParams.width = maxWidth;
        layoutParams.height = maxHeight;
        flContainer.requestLayout();

        // Cells are 25 design units wide and square, so they scale with the container.
        cellWidth = 25 * scale;
        cellHeight = cellWidth;
    }
}
