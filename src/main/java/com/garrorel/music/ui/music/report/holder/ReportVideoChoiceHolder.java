/*
 * Renders one answered question in a report list that shows a video thumbnail as the question and
 * offers image options. bind fills the index, answer status and title voice button through the
 * inherited helpers and the shared root adapter. It sets a thumbnail from the question image or a
 * default one, and makes both the thumbnail and the play icon open the video screen. It then
 * decodes the option images and writes a line comparing the user's answer with the correct one.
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
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.ui.music.path.MusicVideoActivity;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.util.AppUtils;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportVideoChoiceHolder extends ReportViewHolder {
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

    @BindView(R.id.iv_question)
    public ImageView ivQuestion;
    @BindView(R.id.iv_play_video)
    public ImageView ivPlayVideo;

    @BindView(R.id.iv_option1)
    public ImageView ivOption1;
    @BindView(R.id.ll_option1)
    public LinearLayout llOption1;
    @BindView(R.id.iv_option2)
    public ImageView ivOption2;
    @BindView(R.id.ll_option2)
    public LinearLayout llOption2;
    @BindView(R.id.iv_option3)
    public ImageView ivOption3;
    @BindView(R.id.ll_option3)
    public LinearLayout llOption3;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;

    /**
     * Entry i of each list belongs to option i; only the image list is read in bind.
     */
    public List<View> optionLayouts;
    public List<View> optionImages;

    public ReportVideoChoiceHolder(View itemView, ReportRootAdapter rvAdapter) {
        super(itemView);
        // This runs before the lists are filled so they hold the bound views, not nulls.
        ButterKnife.bind(this, itemView);
        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);

        optionImages = new ArrayList<>();
        optionImages.add(ivOption1);
        optionImages.add(ivOption2);
        optionImages.add(ivOption3);

        rootAdapter = rvAdapter;
    }

    @Override
    public void bind(PathReportModel.ReportGame reportGame, int index, int order) {
        final ThemeBookGameBean gameBean = reportGame.gameBean;
        tvIndex.setText((order + 1) + ".");
        // 用户答题结果
        bindAnswerStatus(gameBean, ivUserAnswerResult);

        // 记录语音
        imageViews.clear();

        // A voice file shows the title player; its click passes the highlight list, the path
        // decrypted at click time and the view to the adapter.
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
            // Hiding the button and removing its listener stop a recycled row from replaying an
            // earlier question's voice.
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }

        // 视频
        if (AppUtils.isImageUrl(gameBean.getImg())) {
            // Only a value that AppUtils accepts as an image URL is decrypted and drawn; any other
            // value gets the default video thumbnail.
            ivQuestion.setImageDrawable(new BitmapDrawable(App.getContext().getResources(), AudioEncryptor.decryptPath(gameBean.getImg(), reportGame.filePath)));
        } else {
            ivQuestion.setImageResource(R.drawable.png_video_default_thumb);
        }
        // The thumbnail and the play icon share one action: both launch the video screen with this
        // row's question, image and file path. The listeners are set on every bind so they capture
        // the current game bean.
        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicVideoActivity.launch(rootAdapter.context, VideoBean.generateCommonParams(gameBean.getQuestion(), gameBean.getImg(), reportGame.filePath));
            }
        });
        ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicVideoActivity.launch(rootAdapter.context, VideoBean.generateCommonParams(gameBean.getQuestion(), gameBean.getImg(), reportGame.filePath));
            }
        });

        // option
        List<String> options = JsonUtil.parseList(gameBean.getChoice(), String.class);
        // Only the third option row is toggled; with two options it is hidden, and the loop then
        // fills just the first two images.
        llOption3.setVisibility(options.size() == 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < options.size(); i++) {
            ((ImageView) optionImages.get(i)).setImageDrawable(new BitmapDrawable(App.getContext().getResources(), AudioEncryptor.decryptPath(options.get(i), reportGame.filePath)));
        }


        StringBuilder sb = new StringBuilder();
        // The user's answer is prefixed only when an answer record exists and
        // AudioEncryptor.hasAnswer accepts its value. A blank gap separates it from the correct
        // answer, which is always shown.
        if (gameBean.getUserAnswer() != null && AudioEncryptor.hasAnswer(gameBean.getUserAnswer().getUserAnswer())) {
            sb.append("你的答案：");
            sb.append(mapChoiceLabel(gameBean.getUserAnswer().getUserAnswer()));
            sb.append("        ");
        }
        sb.append("正确答案：").append(mapChoiceLabel(gameBean.getAnswer()));
        tvAnswer.setText(sb);
    }
}
