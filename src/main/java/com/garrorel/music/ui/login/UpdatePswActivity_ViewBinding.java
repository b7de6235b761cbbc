/*
 * Connects an UpdatePswActivity to its inflated layout. The constructor finds each view by id,
 * stores it in the activity's public fields, and attaches debounced click listeners to the back,
 * eye and update views, all routed to target.onClick. unbind clears the fields and listeners, and
 * a second call throws.
 */
package com.garrorel.music.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class UpdatePswActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    public UpdatePswActivity target;

    /**
     * These three clickable views are kept so unbind can remove their listeners.
     */
    public View viewLoginBack;
    public View viewClosePassword;
    public View viewUpdate;

    public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing; castView checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onClick'");
        target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
        viewLoginBack = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two password fields have no click handler, so they are only looked up and cast.
        target.editOldPsw = Utils.findRequiredViewAsType(source, R.id.edit_old_psw, "field 'editOldPsw'", EditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_closepassword, "field 'ivClosePassword' and method 'onClick'");
        target.ivClosePassword = Utils.castView(view, R.id.iv_closepassword, "field 'ivClosePassword'", ImageView.class);
        viewClosePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_update, "field 'ivUpdate' and method 'onClick'");
        target.ivUpdate = Utils.castView(view, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePswActivity target = this.target;
        // Guards against a second unbind, because this.target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginBack = null;
        target.editOldPsw = null;
        target.editNewPassword = null;
        target.ivClosePassword = null;
        target.ivUpdate = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        viewLoginBack.setOnClickListener(null);
        viewLoginBack = null;
        viewClosePassword.setOnClickListener(null);
        viewClosePassword = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
    }
}
