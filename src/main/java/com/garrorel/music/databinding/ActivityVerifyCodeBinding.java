/*
 * Fills typed fields for a verify-code layout from an inflated root, so a screen can reach the
 * code input and its text views without repeated lookups.
 */
package com.garrorel.music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;
import com.tuo.customview.VerificationCodeView;

public final class ActivityVerifyCodeBinding implements ViewBinding {
    private final View rootView;
    public final ImageView image;
    /**
     * require casts without a check, so a view of another class under this id fails with
     * ClassCastException at this assignment, not inside require.
     */
    public final VerificationCodeView editVerifyCode;
    public final TextView tvVerifyCodePhone;
    public final TextView tvVerifyCodeTime;
    public final TextView tvVoiceVerifyCode;

    private ActivityVerifyCodeBinding(View rootView) {
        this.rootView = rootView;
        image = Bindings.require(rootView, R.id.image);
        editVerifyCode = Bindings.require(rootView, R.id.editVerifyCode);
        tvVerifyCodePhone = Bindings.require(rootView, R.id.tvVerifyCodePhone);
        tvVerifyCodeTime = Bindings.require(rootView, R.id.tvVerifyCodeTime);
        tvVoiceVerifyCode = Bindings.require(rootView, R.id.tvVoiceVerifyCode);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVerifyCodeBinding bind(View rootView) {
        return new ActivityVerifyCodeBinding(rootView);
    }
}
