/*
 * Binds BindPhoneActivity's five views. Three of them get a debounced click listener forwarding to
 * onClick: the back icon (raw id), the get-code text and the bind icon. The two EditTexts are
 * looked up by type only. unbind clears the activity's fields and detaches the three listeners,
 * and throws if called a second time.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses that null to reject a second call.
     */
    public BindPhoneActivity target;

    public View viewIvLoginBack;
    public View viewTvGetVerificationCode;
    public View viewIvBind;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Raw id: it must equal the back case in BindPhoneActivity.onClick, or the tap does
        // nothing.
        view = Utils.findRequiredView(source, 2131296590, "field 'ivLoginBack' and method 'onClick'");
        target.ivLoginBack = Utils.castView(view, 2131296590, "field 'ivLoginBack'", ImageView.class);
        viewIvLoginBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Input fields get no listener here; the phone field's TextWatcher is added in onCreate
        // instead.
        target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
        target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        viewTvGetVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bind, "field 'ivBind' and method 'onClick'");
        target.ivBind = Utils.castView(view, R.id.iv_bind, "field 'ivBind'", ImageView.class);
        viewIvBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginBack = null;
        target.editPhoneNumber = null;
        target.editVerificationCode = null;
        target.tvGetVerificationCode = null;
        target.ivBind = null;

        // Removes each listener and drops the stored view, so none of them calls back into the
        // activity afterwards.
        viewIvLoginBack.setOnClickListener(null);
        viewIvLoginBack = null;
        viewTvGetVerificationCode.setOnClickListener(null);
        viewTvGetVerificationCode = null;
        viewIvBind.setOnClickListener(null);
        viewIvBind = null;
    }
}
