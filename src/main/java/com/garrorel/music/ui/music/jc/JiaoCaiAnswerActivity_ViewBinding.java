/*
 * Wires the answer page's views into a JiaoCaiAnswerActivity. The constructor stores the title bar
 * views and the list view in the activity's fields. The back button gets a debounced listener that
 * calls the activity's no-argument onClick. unbind nulls those fields, then detaches the back
 * listener through backView. A second unbind throws.
 */
package com.garrorel.music.ui.music.jc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class JiaoCaiAnswerActivity_ViewBinding implements Unbinder {
  public JiaoCaiAnswerActivity target;

  /**
   * Keeps the back button view so its listener can be removed after target.ivTitleBack is nulled.
   */
  public View backView;

  public JiaoCaiAnswerActivity_ViewBinding(final JiaoCaiAnswerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_titleBack, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_titleBack, "field 'ivTitleBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener ignores the clicked view, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", TextView.class);
    target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_rightTitle, "field 'layoutRightTitle'", LinearLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.recyclerVip = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiaoCaiAnswerActivity target = this.target;
    // target is cleared first, so unbind only works once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.layoutRightTitle = null;
    target.rlTitleLayout = null;
    target.recyclerVip = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
