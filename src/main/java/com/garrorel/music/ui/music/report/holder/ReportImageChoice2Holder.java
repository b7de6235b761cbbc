/*
 * Binds one image-choice report item: index, title text, answer-result icon, an optional title
 * audio button, a question picture, up to three option pictures and a line showing the user's and
 * the correct answer. Pictures are loaded from paths decrypted against the report's file path; the
 * question picture is read from the item's img value and replaced by a fixed drawable when that
 * value is not an image URL. Option views are kept in two lists built in the constructor so bind
 * can reach them by index.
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

public class ReportImageChoice2Holder extends ReportViewHolder {
    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_title_player)
    public ImageView ivTitlePlayer;
    @BindView(R.id.iv_user_answer_result)
    public ImageView ivUserAnswerResult;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_question)
    public ImageView ivQuestion;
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

    public ReportImageChoice2Holder(View itemView, ReportRootAdapter rootAdapter) {
        super(itemView);
        // ButterKnife.bind must come first; before it the option fields are null and the lists
        // below would hold nulls.
        ButterKnife.bind(this, itemView);

        // Index i in optionLayouts and optionImages is option i + 1 in the layout.
        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);
        optionImages = new ArrayList<>();
        optionImages.add(ivOption1);
        optionImages.add(ivOption2);
        optionImages.add(ivOption3);
        this.rootAdapter = rootAdapter;
    }

    /**
     * Typed as View, so bind casts entries back to ImageView before setting a drawable.
     */
    public List<View> optionImages;
    public List<View> optionLayouts;
    @BindView(R.id.tv_answer)
    public TextView tv_answer;

    @Override
    public void bind(PathReportModel.ReportGame report, int groupPosition, int childPosition) {
        ThemeBookGameBean data = report.gameBean;
        tvIndex.setText((childPosition + 1) + ".");
        // TextUtils.isEmpty treats null as empty, so a missing title shows blank text.
        tvTitle.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        bindAnswerStatus(data, ivUserAnswerResult);

        imageViews.clear();
        if (!TextUtils.isEmpty(data.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            imageViews.add(ivTitlePlayer);

            // The third entry -1 marks the title audio within this item's index list.
            List<Integer> titleInt = buildIntList(groupPosition, childPosition, -1);
            bindAnimatedImage(titleInt, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootAdapter.highlight(titleInt, AudioEncryptor.decryptPath(data.getVoice(), report.filePath), ivTitlePlayer);
                }
            });
        } else {
            // The listener is cleared so a reused holder doesn't keep playing the previous item's
            // audio.
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }
        if (AppUtils.isImageUrl(data.getImg()))
            ivQuestion.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.decryptPath(data.getImg(), report.filePath)));
        // placeholder image when the question has no picture
        else ivQuestion.setImageResource(2131231066);

        List<String> options = JsonUtil.parseList(data.getChoice(), String.class);
        // Only the third option's layout is toggled: it shows for exactly three options and hides
        // otherwise, while the first two keep the visibility the layout file gives them.
        llOption3.setVisibility(options.size() == 3 ? View.VISIBLE : View.GONE);
        // Option i's decrypted path becomes image i's drawable; with two options only the first
        // two images are set.
        for (int i = 0; i < options.size(); i++) {
            ImageView img = (ImageView) optionImages.get(i);
            img.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.decryptPath(options.get(i), report.filePath)));
        }

        // The text is the user part, eight spaces, then the correct part, with both labels from
        // mapChoiceLabel; with no user answer, or one AudioEncryptor.isValid rejects, only the
        // correct-answer part appears.
        StringBuilder nowAnswer = new StringBuilder();
        // The null check comes first so the nested getUserAnswer() is reached only on a present
        // answer object.
        if(data.getUserAnswer() != null && AudioEncryptor.isValid( data.getUserAnswer().getUserAnswer())){
            nowAnswer.append("你的答案：");
            nowAnswer.append(mapChoiceLabel(data.getUserAnswer().getUserAnswer()));
            nowAnswer.append("        ");
        }
        nowAnswer.append("正确答案：");
        nowAnswer.append(mapChoiceLabel(data.getAnswer()));
        tv_answer.setText(nowAnswer);
    }
}
