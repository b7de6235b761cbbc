/*
 * Renders one large-image choice question in the answer report. bind fills in the item number, the
 * question text, the right/wrong icon, an optional title audio button, up to five image options,
 * and a line of correct-answer labels. The constructor must run ButterKnife.bind before it builds
 * optionLayouts and optionImages, because those lists capture the bound views by position, so
 * index i in each list is the same option row. A click on the title player passes the resolved
 * audio path and this row's position list to rootAdapter.highlight.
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

/**
 * 描述: 大图选择题
 */
public class ReportLargeChoiceHolder extends ReportViewHolder {
    @BindView(R.id.tv_index)
    public TextView        tvIndex;
    @BindView(R.id.tv_title)
    public TextView        tvTitle;                  // 标题
    @BindView(R.id.iv_title_player)
    public ImageView       ivTitlePlayer;            // 音频播放
    @BindView(R.id.iv_user_answer_result)
    public ImageView       ivUserAnswerResult;       // 作答结果
    @BindView(R.id.rl_title_layout)
    public RelativeLayout  rlTitleLayout;            // 标题
    @BindView(R.id.iv_option1)
    public ImageView       ivOption1;                // 选择题一
    @BindView(R.id.ll_option1)
    public LinearLayout    llOption1;                // 选择题一
    @BindView(R.id.iv_option2)
    public ImageView       ivOption2;                // 选择题二
    @BindView(R.id.ll_option2)
    public LinearLayout    llOption2;                // 选择题二
    @BindView(R.id.iv_option3)
    public ImageView       ivOption3;                // 选择题三
    @BindView(R.id.ll_option3)
    public LinearLayout    llOption3;                // 选择题三
    @BindView(R.id.iv_option4)
    public ImageView       ivOption4;                // 选择题四
    @BindView(R.id.ll_option4)
    public LinearLayout    llOption4;                // 选择题四
    @BindView(R.id.iv_option5)
    public ImageView       ivOption5;                // 选择题五
    @BindView(R.id.ll_option5)
    public LinearLayout    llOption5;                // 选择题五
    @BindView(R.id.tv_answer)
    public TextView        tvAnswer;                 // 正确答案
    /**
     * Parallel lists: entry i of optionLayouts is an option row and entry i of optionImages is
     * that row's image. Both must be filled in the same order and hold the same count, five here.
     */
    public List<View> optionLayouts;
    public List<View> optionImages;

    public ReportLargeChoiceHolder(View itemView, ReportRootAdapter adapter) {
        super(itemView);
        // Fills every @BindView field through the matching _ViewBinding class. The fields stay
        // null until this call, so the option lists below must be built after it.
        ButterKnife.bind(this, itemView);  //第一步初始化

        //管理答案的布局
        optionLayouts = new ArrayList<>();
        optionLayouts.add(llOption1);
        optionLayouts.add(llOption2);
        optionLayouts.add(llOption3);
        optionLayouts.add(llOption4);
        optionLayouts.add(llOption5);

        //管理答案的图片
        optionImages = new ArrayList<>();
        optionImages.add(ivOption1);
        optionImages.add(ivOption2);
        optionImages.add(ivOption3);
        optionImages.add(ivOption4);
        optionImages.add(ivOption5);

        // rootAdapter is inherited from ReportViewHolder. Storing it here lets the title click
        // listener reach highlight later.
        this.rootAdapter = adapter;
    }

    /**
     * Runs each time the holder is reused, so each view is set on both branches to clear the
     * previous row's state. The int sum runs before the string append, so positionChild 0 shows
     * "1." and not "01.".
     */
    @Override
    public void bind(final PathReportModel.ReportGame game, int positionPath, int positionChild) {
        final ThemeBookGameBean gameBean = game.gameBean;

        //序号
        tvIndex.setText(positionChild + 1 + ".");

        //题目
        tvTitle.setText(TextUtils.isEmpty(gameBean.getQuestion()) ? "" : gameBean.getQuestion());

        //作答结果是否正确
        bindAnswerStatus(gameBean, ivUserAnswerResult);

        //清空总表
        imageViews.clear();

        //标题音频播放
        if (!TextUtils.isEmpty(gameBean.getVoice())) {
            this.ivTitlePlayer.setVisibility(View.VISIBLE);
            // Added to the inherited imageViews list, which was just emptied, so a recycled holder
            // does not keep the previous row's player in it.
            imageViews.add(ivTitlePlayer);

            // Final so the click listener can capture it. The same list goes to bindAnimatedImage
            // and to highlight, so both use one key for this title audio.
            final List<Integer> positions = buildIntList(positionPath, positionChild, -1);
            //绑动画
            bindAnimatedImage(positions, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The audio path is resolved at click time from the voice value and the game's
                    // filePath; it is not stored at bind time.
                    rootAdapter.highlight(positions, AudioEncryptor.resolvePath(gameBean.getVoice(), game.filePath), ivTitlePlayer);

                }
            });
        } else {
            this.ivTitlePlayer.setVisibility(View.GONE);
            this.ivTitlePlayer.setOnClickListener(null);// 避免复用需要将监听器释放掉，否则复用情况下，这个不可以播放音频但是监听器有值，
//是仍然会逻辑把不能播放音频当成可以播放音频
        }
        //选项
        List<String> options = JsonUtil.parseList(gameBean.getChoice(), String.class);
        // Loops over the five rows, not over the options. With three options, rows four and five
        // are set GONE, and any options past the fifth are never drawn.
        for (int i = 0; i < optionLayouts.size(); i++) {
            if (i < options.size()) {
                optionLayouts.get(i).setVisibility(View.VISIBLE);
                ImageView img = (ImageView) optionImages.get(i);
                // BitmapDrawable's path constructor decodes the file found by resolving the option
                // value against game.filePath.
                img.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.resolvePath(options.get(i), game.filePath)));
            } else
                optionLayouts.get(i).setVisibility(View.GONE);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("正确答案：");
        // 正确答案
        if (AudioEncryptor.hasValue(gameBean.getAnswer())) {
            // Integer.parseInt throws NumberFormatException on a non-integer answer. The value is
            // used as a count: answer "3" appends mapChoiceLabel("0"), ",", mapChoiceLabel("1"),
            // ",", mapChoiceLabel("2"), while "0" appends nothing.
            int answer = Integer.parseInt(gameBean.getAnswer());
            for (int i = 0; i < answer; i++) {
                builder.append(mapChoiceLabel(i + ""));
                // A comma goes only between labels, never after the last one.
                if (i != answer - 1) {
                    builder.append(",");
                }
            }
        }
        // When the answer has no value, the view shows only the prefix.
        tvAnswer.setText(builder);
    }
}
