/*
 * Wires LoginPhoneVerifyFragment's views and click handling; ButterKnife.bind creates it with the
 * fragment and its inflated root. The constructor looks up the code link, login button, phone
 * field and code field by id, throwing with the field name if one is missing or mistyped. It
 * routes link taps to onVerifyClick and button taps to onClick, neither of which receives the
 * view. unbind clears the fragment's fields and both listeners exactly once, and a second call
 * throws.
 */
package com.garrorel.music.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class LoginPhoneVerifyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker for bindings already cleared.
     */
    public LoginPhoneVerifyFragment target;

    /**
     * Kept so unbind can detach the listener from the same view it was attached to.
     */
    public View viewTvGetVerificationCode;
    public View viewBtnLogin;

    @UiThread
    public LoginPhoneVerifyFragment_ViewBinding(final LoginPhoneVerifyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode' and method 'onVerifyClick'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode'", TextView.class);
        viewTvGetVerificationCode = view;
        // Debounced so rapid repeat taps on the link do not start several countdowns and requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVerifyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", YuantiTextView.class);
        viewBtnLogin = view;
        // The same debouncing keeps one double tap from calling loginWithCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The phone and code fields need no listener here; the fragment attaches its text watchers
        // after bind returns.
        target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editPhoneNumber, "field 'editPhoneNumber'", EditText.class);
        target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.editVerificationCode, "field 'editVerificationCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPhoneVerifyFragment target = this.target;
        // Guards against a double unbind, which would otherwise touch already-null listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetVerificationCode = null;
        target.btnLogin = null;
        target.editPhoneNumber = null;
        target.editVerificationCode = null;

        // Listeners are removed so a late tap cannot reach a fragment whose view fields are null.
        viewTvGetVerificationCode.setOnClickListener(null);
        viewTvGetVerificationCode = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}
