/*
 * ButterKnife binding for LoginActivity. The constructor finds each required view by id and stores
 * it in the activity's fields. Clicks on the get-code view, the login view and the agreement row
 * go to onViewClicked; clicks on the back arrow go to onClick(). unbind reverses this by nulling
 * the fields and removing the four listeners, and may run only once.
 */
package com.garrorel.music.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class LoginActivity_ViewBinding implements Unbinder {
	public LoginActivity target;

	/**
	 * The four views with listeners are remembered separately because unbind must clear their
	 * listeners, and the agreement row and back arrow have no field in the activity.
	 */
	public View viewGetVerificationCode;

	public View viewBtnLogin;

	public View viewLoginProtocol;

	public View viewBack;

	public LoginActivity_ViewBinding (final LoginActivity target, View source) {
		this.target = target;

		View view;
		target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText
				.class);
		target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field " +
				"'editVerificationCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method " +
				"'onViewClicked'");
		target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'",
				TextView.class);
		viewGetVerificationCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
		target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
		viewBtnLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onViewClicked(p0);
			}
		});
		// tvLoginProtocol is filled from the view with id tvLink, so the field name and the layout
		// id differ.
		target.tvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLoginProtocol'", TextView
				.class);
		target.ivLoginCheckbox = Utils.findRequiredViewAsType(source, R.id.ivLoginCheckbox, "field 'ivLoginCheckbox'", ImageView
				.class);
		// The agreement row is bound only for its click, which onViewClicked turns into a checkbox
		// toggle.
		view = Utils.findRequiredView(source, R.id.llLoginProtocol, "method 'onViewClicked'");
		viewLoginProtocol = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onViewClicked(p0);
			}
		});
		// The back arrow has no field in LoginActivity; only its listener is bound, and unbind
		// clears it through viewBack.
		view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind () {
		LoginActivity target = this.target;
		// A second call throws, because target is set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editPhoneNumber = null;
		target.editVerificationCode = null;
		target.tvGetVerificationCode = null;
		target.btnLogin = null;
		target.tvLoginProtocol = null;
		target.ivLoginCheckbox = null;

		// Removing the listeners drops the views' references to the anonymous listeners, each of
		// which captures the activity.
		viewGetVerificationCode.setOnClickListener(null);
		viewGetVerificationCode = null;
		viewBtnLogin.setOnClickListener(null);
		viewBtnLogin = null;
		viewLoginProtocol.setOnClickListener(null);
		viewLoginProtocol = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
