/*
 * Looks up the four child views of AssignmentGridItem by id and stores them in its fields; unbind
 * nulls them again and throws if called a second time.
 */
package com.garrorel.music.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class AssignmentGridItem_ViewBinding implements Unbinder {
  public AssignmentGridItem target;

  public AssignmentGridItem_ViewBinding(AssignmentGridItem target,
      View source) {
    this.target = target;

    // The lookup fails at once if the layout lacks the id.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    // The divider lines are kept as plain View, since only their background color is changed.
    target.lineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
    target.lineRight = Utils.findRequiredView(source, R.id.lineRight, "field 'lineRight'");
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
  }

  @Override
  public void unbind() {
    AssignmentGridItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.lineTop = null;
    target.lineRight = null;
    target.tvRed = null;
  }
}
