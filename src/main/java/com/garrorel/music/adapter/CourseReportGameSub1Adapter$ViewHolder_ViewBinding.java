/*
 * Binds the four views of a CourseReportGameSub1Adapter$ViewHolder from a source view with one
 * required lookup per field. unbind later nulls those fields and the held target.
 */
package com.garrorel.music.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class CourseReportGameSub1Adapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseReportGameSub1Adapter$ViewHolder target;

  public CourseReportGameSub1Adapter$ViewHolder_ViewBinding(
      CourseReportGameSub1Adapter$ViewHolder target, View source) {
    this.target = target;

    // Construction fails, naming the field, when an id is missing or a view is not the expected
    // type, so the layout must contain all four ids.
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.tvWrongTestNumber = Utils.findRequiredViewAsType(source, R.id.tv_wrong_test_number, "field 'tvWrongTestNumber'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseReportGameSub1Adapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnglish = null;
    target.tvChinese = null;
    target.tvWrongTestNumber = null;
    target.llRoot = null;
  }
}
