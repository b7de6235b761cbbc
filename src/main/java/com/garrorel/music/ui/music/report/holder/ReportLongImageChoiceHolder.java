/*
 * Renders one long-image choice question in the answer report. bind sets the item number, the
 * right/wrong icon, an optional title audio button, an enlarged question image, up to three image
 * options, and a line with the user's answer (when present) and the correct answer. The
 * constructor binds views first, then records the three option rows and images in matching order.
 * A click on the title player passes the resolved audio path and this row's position list to
 * rootAdapter.highlight.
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
 * 描述: 长图选择题-作答报告
 */

public class ReportLongImageChoiceHolder extends ReportViewHolder {


    @BindView(R.id.ll_option1)
    public LinearLayout  llOption1;                 // 选择题一
    @BindView(R.id.iv_option1)
    public ImageView     ivOption1;                 // 选择题一
    @BindView(R.id.ll_option2)
    public LinearLayout  llOption2;                 // 选择题二
    @BindView(R.id.iv_option2)
    public ImageView     ivOption2;                 // 选择题二
    @BindView(R.id.tv_index)
    public TextView      tvIndex;
    @BindView(R.id.tv_title)
    public TextView      tvTitle;                   // 标题
    @BindView(R.id.iv_title_player)
    public ImageView     ivTitlePlayer;             // 音频播放
    @BindView(R.id.iv_user_answer_result)
    public ImageView     ivUserAnswerResult;        // 作答结果
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;            // 标题
    @BindView(R.id.tv_answer)
    public TextView       tv_answer;                // 用户作答的答案
    @BindView(R.id.iv_option3)
    public ImageView      ivOption3;                // 选择题三
    @BindView(R.id.ll_option3)
    public LinearLayout   llOption3;                // 选择题三
    @BindView(R.id.iv_question)
    public ImageView      ivQuestion;               // 题目加大显示
    /**
     * Index i in both lists is the same option. Only three rows exist, so at most three options
     * can be drawn.
     */
    public List<View>     optionLayouts;
    public List<View>     optionImages;

    public ReportLongImageChoiceHolder(View itemView, ReportRootAdapter reportAdapter) {

        super(itemView);
        // The @BindView fields are null until this runs, so both option lists are filled after it.
        ButterKnife.bind(this, itemView);  //第一步初始化

        //管理答案的布局
        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);

        //管理答案的图片
        optionImages = new ArrayList<>();
        optionImages.add(ivOption1);
        optionImages.add(ivOption2);
        optionImages.add(ivOption3);

        this.rootAdapter = reportAdapter;
    }

    /**
     * Every view is set on every path, so a reused holder shows nothing from its last row;
     * positionChild 4 yields "5.". The question is drawn into ivQuestion only when
     * AppUtils.isImageUrl accepts it. Otherwise the drawable is set to null so the old picture
     * does not linger.
     */
    @Override
    public void bind(final PathReportModel.ReportGame game, int positionPath, int positionChild) {
        final ThemeBookGameBean gameBean = game.gameBean;

        //序号
        tvIndex.setText(positionChild + 1 + ".");


        //作答结果是否正确
        bindAnswerStatus(gameBean, ivUserAnswerResult);

        //清空总表
        imageViews.clear();

        //标题音频播放
        if (!TextUtils.isEmpty(gameBean.getVoice())) {
            this.ivTitlePlayer.setVisibility(View.VISIBLE);
            // imageViews was emptied just before, so after this add it holds only this row's title
            // player.
            imageViews.add(ivTitlePlayer);

            // Captured by the click listener, so bindAnimatedImage and highlight both receive the
            // same position list.
            final List<Integer> positions = buildIntList(positionPath, positionChild, -1);
            //绑动画
            bindAnimatedImage(positions, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    rootAdapter.highlight(positions, AudioEncryptor.resolvePath(gameBean.getVoice(), game.filePath), ivTitlePlayer);

                }
            });
        } else {
            this.ivTitlePlayer.setVisibility(View.GONE);
            this.ivTitlePlayer.setOnClickListener(null);// 避免复用需要将监听器释放掉，否则复用情况下，这个不可以播放音频但是监听器有值，
//是仍然会逻辑把不能播放音频当成可以播放音频
        }

        //题目加大显示
        if (AppUtils.isImageUrl(gameBean.getQuestion()))
            ivQuestion.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.resolvePath(gameBean.getQuestion(), game.filePath)));
        else
            ivQuestion.setImageDrawable(null);

        //选项
        List<String> options = JsonUtil
				.parseList(gameBean.getChoice(), String.class);
        // Rows one and two always stay visible. Row three shows only for exactly three options, so
        // two options hide it.
        llOption3.setVisibility(options.size() == 3 ? View.VISIBLE : View.GONE);
        // Indexes optionImages by option position, so the choice list is expected to hold at most
        // three entries. Each image is decoded from the path resolved against game.filePath.
        for (int i = 0; i < options.size(); i++) {
            ImageView img = (ImageView) optionImages.get(i);
            img.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.resolvePath(options.get(i), game.filePath)));
        }
        StringBuilder stringBuilder = new StringBuilder();
        //用户作答的答案存在，则显示，否则不显示
        if (gameBean.getUserAnswer() != null && AudioEncryptor.hasValue(gameBean.getUserAnswer().getUserAnswer())) {
            // Reached only when a user-answer object exists and its value passes
            // AudioEncryptor.hasValue. The eight trailing spaces separate it from the correct
            // answer on the same line.
            stringBuilder.append("你的答案：");
            stringBuilder.append(mapChoiceLabel(gameBean.getUserAnswer().getUserAnswer()));
            stringBuilder.append("        ");
        }
        // Always appended, and the raw answer string goes straight to mapChoiceLabel without being
        // parsed. With no user answer, the text is just this label.
        stringBuilder.append("正确答案：").append(mapChoiceLabel(gameBean.getAnswer()));
        tv_answer.setText(stringBuilder);
    }
}
