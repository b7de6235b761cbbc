/*
 * Assigns each annotated view field of ReportDrawLineHolder from the item layout, including the
 * SimpleDrawLineView, and clears them on unbind. The holder's ButterKnife.bind call creates this
 * object.
 */
package com.garrorel.music.ui.music.report.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.ui.view.SimpleDrawLineView;

public class ReportDrawLineHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object fills; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    public ReportDrawLineHolder target;

    public ReportDrawLineHolder_ViewBinding(ReportDrawLineHolder target, View source) {
        this.target = target;

        // All eight lookups are required: a missing id or a wrong view type throws with the field
        // name.
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
        target.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_user_answer_result, "field 'ivUserAnswerResult'", ImageView.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.simpleDrawLine = Utils.findRequiredViewAsType(source, R.id.simple_draw_line, "field 'simpleDrawLine'", SimpleDrawLineView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ReportDrawLineHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the item's views; calling bind afterwards would hit null
        // views.
        target.tvIndex = null;
        target.tvTitle = null;
        target.ivTitlePlayer = null;
        target.ivUserAnswerResult = null;
        target.rlTitleLayout = null;
        target.ivBg = null;
        target.simpleDrawLine = null;
        target.flContent = null;
    }
}
