/*
 * Runs picture-assembly questions through the base class's question cycle. After layout it calls
 * playCurrentQuestion, and each onQuestionShown resets the counters, clears the previous
 * question's pieces and builds a shuffled row of draggable images. Drops call onInclude, which
 * adds each correct piece to the board as a full-size layer and tracks it in placedPieces. When
 * answerCount correct pieces are placed, the answer is submitted and the next question follows
 * three seconds later.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.SpellImgDragImageView;
import com.garrorel.music.widget.YuantiTextView;

import app.audio.SoundEffectPlayer;
import app.util.ListUtil;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拼图游戏界面
 */
public class GameSpellImgActivity extends BaseGameActivity implements SpellImgDragImageView.OnIncludeListener {

    @BindView(R.id.layout_spell_img_board)
    public FrameLayout layoutSpellImgBoard;
    @BindView(R.id.layout_spell_option)
    public LinearLayout layoutSpellOption;
    @BindView(R.id.tv_spell_img_question)
    public YuantiTextView tvSpellImgQuestion;
    @BindView(R.id.iv_spell_img_question)
    public ImageView ivSpellImgQuestion;

    public int answerCount;  //答案位数
    public int placedCount;  //已经拖动到下方的控件个数

    public List<String> imagePaths;

    public boolean noErrors = true;

    /**
     * Pieces this class added to the board, so the next question removes only them and leaves the
     * board's own children in place.
     */
    private final List<View> placedPieces = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_spell_img);
        setupCutoutDisplay();
        ButterKnife.bind(this);

        // Starting after the board's layout pass lets onQuestionShown read the board's real size
        // for the drop zone.
        layoutSpellImgBoard.post(() -> playCurrentQuestion());
    }

    @Override
    public void onQuestionShown() {
        // The counters are reset for each question; without this, counts from the previous
        // question would carry into the next one's end check.
        answerCount = Integer.parseInt(currentQuestion.getAnswer());
        placedCount = 0;
        noErrors = true;
        // Old option views are removed before new ones are added, so options do not build up
        // across questions.
        layoutSpellOption.removeAllViews();
        for (View piece : placedPieces) {
            layoutSpellImgBoard.removeView(piece);
        }
        placedPieces.clear();

        tvSpellImgQuestion.setText(currentQuestion.getQuestion());

        int width = layoutSpellImgBoard.getWidth();
        // The drop zone is the board's rectangle in its parent's coordinates, computed again for
        // each question.
        RectF optionRange = new RectF(layoutSpellImgBoard.getLeft(),
                layoutSpellImgBoard.getTop(),
                layoutSpellImgBoard.getLeft() + width,
                layoutSpellImgBoard.getTop() + layoutSpellImgBoard.getHeight());

        imagePaths = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        // On bad data the error toast appears after the old options are already cleared, so the
        // row stays empty.
        if (ListUtil.isEmpty(imagePaths) || TextUtils.isEmpty(currentQuestion.getQuestion())) {
            ToastHelper.showCenterToast(ResourceHelper.getString(R.string.tip_error_question));
            return;
        }

        List<View> views = new ArrayList<>();

        for (int i = 0; i < imagePaths.size(); i++) {

            // Inflated with no parent, so the root's own layout attributes are not applied and
            // addView gives it the row's default layout parameters.
            View spellOptionView = LayoutInflater.from(activityContext).inflate(R.layout.view_spell_drag_img, null);
            SpellImgDragImageView imgDragImageView = spellOptionView.findViewById(R.id.iv_option);

            loadImage(imgDragImageView, imagePaths.get(i));

            // The correct pieces are the first answerCount choices; with answer "2" and three
            // images, indices 0 and 1 are correct.
            imgDragImageView.setDragData(i, optionRange, i + 1 <= answerCount);
            imgDragImageView.setOnIncludeListener(this);

            views.add(spellOptionView);
        }
        Collections.shuffle(views);
        for (View view : views) {
            layoutSpellOption.addView(view);
        }
    }

    //拖动的view进入绘画区域
    @Override
    public void onInclude(boolean correctAnswer, int index) {
        audioPlayer.stopAndNotify();

        if (correctAnswer) {
            ImageView ivChoice = new ImageView(activityContext);
            loadImage(ivChoice, imagePaths.get(index));
            ivChoice.setLayoutParams(new ViewGroup.LayoutParams(layoutSpellImgBoard.getWidth(), layoutSpellImgBoard.getHeight()));
            layoutSpellImgBoard.addView(ivChoice);
            // Recorded so onQuestionShown can take it off the board for the next question.
            placedPieces.add(ivChoice);
            // 答对音效
            SoundEffectPlayer.getInstance().play(2);

            placedCount++;

            if (placedCount == answerCount) {
                // The answer is submitted right away; advanceQuestion runs three seconds later,
                // leaving the finished picture on screen in the meantime.
                handler.postDelayed(this::advanceQuestion, 3000);
                submitAnswer(currentQuestion.getGameId(), noErrors, index + "");
            }
        } else {
            // 答错音效
            SoundEffectPlayer.getInstance().play(3);
            // Marks the question as not solved cleanly; the wrong piece is neither placed nor
            // counted.
            noErrors = false;
        }
    }

}
