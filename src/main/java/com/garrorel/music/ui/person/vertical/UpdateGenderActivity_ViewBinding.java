/*
 * Connects UpdateGenderActivity to its inflated layout. The constructor finds each required view
 * by id in source, casts it and assigns it to the activity's field. It gives the back arrow and
 * the two gender groups a DebouncingOnClickListener that forwards to the activity's onClick.
 * unbind nulls the activity's fields and removes those three listeners through the view references
 * kept here. It can run only once; a second call throws IllegalStateException.
 */
package com.garrorel.music.ui.person.vertical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class UpdateGenderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public UpdateGenderActivity target;

  public View viewTitleBack;

  public View viewGroupMen;

  public View viewGroupWomen;

  public UpdateGenderActivity_ViewBinding(final UpdateGenderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here with the given description, so the
    // layout must provide every one.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.ivTitleBack, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layoutRightTitle, "field 'layoutRightTitle'", LinearLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
    // The checkmark images get no listener. Taps land on the surrounding groups, whose onClick
    // cases call setGender.
    target.ivSelectMen = Utils.findRequiredViewAsType(source, R.id.ivSelectMen, "field 'ivSelectMen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.groupMen, "field 'groupMen' and method 'onClick'");
    target.groupMen = Utils.castView(view, R.id.groupMen, "field 'groupMen'", LinearLayout.class);
    viewGroupMen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectWomen = Utils.findRequiredViewAsType(source, R.id.ivSelectWomen, "field 'ivSelectWomen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.groupWomen, "field 'groupWomen' and method 'onClick'");
    target.groupWomen = Utils.castView(view, R.id.groupWomen, "field 'groupWomen'", LinearLayout.class);
    viewGroupWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateGenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.layoutRightTitle = null;
    target.rlTitleLayout = null;
    target.ivSelectMen = null;
    target.groupMen = null;
    target.ivSelectWomen = null;
    target.groupWomen = null;

    // Listeners are removed through the saved views because the activity's matching fields were
    // just set to null.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewGroupMen.setOnClickListener(null);
    viewGroupMen = null;
    viewGroupWomen.setOnClickListener(null);
    viewGroupWomen = null;
  }
}
