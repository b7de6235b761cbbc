/*
 * Fills four text rows of a study summary from an ExamDataBean; getLayoutResId names the layout,
 * and setData needs the annotated text views to be bound first.
 */
package com.garrorel.music.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.bean.ExamDataBean;
import com.garrorel.music.widget.BaseLinearLayout;

import java.text.MessageFormat;

public class ExamDataView extends BaseLinearLayout {

    @BindView(R.id.tv_scene_name)
    public TextView tvSceneName;
    @BindView(R.id.tv_word_count)
    public TextView tvWordCount;
    @BindView(R.id.tv_sentence_count)
    public TextView tvSentenceCount;
    @BindView(R.id.tv_error_rate)
    public TextView tvErrorRate;

    public ExamDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_exam_data;
    }

    public void setData(ExamDataBean data) {
        // MessageFormat formats numbers with locale grouping, so 1234 words would show as 1,234.
        tvSceneName.setText(MessageFormat.format("「{0}」课程学习", data.getScene()));
        tvWordCount.setText(MessageFormat.format("复习词汇：{0}个", data.getWordQty()));
        tvSentenceCount.setText(MessageFormat.format("复习句型：{0}个", data.getSentenceQty()));
        long errorRate = data.getErrorRate();
        // The shown rate is 100 minus the stored value when that is 0 to 99, so 15 shows 85%; 100
        // or more, or below 0, shows 0%.
        errorRate = (errorRate < 100 && errorRate > -1) ? (100 - errorRate) : 0;
        tvErrorRate.setText(MessageFormat.format("答题准确率：{0}%", errorRate));
    }

}
