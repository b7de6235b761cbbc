/*
 * Renders one answered question in a report list whose options pair a text label with an image,
 * showing up to five of them. The constructor binds the views and collects the five option rows,
 * images and text views into three lists that share one index. bind sets the index, answer status
 * and title voice button through the inherited helpers and the shared root adapter. It then walks
 * all five slots, showing and filling those that have an option and hiding the rest.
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
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportTextImageLineHolder extends ReportViewHolder {
    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_title_player)
    public ImageView ivTitlePlayer;
    @BindView(R.id.iv_status)
    public ImageView ivUserAnswerResult;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;

    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.tv_option_player1)
    public TextView tvOptionPlayer1;
    @BindView(R.id.iv_option1)
    public ImageView ivOption1;
    @BindView(R.id.ll_option1)
    public LinearLayout llOption1;
    @BindView(R.id.tv_option_player2)
    public TextView tvOptionPlayer2;
    @BindView(R.id.iv_option2)
    public ImageView ivOption2;
    @BindView(R.id.ll_option2)
    public LinearLayout llOption2;
    @BindView(R.id.tv_option_player3)
    public TextView tvOptionPlayer3;
    @BindView(R.id.iv_option3)
    public ImageView ivOption3;
    @BindView(R.id.ll_option3)
    public LinearLayout llOption3;
    @BindView(R.id.tv_option_player4)
    public TextView tvOptionPlayer4;
    @BindView(R.id.iv_option4)
    public ImageView ivOption4;
    @BindView(R.id.ll_option4)
    public LinearLayout llOption4;
    @BindView(R.id.tv_option_player5)
    public TextView tvOptionPlayer5;
    @BindView(R.id.iv_option5)
    public ImageView ivOption5;
    @BindView(R.id.ll_option5)
    public LinearLayout llOption5;

    /**
     * These are parallel lists: entry i of each belongs to option slot i, and all three hold five
     * entries.
     */
    public List<View> optionLayouts;
    public List<View> optionImages;
    public List<TextView> optionPlayers;

    public ReportTextImageLineHolder(View itemView, ReportRootAdapter rootAdapter) {
        super(itemView);
        // This must run before the lists are built, because they copy the bound field references.
        ButterKnife.bind(this, itemView);

        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);
        optionLayouts.add(llOption4);
        optionLayouts.add(llOption5);

        optionImages = new ArrayList<>();
        optionImages.add(ivOption1);
        optionImages.add(ivOption2);
        optionImages.add(ivOption3);
        optionImages.add(ivOption4);
        optionImages.add(ivOption5);

        optionPlayers = new ArrayList<>();
        optionPlayers.add(tvOptionPlayer1);
        optionPlayers.add(tvOptionPlayer2);
        optionPlayers.add(tvOptionPlayer3);
        optionPlayers.add(tvOptionPlayer4);
        optionPlayers.add(tvOptionPlayer5);
        this.rootAdapter = rootAdapter;
    }

    @Override
    public void bind(PathReportModel.ReportGame reportGame, int index, int order) {
        ThemeBookGameBean gameBean = reportGame.gameBean;
        // Order is zero based, so order 4 is shown as "5.".
        tvIndex.setText((order + 1) + ".");

        // 用户答题结果
        bindAnswerStatus(gameBean, ivUserAnswerResult);

        // 记录语音
        imageViews.clear();
        // The title player is shown only when the question has a voice file; a click hands the
        // adapter the highlight list, the path decrypted at that moment and the view to animate.
        if (!TextUtils.isEmpty(gameBean.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            imageViews.add(ivTitlePlayer);
            final List<Integer> highlightItems = buildIntList(index, order, -1);
            bindAnimatedImage(highlightItems, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rootAdapter.highlight(highlightItems, AudioEncryptor.decryptPath(gameBean.getVoice(), reportGame.filePath), ivTitlePlayer);
                }
            });
        } else {
            // Hiding the button and clearing its listener keep a recycled row from playing an
            // earlier question's audio.
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }

        // 选项
        List<String> options = JsonUtil.parseList(gameBean.getQuestion(), String.class);
        // Here the text labels come from the question field and the image paths from the choice
        // field, both parsed as JSON string lists. images must hold at least as many entries as
        // options, since both are read at the same index.
        List<String> images = JsonUtil.parseList(gameBean.getChoice(), String.class);
        // The loop runs over all five slots rather than over the options, so every slot is set on
        // each bind. With three options, slots 0 to 2 are shown and filled while slots 3 and 4 are
        // hidden; options past the fifth are not shown.
        for (int i = 0; i < optionLayouts.size(); i++) {
            if (i < options.size()) {
                optionLayouts.get(i).setVisibility(View.VISIBLE);
                ((ImageView) optionImages.get(i)).setImageDrawable(new BitmapDrawable(App.getContext().getResources(), AudioEncryptor.decryptPath(images.get(i), reportGame.filePath)));
                optionPlayers.get(i).setText(options.get(i));
            } else {
                optionLayouts.get(i).setVisibility(View.GONE);
            }
        }
    }

}
