/*
 * Connects ReportLargeChoiceHolder's @BindView fields to the views of an item layout and clears
 * them again in unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's name plus _ViewBinding and calls this constructor with the holder and its item view.
 * The class name and constructor signature must therefore stay in step with the holder. Every
 * @BindView field in the holder also needs a lookup here and a null assignment in unbind.
 */
package com.garrorel.music.ui.music.report.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class ReportLargeChoiceHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public ReportLargeChoiceHolder target;

    public ReportLargeChoiceHolder_ViewBinding(ReportLargeChoiceHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted field name appears in that error. The item layout therefore
        // needs all sixteen ids, including each of the five option image and row pairs.
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
        target.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_user_answer_result, "field 'ivUserAnswerResult'", ImageView.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
        target.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'llOption1'", LinearLayout.class);
        target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
        target.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'llOption2'", LinearLayout.class);
        target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
        target.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'llOption3'", LinearLayout.class);
        target.ivOption4 = Utils.findRequiredViewAsType(source, R.id.iv_option4, "field 'ivOption4'", ImageView.class);
        target.llOption4 = Utils.findRequiredViewAsType(source, R.id.ll_option4, "field 'llOption4'", LinearLayout.class);
        target.ivOption5 = Utils.findRequiredViewAsType(source, R.id.iv_option5, "field 'ivOption5'", ImageView.class);
        target.llOption5 = Utils.findRequiredViewAsType(source, R.id.ll_option5, "field 'llOption5'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportLargeChoiceHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, and then each bound field is nulled, so the
        // holder no longer reaches its views through these fields.
        this.target = null;

        target.tvIndex = null;
        target.tvTitle = null;
        target.ivTitlePlayer = null;
        target.ivUserAnswerResult = null;
        target.rlTitleLayout = null;
        target.ivOption1 = null;
        target.llOption1 = null;
        target.ivOption2 = null;
        target.llOption2 = null;
        target.ivOption3 = null;
        target.llOption3 = null;
        target.ivOption4 = null;
        target.llOption4 = null;
        target.ivOption5 = null;
        target.llOption5 = null;
        target.tvAnswer = null;
    }
}
