/*
 * Runs a line-matching question on a DrawLineView inside a container scaled from its measured
 * height to a fixed design size. After layout, setupContainer sets scale and hooks up the line
 * view's result listener. onQuestionShown then parses the choices, the answers and the scaled
 * points, passes them to the line view, and places cover images over its source and target rects
 * plus a speaker icon above each target. Tapping a speaker plays that choice; a wrong match shakes
 * the matching target cover, and the listener's onStart submits a correct result and ends the
 * level.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.DrawLineView;

import app.callback.StateListener;
import app.util.AnimationHelper;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class Game33Activity extends BaseGameActivity {
    /**
     * Container height divided by 330, used for the container width and for scaling the parsed
     * points.
     */
    public float scale;

    /**
     * Float values parsed from the question's answer field and handed to drawLineView.
     */
    public List<Float> answers = new ArrayList<>();

    public List<String> choices = new ArrayList<>();

    public List<PointF> framePoints = new ArrayList<>();

    public List<PointF> questionPoints = new ArrayList<>();

    /**
     * Covers over the target rects in target order, so an index from onStateChanged selects the
     * cover to shake.
     */
    public List<ImageView> answerViews = new ArrayList<>();

    /**
     * One icon per target rect; tapping icon i plays choices.get(i).
     */
    public List<ImageView> speakerViews = new ArrayList<>();

    @BindView(2131296422)
    public DrawLineView drawLineView;

    @BindView(2131296517)
    public FrameLayout flContainer;

    @BindView(2131296535)
    public RelativeLayout flRoot;

    @BindView(2131296660)
    public ImageView ivContainerBg;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateContent(2131492910);
        bindViews();
        // Posted so that flContainer has its measured height when setupContainer reads it.
        flContainer.post(() -> initLayout());
    }

    private void initLayout() {
        // Sets scale, which parsePoints in onQuestionShown reads. It is 0 until this runs.
        setupContainer();
        setFrameAnimation(createSpeakerAnimation());
        playCurrentQuestion();
    }

    public final void addCoverViews(List<RectF> rects, int width, int height, List<ImageView> createdViews) {
        // Nothing is added when ListUtil.isEmpty reports the list empty.
        if (ListUtil.isEmpty(rects)) {
            return;
        }
        for (int i = 0; i < rects.size(); i++) {
            RectF rectF = rects.get(i);
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(2131231277);
            // Every cover takes the line view's rect size and is placed at its rect's top-left
            // corner.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            flContainer.addView(imageView, layoutParams);
            imageView.setX(rectF.left);
            imageView.setY(rectF.top);
            // Callers pass null when they don't need the created views.
            if (createdViews != null) {
                createdViews.add(imageView);
            }
        }
    }

    // Places a speaker icon above each answer rect; clicking it plays that choice.
    public final void addSpeakerViews(int width, List<RectF> rects) {
        if (ListUtil.isEmpty(rects)) {
            return;
        }
        for (int i = 0; i < rects.size(); i++) {
            RectF rectF = rects.get(i);
            ImageView imageView = new ImageView(this);
            speakerViews.add(imageView);
            imageView.setImageDrawable(getDefaultFrame());
            float baseWidth = width;
            // The icon is 1.6 times the rect width; x = left + 0.5w - 0.8w centers it over the
            // rect, and y puts its bottom edge 15 px above the rect. For w = 100, a 160 px icon
            // sits at left - 30, top - 175.
            float size = 1.6F * baseWidth;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) size, (int) size);
            flContainer.addView(imageView, layoutParams);
            imageView.setX(rectF.left + baseWidth / 2.0F - 0.8F * baseWidth);
            imageView.setY(rectF.top - 15.0F - size);
            // Copy of the loop index that the click listener can capture.
            int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playChoice(index);
                }
            });
        }
    }

    public final void createItemViews() {
        DrawLineView drawLineView = this.drawLineView;
        List<RectF> list = drawLineView.sourceRects;
        List<RectF> list2 = drawLineView.targetRects;
        int width = (int) drawLineView.rectWidth;
        int height = (int) drawLineView.rectHeight;
        // Source covers aren't kept; only target covers go into answerViews for the shake.
        addCoverViews(list, width, height, null);
        addCoverViews(list2, width, height, answerViews);
        addSpeakerViews(width, list2);
    }

    public final AnimationDrawable createSpeakerAnimation() {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // Three frames of 300 ms each, giving the speaker icon its playing animation.
        animationDrawable.addFrame(ResourceHelper.getDrawable(2131231179), 300);
        animationDrawable.addFrame(ResourceHelper.getDrawable(2131231180), 300);
        animationDrawable.addFrame(ResourceHelper.getDrawable(2131231181), 300);
        return animationDrawable;
    }

    // Scales the container to a 570x330 design size based on its measured height.
    public final void setupContainer() {
        int height = flContainer.getHeight();
        // For example, a measured height of 660 px gives scale 2.0, so the width becomes 1140 px
        // and the height stays 660.
        scale = height / 330.0F;
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        layoutParams.width = (int) (570.0f * scale);
        layoutParams.height = height;
        flContainer.requestLayout();
        // The line view gets the same scale so that its geometry matches the resized container.
        drawLineView.setScaleConstants(scale);
        drawLineView.setOnGameResultListener(new StateListener() {
            @Override
            public void onStart() {
                // Submits the whole question as correct and ends the level.
                submitCurrentAnswer(true, null);
                finishLevel();
            }

            @Override
            public void onStateChanged(boolean correct, int index, int target) {
                // Every result is reported; only wrong ones are also submitted and animated.
                reportResult(correct);
                if (correct) {
                    return;
                }
                submitCurrentAnswer(false, null);
                ImageView imageView = answerViews.get(index);
                // Shakes the cover sideways through x - 10, x, x + 10 and back to x over 150 ms.
                AnimationHelper.playTranslateAnimation(imageView, 150, new float[]{imageView.getX() - 10.0f, imageView.getX(), imageView.getX() + 10.0f, imageView.getX()});
            }
        });
    }

    public final void playChoice(int index) {
        pauseAudio();
        // Resets every speaker to its still frame first, so that only the tapped one animates.
        for (int i = 0; i < speakerViews.size(); i++) {
            ImageView imageView = speakerViews.get(i);
            imageView.setImageDrawable(getDefaultFrame());
        }
        setAnimationTarget(speakerViews.get(index));
        playVoice(choices.get(index));
    }

    @Override
    public void onQuestionShown() {
        loadImage(ivContainerBg, currentQuestion.getImg());
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        answers = parseFloats(currentQuestion.getAnswer());
        // Points are multiplied by scale, which initLayout must already have set; until then it is
        // 0.
        framePoints = parsePoints(currentQuestion.getFrames(), scale);
        questionPoints = parsePoints(currentQuestion.getQuestion(), scale);
        // Covers and speakers are built from the line view's rects only after setData has received
        // this question's points.
        drawLineView.setData(answers, framePoints, questionPoints);
        createItemViews();
    }
}
