/*
 * Runs a finger-colouring round. Each question's JSON lists become draggable ColoringItemLayout
 * items in layoutOption, plus one hidden highlight view on layoutDrawingBoard for each four-number
 * frame. While the user drags, onMove shows the highlight under the finger. onResult reports the
 * answer, paints the choice image over the board and advances once every target is filled.
 * initOptions reads the board's size, so it only gives usable rectangles after the board has been
 * laid out.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

public class GameColoring2Activity extends BaseGameActivity implements ColoringDragImageView.DragListener {

    @BindView(2131296825)
    public FrameLayout layoutDrawingBoard;

    @BindView(2131296822)
    public LinearLayout layoutOption;

    @BindView(2131296578)
    public ImageView ivQuestion;


    /**
     * Maps each open target rectangle to its highlight view. The rectangle is in the board
     * parent's coordinates, offset by the board's left and top. RectF compares by value, so two
     * identical frames share one key.
     */
    public HashMap<RectF, View> optionViews = new HashMap<>();

    /**
     * Holds every highlight and answer image added to the board for the current question. It is
     * kept apart from optionViews because answered entries leave that map while their views stay
     * on the board.
     */
    private final List<View> addedBoardViews = new ArrayList<>();

    /**
     * Answer image sources for the current question, indexed like titles; onResult reads them by
     * item index.
     */
    public List<String> choices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(2131492915);
        setupCutoutDisplay();
        // The first question is deferred with post so the board has been measured. Before layout
        // getWidth is 0, which makes scale 0 and every target rectangle empty.
        layoutDrawingBoard.post(() -> playCurrentQuestion());
    }

    /**
     * Rebuilds items and targets for currentQuestion. titles, questions and frames are read with
     * the same index, so questions and frames need at least as many entries as titles.
     */
    public void initOptions() {
        layoutOption.removeAllViews();
        for (View v : addedBoardViews) {
            layoutDrawingBoard.removeView(v);
        }
        addedBoardViews.clear();
        optionViews.clear();
        final int actualBackWidth = layoutDrawingBoard.getWidth();
        // Frames are given in a 240-unit-wide space. For example, a 720 px board gives scale 3, so
        // frame "10,20,30,40" becomes a 90 by 120 px rectangle starting 30 px right of and 60 px
        // below the board's corner.
        final float scale = (float) (actualBackWidth) / 240f;//获取比例值

        final RectF rectFBg = new RectF(layoutDrawingBoard.getLeft(), layoutDrawingBoard.getTop(), layoutDrawingBoard.getLeft() + actualBackWidth, layoutDrawingBoard.getTop() + layoutDrawingBoard.getHeight());

        List<String> titles = JsonUtil.parseList(currentQuestion.titles, String.class);
        List<String> questions = JsonUtil.parseList(currentQuestion.getQuestion(), String.class);

        List<String> frames = JsonUtil.parseList(currentQuestion.getFrames(), String.class);
        choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);

        for (int i = 0; i < titles.size(); i++) {
            ColoringItemLayout layout = new ColoringItemLayout(activityContext);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131165365), getResources().getDimensionPixelSize(2131165642));
            params.bottomMargin = getResources().getDimensionPixelSize(2131165438);
            // The first item gets the extra top margin and the last item the extra bottom margin.
            // With a single item the else-if never runs, so that item keeps the default bottom
            // margin.
            if (i == 0) {
                params.topMargin = getResources().getDimensionPixelSize(2131165392);
            } else if (i == titles.size() - 1) {
                params.bottomMargin = getResources().getDimensionPixelSize(2131165392);
            }
            params.leftMargin = getResources().getDimensionPixelSize(2131165347);
            params.rightMargin = getResources().getDimensionPixelSize(2131165347);

            layout.setLayoutParams(params);
            layout.setOnIncludeListener(this);

            String drawableUrl = questions.get(i);

            //此处是设置图标
            layout.setItem(drawableUrl, i, rectFBg, getOptionDrawable(titles.get(i)));

            String option = frames.get(i);
            // A blank frame, or one that doesn't split into exactly four parts, leaves the item
            // with no target. A part that isn't an integer throws NumberFormatException.
            if (!TextUtils.isEmpty(option)) {
                String[] datas = option.split(",");
                if (datas.length == 4) {
                    float l = Integer.parseInt(datas[0]) * scale + rectFBg.left;
                    float t = Integer.parseInt(datas[1]) * scale + rectFBg.top;
                    float r = l + Integer.parseInt(datas[2]) * scale;
                    float b = t + Integer.parseInt(datas[3]) * scale;
                    RectF rectFOption = new RectF(l, t, r, b);

                    View optionView = new View(activityContext);
                    optionView.setBackgroundColor(ResourceHelper.getColor(2131099724));

                    LinearLayout.LayoutParams paramsOption = new LinearLayout.LayoutParams((int) (rectFOption.right - rectFOption.left), (int) (rectFOption.bottom - rectFOption.top));

                    // The highlight is a child of the board, so its position uses the scaled
                    // offset alone, without the left and top the key rectangle carries.
                    optionView.setX(Float.parseFloat(datas[0]) * scale);
                    optionView.setY(Float.parseFloat(datas[1]) * scale);
                    // Highlights start hidden; only onMove shows them, while the finger is over
                    // them.
                    optionView.setVisibility(View.INVISIBLE);
                    optionViews.put(rectFOption, optionView);

                    layout.setOptionRange(rectFOption);

                    layoutDrawingBoard.addView(optionView, paramsOption);
                    addedBoardViews.add(optionView);
                }
            }
            layoutOption.addView(layout);
        }
    }

    /**
     * Title values "1" to "4" pick an item icon and any other value gets a fallback. A null title
     * throws from the string switch.
     */
    public final Drawable getOptionDrawable(String index) {
        switch (index) {
            case "1":
                return ResourceHelper.getDrawable(2131231015);
            case "2":
                return ResourceHelper.getDrawable(2131231014);
            case "3":
                return ResourceHelper.getDrawable(2131231016);
            case "4":
                return ResourceHelper.getDrawable(2131231013);
            default:
                return ResourceHelper.getDrawable(2131231019);
        }
    }

    /**
     * Returns true once a rectangle has been answered and removed from optionViews, and false
     * while it is still an open target.
     */
    @Override
    public boolean isInOptionArea(RectF rectF) {
        return !optionViews.containsKey(rectF);
    }

    @Override
    public void onMove(MotionEvent event) {
        for (Map.Entry<RectF, View> entry : optionViews.entrySet()) {
            // Checks against the event's raw screen coordinates, so each highlight is visible only
            // while the finger is inside its rectangle.
            if (entry.getKey().contains(event.getRawX(), event.getRawY())) {
                entry.getValue().setVisibility(View.VISIBLE);
            } else {
                entry.getValue().setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onRelease() {
        for (Map.Entry<RectF, View> entry : optionViews.entrySet()) {
            // Hides every remaining highlight when the drag ends. The next onMove sets them back
            // to VISIBLE as needed.
            entry.getValue().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(boolean allow, RectF rectF, int index) {
        audioPlayer.stopAndNotify();
        reportResult(allow);
        submitAnswer(currentQuestion.getGameId(), allow, currentQuestion.getQuestion());
        if (allow) {
            optionViews.remove(rectF);

            ImageView imageView = new ImageView(activityContext);
            // When choices has no entry at this index, the ImageView is still added and tracked,
            // just empty.
            if (!ListUtil.isEmpty(choices) && index < choices.size()) {
                loadImage(imageView, choices.get(index));
            }
            imageView.setLayoutParams(new ViewGroup.LayoutParams(layoutDrawingBoard.getWidth(), layoutDrawingBoard.getHeight()));
            layoutDrawingBoard.addView(imageView);
            addedBoardViews.add(imageView);

            // Keeps an index past the listed items from reaching getChildAt.
            if (index < layoutOption.getChildCount()) {
                ((ColoringItemLayout) layoutOption.getChildAt(index)).addBackgroundView();
            }

            // With three targets, the third correct drop empties optionViews and the next question
            // starts one second later.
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
