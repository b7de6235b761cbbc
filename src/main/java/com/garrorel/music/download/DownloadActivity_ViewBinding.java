/*
 * Connects DownloadActivity's annotated fields to views of the inflated layout and later releases
 * them. The constructor looks up each id under source and assigns the view with its checked type;
 * unbind clears the same fields. flContainer and ivCover are not handled here because the activity
 * creates them in code.
 */
package com.garrorel.music.download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  public DownloadActivity target;

  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.llFixGroup = Utils.findRequiredViewAsType(source, R.id.ll_fix_group, "field 'llFixGroup'", LinearLayout.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", LinearLayout.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", LinearLayout.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", LinearLayout.class);
    target.llOptionGroup = Utils.findRequiredViewAsType(source, R.id.option_group, "field 'llOptionGroup'", LinearLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.llFixGroup = null;
    target.ivOption1 = null;
    target.option1 = null;
    target.ivOption2 = null;
    target.option2 = null;
    target.ivOption3 = null;
    target.option3 = null;
    target.llOptionGroup = null;
    target.flRoot = null;
  }
}
