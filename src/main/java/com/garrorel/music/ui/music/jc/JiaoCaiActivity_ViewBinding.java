/*
 * Wires the tab page's views into a JiaoCaiActivity. The constructor looks up each bound view and
 * stores it in the activity's fields. It gives the back button, both tab rows and the answer
 * button debounced click listeners, and all four call the activity's single onClick. unbind clears
 * the activity's fields first, then detaches those four listeners through the references kept
 * here, and throws if it is called a second time.
 */
package com.garrorel.music.ui.music.jc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.NoneScrollViewPager;

public class JiaoCaiActivity_ViewBinding implements Unbinder {
  public JiaoCaiActivity target;

  /**
   * Keeps the back button view so unbind can detach its listener after target.ivBackCourse is
   * nulled; the other three View fields do the same for the two tab rows and the answer button.
   */
  public View backView;

  public View allTabView;

  public View ygTabView;

  public View answerView;

  public JiaoCaiActivity_ViewBinding(final JiaoCaiActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBackCourse' and method 'onClick'");
    target.ivBackCourse = Utils.castView(view, R.id.iv_back, "field 'ivBackCourse'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, which branches on the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The underline views are stored as plain View, so no type check or cast is needed for them.
    target.viewLineAll = Utils.findRequiredView(source, R.id.view_line_all, "field 'viewLineAll'");
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClick'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    allTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYg = Utils.findRequiredViewAsType(source, R.id.tv_yg, "field 'tvYg'", TextView.class);
    target.viewLineYg = Utils.findRequiredView(source, R.id.view_line_yg, "field 'viewLineYg'");
    view = Utils.findRequiredView(source, R.id.rl_yg, "field 'rlYg' and method 'onClick'");
    target.rlYg = Utils.castView(view, R.id.rl_yg, "field 'rlYg'", RelativeLayout.class);
    ygTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // The pager must be the custom NoneScrollViewPager type, because the activity reads and sets
    // its scrollable flag.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoneScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_jc_answer, "field 'ivJcAnswer' and method 'onClick'");
    target.ivJcAnswer = Utils.castView(view, R.id.iv_jc_answer, "field 'ivJcAnswer'", ImageView.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiaoCaiActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCourse = null;
    target.tvAll = null;
    target.viewLineAll = null;
    target.rlAll = null;
    target.tvYg = null;
    target.viewLineYg = null;
    target.rlYg = null;
    target.frameLayout = null;
    target.viewPager = null;
    target.ivJcAnswer = null;

    // Listeners are detached through the views kept by this binding, because the activity's
    // matching fields are already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    allTabView.setOnClickListener(null);
    allTabView = null;
    ygTabView.setOnClickListener(null);
    ygTabView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
