/*
 * Binds VipPayActivity's view fields to their views by id and routes clicks on the pay button and
 * back arrow to onViewClicked and onClick through debouncing listeners. The constructor fills
 * every field at once and fails if a required view is missing or has the wrong type. unbind
 * reverses all of it.
 */
package com.garrorel.music.ui.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

public class VipPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public VipPayActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View viewBtnPay;

  public View viewIvBackArrow;

  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orign_price, "field 'tvOriginPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    // A single lookup serves both the field and the click handler; the view is then cast to
    // YuantiTextView.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", YuantiTextView.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", YuantiTextView.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
    target.recyclerVip = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "method 'onClick'");
    viewIvBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VipPayActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginPrice = null;
    target.tvNewPrice = null;
    target.btnPay = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvVipState = null;
    target.rvPayType = null;
    target.recyclerVip = null;

    // Removing the listeners drops their references to the activity.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewIvBackArrow.setOnClickListener(null);
    viewIvBackArrow = null;
  }
}
