/*
 * Fills one report row for a video question with its index, answer-result icon, an optional
 * spoken-prompt player and a thumbnail that opens the video. The constructor binds the views and
 * keeps the root adapter. bind later uses that adapter both to play the prompt audio through
 * highlight and as the context for starting the video screen. Rows are reused, so bind resets
 * every listener and visibility it touches.
 */
package com.garrorel.music.ui.music.report.holder;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.ui.music.path.MusicVideoActivity;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.util.AppUtils;

import java.util.List;

/**
 * 报告-视频.
 */
public class ReportVideoHolder extends ReportViewHolder {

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
    @BindView(R.id.iv_question)
    public ImageView ivQuestion;
    @BindView(R.id.iv_play)
    public ImageView ivPlayVideo;

    public ReportVideoHolder(View itemView, ReportRootAdapter rootAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootAdapter = rootAdapter;
    }

    @Override
    public void bind(final PathReportModel.ReportGame game, int bookPosition, int gamePosition) {
        final ThemeBookGameBean bean = game.gameBean;
        // Positions are zero-based, so game position 0 is labelled "1.".
        tvIndex.setText((gamePosition + 1) + ".");
        bindAnswerStatus(bean, ivUserAnswerResult);

        // The inherited list is emptied first so a reused row does not keep players from its
        // previous question; only the title player is added back.
        imageViews.clear();
        // 题目(语音)
        if (!TextUtils.isEmpty(bean.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            imageViews.add(ivTitlePlayer);
            // The last part, -1, marks the question prompt itself; option slots in the sibling
            // holders use -2 and below.
            final List<Integer> intList = buildIntList(bookPosition, gamePosition, -1);
            bindAnimatedImage(intList, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(view -> rootAdapter.highlight(intList, AudioEncryptor.resolvePath(bean.getVoice(), game.filePath), ivTitlePlayer));
        } else {
            ivTitlePlayer.setVisibility(View.GONE);
            // Dropping the listener releases the lambda that captured the previous row's bean and
            // file path.
            ivTitlePlayer.setOnClickListener(null);
        }

        // 视频
        if (AppUtils.isImageUrl(bean.getImg())) {
            // The img value is resolved against the game's filePath and the file there is decoded
            // into the thumbnail; a value that is not an image URL gets the fixed video thumbnail
            // instead.
            ivQuestion.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.resolvePath(bean.getImg(), game.filePath)));
        } else {
            ivQuestion.setImageResource(R.drawable.ic_thumb_video);
        }
        // The thumbnail and the play icon launch the same video screen with identical parameters
        // built from question, img and filePath.
        ivQuestion.setOnClickListener(view -> {
            MusicVideoActivity.launch(rootAdapter.context, VideoBean.generateCommonParams(bean.getQuestion(), bean.getImg(), game.filePath));
        });
        ivPlayVideo.setOnClickListener(view -> {
            MusicVideoActivity.launch(rootAdapter.context, VideoBean.generateCommonParams(bean.getQuestion(), bean.getImg(), game.filePath));
        });
    }
}
