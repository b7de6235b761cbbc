/*
 * Wires LoginAccountPswFragment's views and click handling; ButterKnife.bind creates it with the
 * fragment and its inflated root. The constructor looks up the two EditTexts, the eye ImageView
 * and the login button by id, throwing with the field name if one is missing or of the wrong type.
 * It routes clicks on the icon and the button into target.onClick. unbind reverses all of it once,
 * and a second call throws.
 */
package com.garrorel.music.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class LoginAccountPswFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker for bindings already cleared.
     */
    public LoginAccountPswFragment target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    public View viewIvClosePassword;
    public View viewBtnLogin;

    @UiThread
    public LoginAccountPswFragment_ViewBinding(final LoginAccountPswFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails fast if the layout lacks the id or holds another view type.
        target.editAccountName = Utils.findRequiredViewAsType(source, R.id.editAccountName, "field 'editAccountName'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivClosePassword, "field 'ivClosePassword' and method 'onClick'");
        target.ivClosePassword = Utils.castView(view, R.id.ivClosePassword, "field 'ivClosePassword'", ImageView.class);
        viewIvClosePassword = view;
        // The debouncing listener filters out rapid repeated taps, so one double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", YuantiTextView.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAccountPswFragment target = this.target;
        // Guards against a double unbind, which would otherwise null already-cleared fields and
        // hit null listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editAccountName = null;
        target.editPassword = null;
        target.ivClosePassword = null;
        target.btnLogin = null;

        // Removing the listeners keeps the views from calling back into a fragment whose fields
        // are now null.
        viewIvClosePassword.setOnClickListener(null);
        viewIvClosePassword = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}
