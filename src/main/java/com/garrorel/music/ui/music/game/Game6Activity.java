/*
 * Runs a drag-to-match round. A background image is sized to a fixed 588 by 123 ratio, and dashed
 * frames are placed over it from the question's frame list. The question's choices appear below it
 * in shuffled order as draggable options. Setup runs as a chain: onCreate posts the sizing and the
 * first question, onQuestionShown rebuilds the frames and then the options, and prepareOptions
 * posts again so hit areas are measured from frames that have been laid out. frameViews and the
 * check models share one index, which is also each choice's original position, and finishedCount
 * counts correct drops until every frame is filled.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.CheckModel;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.DragBackFrameLayoutV2;
import com.google.android.flexbox.FlexboxLayout;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Game6Activity extends BaseGameActivity {

    @BindView(R.id.fl_meteor_root)
    public FrameLayout flRoot;

    @BindView(R.id.fl_meteor_meteor_plate)
    public FrameLayout flContainer;

    @BindView(R.id.iv_meteor_background)
    public ImageView ivContainerBg;

    @BindView(R.id.flex_meteor_options)
    public FlexboxLayout flexContent;

    @BindView(R.id.tv_meteor_question)
    public TextView tvQuestion;

    /**
     * Set by sizeBackground; sizeScale is handed to parseRects to turn the question's frame values
     * into this screen's sizes.
     */
    public int containerWidth, containerHeight;
    public float sizeScale;

    /**
     * Frame geometry for the current question, rebuilt on every question; its size is the number
     * of right drops needed to finish the round.
     */
    public List<RectF> frameRects = new ArrayList<>();
    /**
     * Dashed frame views now in flContainer, in the same order as frameRects, so position i is
     * also check model i and the choice whose original index is i.
     */
    public List<ImageView> frameViews = new ArrayList<>();

    public int finishedCount;
    public List<String> choices = new ArrayList<>();
    public List<CheckModel> checkModels = new ArrayList<>();

    /**
     * Choices paired with their original indexes, kept in the random order they are displayed.
     */
    public List<ShuffledOption> shuffledOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_6);
        ButterKnife.bind(this);

        // Deferred so ivContainerBg has a real width. Sizing must come before the first question
        // because parseRects reads sizeScale, which is still 0 until sizeBackground runs.
        flRoot.post(new Runnable() {
            @Override
            public void run() {
                sizeBackground();

                playCurrentQuestion();
            }
        });
    }

    @Override
    public void onQuestionShown() {
        // Reset per question; otherwise right drops from the last round would trigger the advance
        // early.
        finishedCount = 0;

        flexContent.removeAllViews();
        tvQuestion.setText(currentQuestion.getQuestion());
        frameRects = parseRects(currentQuestion.getFrames(), sizeScale);

        // Frames must exist before prepareOptions, whose posted step measures them to build the
        // hit areas.
        createFrames();
        prepareOptions();
    }

    @Override
    public void layoutVoiceButton(FrameLayout.LayoutParams layoutParams) {
        layoutBottomRight(layoutParams);
    }

    public final void prepareOptions() {
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        shuffledOptions.clear();
        // index keeps the choice's position before shuffling, so each option is tied to its frame
        // however it is displayed.
        for (int index = 0; index < choices.size(); index++) {
            ShuffledOption shuffledOption = new ShuffledOption();
            shuffledOption.text = choices.get(index);
            shuffledOption.index = index;
            shuffledOptions.add(shuffledOption);
        }
        Collections.shuffle(shuffledOptions);

        // Posted so the frame views just added by createFrames can be laid out before their screen
        // positions and sizes are read.
        flRoot.post(new Runnable() {
            @Override
            public void run() {
                checkModels = buildCheckModels();

                addOptionViews();
            }
        });
    }

    public final void addOptionViews() {
        for (int i = 0; i < shuffledOptions.size(); i++) {
            View optionView = View.inflate(activityContext, R.layout.item_game6_option, null);
            DragBackFrameLayoutV2 dragBackLayout = optionView.findViewById(R.id.fl_drag_pressable);
            View darkView = optionView.findViewById(R.id.v_drag_dark);

            ImageView ivOption = optionView.findViewById(R.id.iv_meteor_drag_option);
            final String optionText = shuffledOptions.get(i).text;
            loadImage(ivOption, shuffledOptions.get(i).text);

            // Each option receives every hit area together with its own original choice index;
            // recordOrigin runs after setModels and before the view is added to flexContent.
            dragBackLayout.setCanClick(true);
            dragBackLayout.setModels(checkModels, shuffledOptions.get(i).index);
            dragBackLayout.recordOrigin();

            flexContent.addView(optionView);

            dragBackLayout.setOnIncludeListener(new DragBackFrameLayoutV2.OnIncludeListener() {

                @Override
                public void onPressed() {
                    // The dark overlay is hidden while the option is pressed and shown again once
                    // onBackFinished fires.
                    darkView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onBackFinished() {
                    darkView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnswered(boolean right, int index) {
                    reportResult(right);

                    // On a right drop, index picks both the check model and the frame view, so
                    // those two lists must stay aligned. The frame then shows the option's image
                    // through loadImage.
                    if (right) {
                        checkModels.get(index).isFinish = true;

                        ImageView imageView = frameViews.get(index);
                        loadImage(imageView, optionText);

                        // When the count reaches the frame total, for example the third right drop
                        // with three frames, the next question starts after 800 ms.
                        if (++finishedCount == frameRects.size()) {
                            flRoot.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    advanceQuestion();
                                }
                            }, 800);
                        }
                    }

                    // Runs for right and wrong drops alike, after the local state above has been
                    // updated.
                    submitCurrentAnswer(right, null);
                }
            });
        }
    }

    //加载背景图，并按frames重新生成虚线框
    public final void createFrames() {
        loadImage(ivContainerBg, currentQuestion.getImg());

        // Frames from the previous question are taken out of flContainer before the new set is
        // built, so they do not pile up across questions.
        for (int i = 0; i < frameViews.size(); i++) {
            flContainer.removeView(frameViews.get(i));
        }

        frameViews.clear();
        for (int i = 0; i < frameRects.size(); i++) {
            ImageView imageView = createFrameView(frameRects.get(i));
            frameViews.add(imageView);
        }
    }

    public final ImageView createFrameView(RectF rect) {
        ImageView frameView = new ImageView(this);
        frameView.setBackgroundResource(R.drawable.shape_drashed_line);

        // The parsed rect's right and bottom are used as width and height, while left and top
        // become x and y. For example, a rect (10, 20, 60, 40) gives a 60 by 40 frame placed at
        // (10, 20).
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) rect.right, (int) rect.bottom);
        flContainer.addView(frameView, frameLayoutParams);

        frameView.setX(rect.left);
        frameView.setY(rect.top);
        return frameView;
    }

    public final List<CheckModel> buildCheckModels() {
        List<CheckModel> checkModels = new ArrayList<>();
        int[] location = new int[2];

        for (int i = 0; i < frameViews.size(); i++) {
            frameViews.get(i).getLocationOnScreen(location);
            RectF rectF = new RectF();
            // The hit area starts 15 px above and to the left of the frame, but its right and
            // bottom land on the frame's own edges. A 50 by 40 frame at screen (100, 200) gives
            // left 85, top 185, right 150, bottom 240.
            rectF.left = location[0] - 15;
            rectF.top = location[1] - 15;
            rectF.right = rectF.left + frameViews.get(i).getWidth() + 15;
            rectF.bottom = rectF.top + frameViews.get(i).getHeight() + 15;

            CheckModel checkModel = new CheckModel();
            checkModel.rectF = rectF;
            checkModels.add(checkModel);
        }

        return checkModels;
    }

    //背景图按588*123的比例缩放
    public final void sizeBackground() {
        containerWidth = ivContainerBg.getWidth();
        // The width drives the scale; for example, a 1176 px wide image gives scale 2.0 and height
        // 246.
        sizeScale = containerWidth / 588.0F;
        containerHeight = (int) (sizeScale * 123.0F);
        ViewGroup.LayoutParams layoutParams = ivContainerBg.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = containerHeight;
    }

    /**
     * Holds one choice string and its position in the parsed choice list.
     */
    public static class ShuffledOption {
        public int index;
        public String text;
    }

}
