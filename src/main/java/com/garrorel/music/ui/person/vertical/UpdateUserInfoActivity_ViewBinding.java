/*
 * Connects UpdateUserInfoActivity's layout to its fields and forwards clicks on the back button
 * and the photo, nickname and gender rows to its onClick. A required view that is missing or has
 * the wrong type fails at bind time with the quoted description. unbind can run only once; it
 * nulls the nine fields and removes the four listeners.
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
import com.garrorel.music.widget.CircleImageView;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  public UpdateUserInfoActivity target;

  public View viewTitleBack;

  /**
   * The four view fields exist so that unbind can detach their listeners.
   */
  public View viewPhoto;

  public View viewNickName;

  public View viewGender;

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // Every listener passes the clicked view on, and the activity's onClick switches on its id to
    // choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_right_title, "field 'layoutRightTitle'", LinearLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // cardPhoto is bound as a field only and gets no click handling; the surrounding rlPhoto row
    // is the clickable view.
    target.cardPhoto = Utils.findRequiredViewAsType(source, R.id.card_photo, "field 'cardPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onClick'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The nickname and gender rows have no matching field, so their lookups describe only the
    // method, and each view is kept only in viewNickName or viewGender.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onClick'");
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.layoutRightTitle = null;
    target.rlTitleLayout = null;
    target.cardPhoto = null;
    target.rlPhoto = null;
    target.tvNickName = null;
    target.tvGender = null;

    // Each listener is removed before its view reference is dropped, so the row views stop calling
    // into the cleared activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
  }
}
