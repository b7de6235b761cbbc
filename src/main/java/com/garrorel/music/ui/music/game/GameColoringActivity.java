/*
 * Runs a finger-colouring round. For each question it builds one backgrounded ColoringItemLayout
 * per title in layoutOption, plus a hidden highlight on layoutDrawingBoard for each four-number
 * frame. onMove reveals the highlight under the finger. onResult records the answer and, on a
 * correct drop, overlays the choice image and moves on after the last target. optionViews and
 * overlayViews together carry the board views that initOptions removes when the next question
 * starts.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.ColoringDragImageView;
import com.garrorel.music.ui.view.ColoringItemLayout;

import app.util.ResourceHelper;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手指涂色
 */

public class GameColoringActivity extends BaseGameActivity implements ColoringDragImageView.DragListener {

    @BindView(2131296825)
    public FrameLayout layoutDrawingBoard;

    @BindView(2131296822)
    public LinearLayout layoutOption;

    @BindView(2131296578)
    public ImageView ivQuestion;

    /**
     * Maps each open target rectangle, offset by the board's left and top within its parent, to
     * the highlight drawn over it. Keys compare by value, and answered entries are removed.
     */
    public HashMap<RectF, View> optionViews = new HashMap<>();

    /**
     * Answer images laid over the board; the next initOptions removes them along with the
     * still-mapped highlights.
     */
    private final List<View> overlayViews = new ArrayList<>();

    /**
     * Answer image sources, indexed like titles and read by onResult.
     */
    public List<String> choices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(2131492914);
        setupCutoutDisplay();
        // Posted so the board is measured first; a zero width would give scale 0 and empty target
        // rectangles.
        layoutDrawingBoard.post(() -> playCurrentQuestion());
    }

    /**
     * Builds one item per title, reading questions and frames at the same index, so those lists
     * must be at least as long as titles.
     */
    public final void initOptions() {
        layoutOption.removeAllViews();
        for (View view : optionViews.values()) {
            layoutDrawingBoard.removeView(view);
        }
        optionViews.clear();
        for (View view : overlayViews) {
            layoutDrawingBoard.removeView(view);
        }
        overlayViews.clear();
        int actualBackWidth = layoutDrawingBoard.getWidth();
        // Frames use a 240-unit-wide space. For example, a 480 px board gives scale 2, so frame
        // "5,5,50,25" becomes a 100 by 50 px rectangle whose corner sits 10 px in from the board's
        // left and top.
        float scale = (float) (actualBackWidth) / 240f;//获取比例值

        final RectF rectFTotal = new RectF(layoutDrawingBoard.getLeft(), layoutDrawingBoard.getTop(), layoutDrawingBoard.getLeft() + actualBackWidth, layoutDrawingBoard.getTop() + layoutDrawingBoard.getHeight());

        List<String> titles = JsonUtil.parseList(currentQuestion.titles, String.class);
        List<String> questions = JsonUtil.parseList(currentQuestion.getQuestion(), String.class);
        List<String> frames = JsonUtil.parseList(currentQuestion.getFrames(), String.class);

        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);

        for (int i = 0; i < titles.size(); i++) {
            ColoringItemLayout layout = new ColoringItemLayout(activityContext);
            layout.setBackground(ResourceHelper.getDrawable(2131230841));
            // Every item gets the same size and bottom margin, with no special spacing for the
            // first or last.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131165462), getResources().getDimensionPixelSize(2131165665));
            params.bottomMargin = getResources().getDimensionPixelSize(2131165347);
            layout.setLayoutParams(params);
            layout.setOnIncludeListener(this);

            String drawableUrl = questions.get(i);

            layout.setItem(drawableUrl, i, rectFTotal, getOptionDrawable(titles.get(i)));

            String option = frames.get(i);
            // Blank frames, and frames that don't split into exactly four parts, leave the item
            // without a target. Non-integer parts throw NumberFormatException.
            if (!TextUtils.isEmpty(option)) {
                String[] datas = option.split(",");
                if (datas.length == 4) {
                    float l = Integer.parseInt(datas[0]) * scale + rectFTotal.left;
                    float t = Integer.parseInt(datas[1]) * scale + rectFTotal.top;
                    float r = l + Integer.parseInt(datas[2]) * scale;
                    float b = t + Integer.parseInt(datas[3]) * scale;

                    RectF rectFOption = new RectF(l, t, r, b);//当前选项的答案区域

                    //根据选项的数据源生成选项
                    View optionView = new View(activityContext);
                    optionView.setBackgroundColor(ResourceHelper.getColor(2131099724));
                    LinearLayout.LayoutParams paramsOption = new LinearLayout.LayoutParams((int) (rectFOption.right - rectFOption.left), (int) (rectFOption.bottom - rectFOption.top));

                    // The position is relative to the board, so it leaves out the left and top
                    // offset that the key rectangle includes.
                    optionView.setX(Float.parseFloat(datas[0]) * scale);
                    optionView.setY(Float.parseFloat(datas[1]) * scale);
                    optionView.setVisibility(View.INVISIBLE);
                    optionViews.put(rectFOption, optionView);
                    Log.i("TTT", "当前选项的的答案区域：l = " + rectFOption.left + " t = " + rectFOption.top + " r = " + rectFOption.right + " b = " + rectFOption.bottom);

                    layout.setOptionRange(rectFOption);

                    layoutDrawingBoard.addView(optionView, paramsOption);
                }
            }
            layoutOption.addView(layout);
        }
    }

    /**
     * Title values "1" to "4" pick an item icon. Any other value falls back to the same drawable
     * as "1", and null throws from the string switch.
     */
    public final Drawable getOptionDrawable(String index) {
        switch (index) {
            case "1":
                return ResourceHelper.getDrawable(2131231019);
            case "2":
                return ResourceHelper.getDrawable(2131231018);
            case "3":
                return ResourceHelper.getDrawable(2131231020);
            case "4":
                return ResourceHelper.getDrawable(2131231017);
            default:
                return ResourceHelper.getDrawable(2131231019);
        }
    }

    /**
     * True once the rectangle has been answered and left optionViews, false while it is still
     * open.
     */
    @Override
    public boolean isInOptionArea(RectF rectF) {
        return !optionViews.containsKey(rectF);
    }

    @Override
    public void onMove(MotionEvent event) {
        for (Map.Entry<RectF, View> entry : optionViews.entrySet()) {
            // Uses the event's raw screen position, so at most the highlights containing the
            // finger are visible at a time.
            if (entry.getKey().contains(event.getRawX(), event.getRawY())) {
                entry.getValue().setVisibility(View.VISIBLE);
            } else {
                entry.getValue().setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onRelease() {
        // When the drag ends, every remaining highlight is hidden but still takes up its space.
        for (Map.Entry<RectF, View> entry : optionViews.entrySet()) {
            entry.getValue().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResult(boolean allow, RectF rectF, int index) {
        audioPlayer.stopAndNotify();
        reportResult(allow);
        submitAnswer(currentQuestion.getGameId(), allow, currentQuestion.getQuestion());
        if (allow) {
            optionViews.remove(rectF);

            //加载图片显示
            ImageView imageView = new ImageView(activityContext);
            // With no choice at this index, an empty ImageView is still added and tracked.
            if (!ListUtil.isEmpty(choices) && index < choices.size()) {
                loadImage(imageView, choices.get(index));
            }

            imageView.setLayoutParams(new ViewGroup.LayoutParams(layoutDrawingBoard.getWidth(), layoutDrawingBoard.getHeight()));
            layoutDrawingBoard.addView(imageView);
            overlayViews.add(imageView);

            // Skips marking when index is beyond the listed items.
            if (index < layoutOption.getChildCount()) {
                ((ColoringItemLayout) layoutOption.getChildAt(index)).addBackgroundView();
            }

            // With two targets, the second correct drop empties the map and advanceQuestion runs
            // after 1000 ms.
            if (optionViews.size() == 0) {
                handler.postDelayed(() -> advanceQuestion(), 1000);
            }
        }
    }

    @Override
    public void onQuestionShown() {
        loadImage(ivQuestion, currentQuestion.getImg());
        initOptions();
    }
}
