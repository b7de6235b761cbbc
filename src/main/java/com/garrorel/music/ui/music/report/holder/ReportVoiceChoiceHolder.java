/*
 * Fills one report row for a voice-choice question: numbered title text, result icon, optional
 * spoken prompt, up to three options each with a text label and a play button, and a line with the
 * user's answer and the correct one. The constructor gathers the three option views of each kind
 * into index-aligned lists so bind can address option i by position i. bind parses the JSON lists
 * in titles and choice, writes the labels and wires the audio players through the root adapter's
 * highlight. highlight receives a position list built from the book, game and option indexes.
 */
package com.garrorel.music.ui.music.report.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.util.AppUtils;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告-语音选择.
 */
public class ReportVoiceChoiceHolder extends ReportViewHolder {

    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_title_player)
    public ImageView ivTitlePlayer;
    @BindView(R.id.iv_answer_result)
    public ImageView ivUserAnswerResult;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_option_player1)
    public ImageView ivOptionPlayer1;
    @BindView(R.id.tv_option1)
    public TextView tvOption1;
    @BindView(R.id.ll_option1)
    public LinearLayout llOption1;
    @BindView(R.id.iv_option_player2)
    public ImageView ivOptionPlayer2;
    @BindView(R.id.tv_option2)
    public TextView tvOption2;
    @BindView(R.id.ll_option2)
    public LinearLayout llOption2;
    @BindView(R.id.iv_option_player3)
    public ImageView ivOptionPlayer3;
    @BindView(R.id.tv_option3)
    public TextView tvOption3;
    @BindView(R.id.ll_option3)
    public LinearLayout llOption3;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;

    /**
     * These three lists are index-aligned: entry i of each belongs to option row i.
     */
    public List<View> optionLayouts;
    public List<ImageView> optionPlayers;
    public List<TextView> optionTexts;

    public ReportVoiceChoiceHolder(View itemView, ReportRootAdapter rootAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);

        optionTexts = new ArrayList<>();
        optionTexts.add(tvOption1);
        optionTexts.add(tvOption2);
        optionTexts.add(tvOption3);

        optionPlayers = new ArrayList<>();
        optionPlayers.add(ivOptionPlayer1);
        optionPlayers.add(ivOptionPlayer2);
        optionPlayers.add(ivOptionPlayer3);

        // The listeners set in bind call this adapter.
        this.rootAdapter = rootAdapter;
    }

    @Override
    public void bind(final PathReportModel.ReportGame game, int bookPosition, int gamePosition) {
        final ThemeBookGameBean bean = game.gameBean;
        tvIndex.setText((gamePosition + 1) + ".");
        // A null or empty question yields an empty title.
        tvTitle.setText(TextUtils.isEmpty(bean.getQuestion()) ? "" : bean.getQuestion());
        bindAnswerStatus(bean, ivUserAnswerResult);

        imageViews.clear();
        // 题目(语音)
        if (!TextUtils.isEmpty(bean.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            imageViews.add(ivTitlePlayer);
            final List<Integer> intList = buildIntList(bookPosition, gamePosition, -1);
            bindAnimatedImage(intList, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(view -> rootAdapter.highlight(intList, AudioEncryptor.resolvePath(bean.getVoice(), game.filePath), ivTitlePlayer));
        } else {
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }

        // 选项(文字)
        List<String> titles = JsonUtil.parseList(bean.titles, String.class);
        // Only the third row is toggled, and the first two stay visible, so titles is expected to
        // hold two or three entries; a fourth would index past the three label views.
        llOption3.setVisibility(titles.size() == 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < titles.size(); i++) {
            TextView textView = optionTexts.get(i);
            // mapChoiceLabel receives the zero-based index as a string, such as "0" for the first
            // option; its result is followed by ". " and the title text.
            textView.setText(mapChoiceLabel(i + "") + ". " + titles.get(i));
        }

        // 选项(语音)
        List<String> choices = JsonUtil.parseList(bean.getChoice(), String.class);
        // choices is walked separately from titles, so it also must not exceed three entries; an
        // entry that is not an audio URL leaves its player without a click handler.
        for (int i = 0; i < choices.size(); i++) {
            final int pos = i;
            final ImageView imageView = optionPlayers.get(i);
            final String choice = choices.get(i);
            if (AppUtils.isAudioUrl(choice)) {
                // Option slots are tagged -(pos + 2), so option 0 gets -2 and option 2 gets -4,
                // never colliding with the title's -1.
                final List<Integer> intList = buildIntList(bookPosition, gamePosition, -(pos + 2));
                bindAnimatedImage(intList, imageView);
                imageView.setOnClickListener(view -> rootAdapter.highlight(intList, AudioEncryptor.resolvePath(choice, game.filePath), imageView));
            } else {
                // Clearing the handler stops a reused row from playing an earlier question's
                // option audio.
                imageView.setOnClickListener(null);
            }
        }

        // 您的答案、正确答案
        StringBuilder sb = new StringBuilder();
        // The user-answer part is added only when an answer record exists and its value has
        // content, followed by eight spaces; the correct answer is always appended.
        if (bean.getUserAnswer() != null &&
                AudioEncryptor.hasContent(bean.getUserAnswer().getUserAnswer())) {
            sb.append("你的答案：").append(mapChoiceLabel(bean.getUserAnswer().getUserAnswer())).append("        ");
        }
        sb.append("正确答案：").append(mapChoiceLabel(bean.getAnswer()));
        tvAnswer.setText(sb);
    }
}
