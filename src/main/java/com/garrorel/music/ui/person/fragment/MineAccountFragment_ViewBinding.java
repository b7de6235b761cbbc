/*
 * Injects MineAccountFragment's views from its inflated layout and forwards debounced taps on the
 * unbind, bind and modify buttons to target.onClick; unbind clears the injected fields and
 * detaches those listeners. Each button view is stored twice, once cast into the fragment field
 * and once in a field of this class. That way unbind can still remove the listener after the
 * fragment field has been nulled.
 */
package com.garrorel.music.ui.person.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;
import com.flyco.roundview.RoundTextView;

public class MineAccountFragment_ViewBinding implements Unbinder {
  public MineAccountFragment target;

  public View viewUnbound;

  public View viewBind;

  public View viewModify;

  public MineAccountFragment_ViewBinding(final MineAccountFragment target, View source) {
    this.target = target;

    View view;
    target.tvMineAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_account_phone, "field 'tvMineAccountPhone'", YuantiTextView.class);
    // The view is fetched once as a plain View for the listener, then cast to RoundTextView for
    // the field; a class mismatch throws with the quoted member name.
    view = Utils.findRequiredView(source, R.id.tv_mine_account_unbound, "field 'tvMineAccountUnbound' and method 'onClick'");
    target.tvMineAccountUnbound = Utils.castView(view, R.id.tv_mine_account_unbound, "field 'tvMineAccountUnbound'", RoundTextView.class);
    viewUnbound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_account_bind, "field 'tvMineAccountBind' and method 'onClick'");
    target.tvMineAccountBind = Utils.castView(view, R.id.tv_mine_account_bind, "field 'tvMineAccountBind'", RoundTextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineAccountBindText = Utils.findRequiredViewAsType(source, R.id.tv_mine_account_bind_text, "field 'tvMineAccountBindText'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_account_modify, "field 'tvMineAccountModify' and method 'onClick'");
    target.tvMineAccountModify = Utils.castView(view, R.id.tv_mine_account_modify, "field 'tvMineAccountModify'", RoundTextView.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountFragment target = this.target;
    // A second unbind throws because the first one nulls target here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineAccountPhone = null;
    target.tvMineAccountUnbound = null;
    target.tvMineAccountBind = null;
    target.tvMineAccountBindText = null;
    target.tvMineAccountModify = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that capture the
    // fragment.
    viewUnbound.setOnClickListener(null);
    viewUnbound = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
  }
}
