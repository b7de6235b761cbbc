/*
 * Wires LoginActivityV2 to its layout. The constructor looks up each required view by id, casts it
 * into the activity's fields and attaches click listeners that forward to the activity; unbind
 * undoes both. The checkbox image calls onClick(), while the back arrow and the reset-password
 * link both call onClick(View), which tells them apart by id.
 */
package com.garrorel.music.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.NoneScrollViewPager;
import com.garrorel.music.widget.YuantiTextView;

public class LoginActivityV2_ViewBinding implements Unbinder {
	public LoginActivityV2 target;

	/**
	 * Views that carry listeners are kept here so unbind can remove those listeners.
	 */
	public View viewResetPswLink;

	public View viewBack;

	public View viewLoginCheckbox;

	public LoginActivityV2_ViewBinding (final LoginActivityV2 target, View source) {
		this.target = target;

		View view;
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoneScrollViewPager.class);
		view = Utils.findRequiredView(source, R.id.ivLoginCheckbox, "field 'ivLoginCheckbox' and method 'onClick'");
		target.ivLoginCheckbox = Utils.castView(view, R.id.ivLoginCheckbox, "field 'ivLoginCheckbox'", ImageView.class);
		viewLoginCheckbox = view;
		// DebouncingOnClickListener is ButterKnife's wrapper that ignores a second click arriving
		// in quick succession before forwarding.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onClick();
			}
		});
		target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", YuantiTextView.class);
		// llLoginProtocol only gets a field here; unlike on the older screen, the row has no click
		// listener.
		target.llLoginProtocol = Utils.findRequiredViewAsType(source, R.id.llLoginProtocol, "field 'llLoginProtocol'", LinearLayout
				.class);
		view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvResetPswLink, "method 'onClick'");
		viewResetPswLink = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind () {
		LoginActivityV2 target = this.target;
		// A second call throws, because target is set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.ivLoginCheckbox = null;
		target.tvLink = null;
		target.llLoginProtocol = null;
		target.ivBack = null;

		viewLoginCheckbox.setOnClickListener(null);
		viewLoginCheckbox = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewResetPswLink.setOnClickListener(null);
		viewResetPswLink = null;
	}
}
