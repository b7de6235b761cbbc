/*
 * Connects a PswBackActivity to its inflated layout. The constructor finds each view by id,
 * assigns it to the activity's public fields, and attaches debounced click listeners to the four
 * clickable views, all routed to target.onClick. unbind clears the fields and listeners again and
 * can run only once per binding.
 */
package com.garrorel.music.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class PswBackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind sets it to null and uses it to detect a second
     * call.
     */
    public PswBackActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener after the activity's
     * fields are cleared.
     */
    public View viewLoginBack;
    public View viewLogin;
    public View viewClosePassword;
    public View viewGetVerificationCode;

    public PswBackActivity_ViewBinding(final PswBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing; castView then
        // checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onClick'");
        target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
        viewLoginBack = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvZhmmdl = Utils.findRequiredViewAsType(source, R.id.tv_zhmmdl, "field 'tvZhmmdl'", YuantiTextView.class);
        // This view is kept as a plain View, so no cast is needed.
        target.viewLineZhmmdl = Utils.findRequiredView(source, R.id.view_line_zhmmdl, "field 'viewLineZhmmdl'");
        target.rlAp = Utils.findRequiredViewAsType(source, R.id.rl_ap, "field 'rlAp'", RelativeLayout.class);
        target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_closepassword, "field 'ivClosePassword' and method 'onClick'");
        target.ivClosePassword = Utils.castView(view, R.id.iv_closepassword, "field 'ivClosePassword'", ImageView.class);
        viewClosePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        viewGetVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit view is cast to YuantiTextView to match the activity's field type.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", YuantiTextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PswBackActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginBack = null;
        target.tvZhmmdl = null;
        target.viewLineZhmmdl = null;
        target.rlAp = null;
        target.editPhoneNumber = null;
        target.editPassword = null;
        target.ivClosePassword = null;
        target.editVerificationCode = null;
        target.tvGetVerificationCode = null;
        target.btnLogin = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        viewLoginBack.setOnClickListener(null);
        viewLoginBack = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewClosePassword.setOnClickListener(null);
        viewClosePassword = null;
        viewGetVerificationCode.setOnClickListener(null);
        viewGetVerificationCode = null;
    }
}
