/*
 * Fills one report row for a voice-to-image matching question: index, result icon, optional spoken
 * prompt, up to three spoken stems each with a play button, and up to three option images. The
 * constructor collects the player icons, option images and option rows into index-aligned lists.
 * bind parses the question field as a JSON list of stem audio and the choice field as a JSON list
 * of image paths, and resolves each entry against the game's filePath. Playback goes through the
 * root adapter's highlight, which receives a position list built from the book, game and slot.
 */
package com.garrorel.music.ui.music.report.holder;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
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
 * 报告-语音连线.
 */
public class ReportVoiceImageLineHolder extends ReportViewHolder {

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
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.iv_option1)
    public ImageView ivOption1;
    @BindView(R.id.iv_option_player1)
    public ImageView ivOptionPlayer1;
    /**
     * This row and the two other option rows are bound by numeric id rather than through R.id. The
     * binding class uses the same numbers, and each must name a LinearLayout present in the item
     * layout.
     */
    @BindView(2131296531)
    public LinearLayout llOption1;
    @BindView(R.id.iv_option2)
    public ImageView ivOption2;
    @BindView(R.id.iv_option_player2)
    public ImageView ivOptionPlayer2;
    @BindView(2131296532)
    public LinearLayout llOption2;
    @BindView(R.id.iv_option_player3)
    public ImageView ivOptionPlayer3;
    @BindView(R.id.iv_option3)
    public ImageView ivOption3;
    @BindView(2131296533)
    public LinearLayout llOption3;

    public List<View> optionLayouts;
    public List<ImageView> optionPlayers;
    /**
     * The list is typed as View, so bind casts each entry back to ImageView.
     */
    public List<View> optionImages;

    public ReportVoiceImageLineHolder(View itemView, ReportRootAdapter rootAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);

        optionImages = new ArrayList<>();
        optionImages.add(ivOption1);
        optionImages.add(ivOption2);
        optionImages.add(ivOption3);

        optionPlayers = new ArrayList<>();
        optionPlayers.add(ivOptionPlayer1);
        optionPlayers.add(ivOptionPlayer2);
        optionPlayers.add(ivOptionPlayer3);

        this.rootAdapter = rootAdapter;
    }

    @Override
    public void bind(final PathReportModel.ReportGame game, int bookPosition, int gamePosition) {
        final ThemeBookGameBean bean = game.gameBean;
        tvIndex.setText((gamePosition + 1) + ".");
        bindAnswerStatus(bean, ivUserAnswerResult);

        // Only the title player is tracked in the inherited list; the stem players are wired but
        // not added.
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

        // 题干(语音)
        List<String> questions = JsonUtil.parseList(bean.getQuestion(), String.class);
        // The question field is read as a list of stem audio, not shown as text; stem i uses
        // player icon i, so at most three stems fit.
        for (int i = 0; i < questions.size(); i++) {
            final int pos = i;
            final ImageView imageView = optionPlayers.get(i);
            final String question = questions.get(i);
            if (AppUtils.isAudioUrl(question)) {
                // Stem slots take -(pos + 2), giving -2, -3 and -4 for the three stems, kept apart
                // from the title's -1.
                final List<Integer> intList = buildIntList(bookPosition, gamePosition, -(pos + 2));
                bindAnimatedImage(intList, imageView);
                imageView.setOnClickListener(view -> rootAdapter.highlight(intList, AudioEncryptor.resolvePath(question, game.filePath), imageView));
            } else {
                // A stem that is not an audio URL leaves its player with no handler, which also
                // clears any handler left from a previous row.
                imageView.setOnClickListener(null);
            }
        }

        // 选项(图片)
        List<String> choices = JsonUtil.parseList(bean.getChoice(), String.class);
        // Only the third option row is toggled, and the choice count alone decides it; the number
        // of stems has no effect on visibility.
        llOption3.setVisibility(choices.size() == 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < choices.size(); i++) {
            ImageView imageView = (ImageView) optionImages.get(i);
            // Each choice string is resolved against filePath, and the file at that path is
            // decoded into the option's drawable using the app's resources.
            imageView.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.resolvePath(choices.get(i), game.filePath)));
        }
    }
}
