/*
 * Runs a picture-assembly question in which the player drags pieces from a shuffled row onto a
 * board. showQuestion picks the question at questionIndex and reads from the answer text how many
 * pieces are correct. After the board is laid out, buildOptions creates one draggable view per
 * image path. Each drop on the board calls onInclude, which stacks a correct piece as a full-board
 * image or records a mistake. Once answerCount correct pieces are in, the answer is submitted and
 * the level finishes a second later.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.SpellImgDragImageView;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

import app.audio.SoundEffectPlayer;
import app.image.GlideImageLoader;
import app.util.ListUtil;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拼图游戏界面
 */
public class GameSpellImg2Activity extends BaseGameActivity implements SpellImgDragImageView.OnIncludeListener {


    @BindView(R.id.layout_spell_img2_board)
    public FrameLayout layoutSpellImgBoard;
    @BindView(R.id.layout_spell_option2)
    public FlexboxLayout layoutSpellOption;
    @BindView(R.id.tv_spell_img2_question)
    public RoundTextView tvSpellImgQuestion;
    @BindView(R.id.iv_spell_img2_question)
    public ImageView ivSpellImgQuestion;

    /**
     * Parsed from the answer string; the first answerCount entries of the choice list are the
     * correct pieces.
     */
    public int answerCount;  //答案位数
    /**
     * Counts correct drops and is compared against answerCount to end the question.
     */
    public int placedCount;  //已经拖动到下方的控件个数

    /**
     * Parsed from the question's choice JSON; a piece's drag index is its position here, which
     * onInclude uses to load the same image again.
     */
    public List<String> imagePaths;

    /**
     * Becomes false on the first wrong drop and is sent with submitAnswer as whether the question
     * was solved without mistakes.
     */
    public boolean noErrors = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_spell_img2);
        // Must follow inflateContent, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        showQuestion();
    }

    public final void showQuestion() {
        // Past the last question, the level ends instead of showing anything.
        if (questionIndex >= questionList.size()) {
            finishLevel();
            return;
        }

        currentQuestion = questionList.get(questionIndex);
        // The answer text must be an integer; otherwise parseInt throws.
        answerCount = Integer.parseInt(currentQuestion.getAnswer());

        tvSpellImgQuestion.setText(currentQuestion.getQuestion());

        if (!TextUtils.isEmpty(currentQuestion.getVoice())) {
            playVoice(currentQuestion.getVoice());
        }

        // Posting to the board delays buildOptions until the board has been laid out, so its
        // position and size are known rather than zero.
        layoutSpellImgBoard.post(() -> buildOptions());
    }


    /**
     * 根据数据构建拼图游戏的选项
     */
    private void buildOptions() {
        int width = layoutSpellImgBoard.getWidth();
        // The drop zone is the board's rectangle in its parent's coordinates; for example, left
        // 40, top 100, width 600 and height 400 give 40,100 to 640,500.
        RectF optionRange = new RectF(layoutSpellImgBoard.getLeft(),
                layoutSpellImgBoard.getTop(),
                layoutSpellImgBoard.getLeft() + width,
                layoutSpellImgBoard.getTop() + layoutSpellImgBoard.getHeight());

        imagePaths = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        // An empty image list or empty question text shows an error toast and leaves no options to
        // drag.
        if (ListUtil.isEmpty(imagePaths) || TextUtils.isEmpty(currentQuestion.getQuestion())) {
            ToastHelper.showCenterToast(ResourceHelper.getString(R.string.tip_error_question));
            return;
        }

        List<View> views = new ArrayList<>();

        for (int i = 0; i < imagePaths.size(); i++) {

            // Passing the option row as parent keeps the inflated root's layout parameters, while
            // attachToRoot false defers adding it until after the shuffle.
            View spellOptionView = LayoutInflater.from(activityContext).inflate(R.layout.view_spell_drag_img2, layoutSpellOption, false);
            SpellImgDragImageView imgDragImageView = spellOptionView.findViewById(R.id.iv_option);

            // The local name is the last URL segment with its leading slash, so ".../img/a.png"
            // maps to finalFilePath + "/a.png". A URL without a slash throws here.
            String url = imagePaths.get(i);
            // 优先使用本地已下载的文件
            String path = finalFilePath + url.substring(url.lastIndexOf("/"));

            File file = new File(path);
            // A copy already downloaded is used when present; otherwise the remote URL is loaded.
            if (file.exists()) {
                GlideImageLoader.loadFitPlaceholder(activityContext, path, imgDragImageView);
            } else {
                GlideImageLoader.loadCrop(activityContext, url, imgDragImageView);
            }

            // For example, with four images and answer "3", indices 0, 1 and 2 are marked correct
            // and index 3 is a distractor.
            imgDragImageView.setDragData(i, optionRange, i + 1 <= answerCount);
            imgDragImageView.setOnIncludeListener(this);

            views.add(spellOptionView);
        }
        // Shuffling after the indices are set mixes the display order while each view keeps its
        // original index.
        Collections.shuffle(views);
        for (View view : views) {
            layoutSpellOption.addView(view);
        }
    }

    //拖动的view进入绘画区域
    @Override
    public void onInclude(boolean correctAnswer, int index) {
        // Any audio still playing is stopped on every drop, right or wrong.
        audioPlayer.stopAndNotify();
        if (correctAnswer) {
            ImageView ivChoice = new ImageView(activityContext);

            // Same local-file rule as buildOptions, applied to the dropped piece's path.
            String path = finalFilePath + imagePaths.get(index).substring(imagePaths.get(index).lastIndexOf("/"));
            File file = new File(path);
            if (file.exists()) {
                GlideImageLoader.loadFitPlain(activityContext, path, ivChoice);
            } else {
                GlideImageLoader.loadCropPlain(activityContext, imagePaths.get(index), ivChoice);
            }
            // Each correct piece is sized to the whole board and added on top of the pieces placed
            // before it.
            ivChoice.setLayoutParams(new ViewGroup.LayoutParams(layoutSpellImgBoard.getWidth(), layoutSpellImgBoard.getHeight()));
            layoutSpellImgBoard.addView(ivChoice);
            // 答对音效
            SoundEffectPlayer.getInstance().play(2);

            placedCount++;

            if (placedCount == answerCount) {
                // The level finishes one second later, while the answer is submitted right away
                // with the last dropped index as text.
                handler.postDelayed(() -> finishLevel(), 1000);
                submitAnswer(currentQuestion.getGameId(), noErrors, index + "");
            }
        } else {
            // 答错音效
            SoundEffectPlayer.getInstance().play(3);
            // A wrong drop adds nothing to the board and does not count toward answerCount.
            noErrors = false;
        }
    }

}
