/*
 * Phone-and-SMS-code login screen. Tapping the code link checks the number with
 * AppUtils.isPhoneNumber, starts a 60-second countdown that disables the link, and asks
 * LoginActivityV2 to send the code. A failed or non-"0" reply cancels the countdown and re-enables
 * the link. Two text watchers restyle the link and the login button while the user types. A login
 * tap re-checks number, code length and agreement before handing both strings to the activity's
 * loginWithCode. The countdown and the request callbacks share countDownTimer, and onDestroyView
 * cancels it.
 */
package com.garrorel.music.ui.login.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.widget.YuantiTextView;

import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.ResourceHelper;

public class LoginPhoneVerifyFragment extends Fragment {
    @BindView(R.id.btnLogin)
    public YuantiTextView btnLogin;
    @BindView(R.id.editPhoneNumber)
    public EditText editPhoneNumber;
    @BindView(R.id.editVerificationCode)
    public EditText editVerificationCode;
    @BindView(R.id.tvGetVerificationCode)
    public TextView tvGetVerificationCode;
    public Unbinder unbinder;
    /**
     * Set by startCountdown and replaced on each new request; the request callbacks and
     * onDestroyView cancel whichever timer is current.
     */
    public CountDownTimer countDownTimer;
    public LoginActivityV2 activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493036, container, false);
        // Cached before binding; every toast, request and login call goes through it.
        activity = ((LoginActivityV2) getActivity());
        unbinder = ButterKnife.bind(this, view);
        bindInputWatchers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks before the views are unbound; it is null when no valid number was
        // ever submitted for a code.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.tvGetVerificationCode)
    public void onVerifyClick() {
        // The countdown starts before the request so the callbacks always find countDownTimer set
        // when they cancel it.
        if (AppUtils.isPhoneNumber(editPhoneNumber.getText().toString())) {
            startCountdown();
            requestVerificationCode(editPhoneNumber.getText().toString());
        } else {
            activity.showToast("手机号格式错误");
        }
    }

    /**
     * 立即登录
     */
    @OnClick(R.id.btnLogin)
    public void onClick() {
        submitLogin();
    }

    /**
     * Checks in order: phone format, a code of at least 4 characters, then agreement. Each failure
     * shows a toast and returns false; e.g. "123" fails, "1234" passes this step.
     */
    public final boolean canSubmitLogin() {
        if (!AppUtils.isPhoneNumber(editPhoneNumber.getText().toString())) {
            activity.showToast("手机号格式错误");
            return false;
        }
        if (TextUtils.isEmpty(editVerificationCode.getText().toString()) || editVerificationCode.getText().toString().length() < 4) {
            activity.showToast("请输入正确的验证码");
            return false;
        }
        if (!activity.isAgreementChecked()) {
            activity.showToast("请同意下方协议");
            return false;

        }
        return true;
    }

    public void submitLogin() {
        if (canSubmitLogin()) {
            activity.loginWithCode(editPhoneNumber.getText().toString(), editVerificationCode.getText().toString());
        }
    }

    public final void requestVerificationCode(String mobile){
        activity.sendValidateCodeWithProgress(mobile,new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                // On failure the activity handles the message, and the link is reset to its label
                // and enabled at once instead of waiting out the 60 seconds.
                LoginPhoneVerifyFragment.this.activity.handleRequestError(message);
                countDownTimer.cancel();
                updateCodeButton("获取验证码", true);
            }

            @Override
            public void onSuccess(String code, BaseModel data) {
                LoginPhoneVerifyFragment.this.activity.dismissLoading();
                // A "0" code means the message was sent, and the countdown keeps running; any
                // other code shows the server's text and resets the link.
                if (code.equals("0")) {
                    LoginPhoneVerifyFragment.this.activity.showToast("验证码已发送到您的手机");
                } else {
                    LoginPhoneVerifyFragment.this.activity.showToast(data.getMsg());
                    updateCodeButton("获取验证码", true);
                    countDownTimer.cancel();
                }
            }
        });
    }

    public void bindInputWatchers() {
        editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userPhone = editPhoneNumber.getText().toString();
                // The link is styled as active only for a number isPhoneNumber accepts; this is
                // cosmetic, since onVerifyClick validates again.
                if (AppUtils.isPhoneNumber(userPhone)) {
                    //变成可以点击的
                    tvGetVerificationCode.setSelected(true);
                    tvGetVerificationCode.setTextColor(ResourceHelper.getColor(2131099728));
                } else {
                    //置灰色
                    tvGetVerificationCode.setTextColor(0xff839ab1);
                    tvGetVerificationCode.setSelected(false);
                }
            }
        });
        editVerificationCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                String userPhone = editPhoneNumber.getText().toString();


                // The button lights up only for a code of exactly 4 characters with a valid
                // number; e.g. 5 characters deselects it, while canSubmitLogin accepts anything of
                // at least 4.
                if (length == 4 && AppUtils.isPhoneNumber(userPhone)) {
                    btnLogin.setSelected(true);
                    btnLogin.setTextColor(ResourceHelper.getColor(2131099728));
                } else {
                    btnLogin.setTextColor(ResourceHelper.getColor(2131099722));
                    btnLogin.setSelected(false);
                }
            }
        });
    }

    /**
     * 60秒倒计时
     */
    public final void startCountdown() {
        // Runs 60,000 ms in ticks of 1,000 ms; each tick shows the whole seconds left (e.g. 45,300
        // ms gives "45") and keeps the link disabled until onFinish restores the label and enables
        // it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCodeButton((millisUntilFinished / 1000) + "秒后重试", false);
            }

            @Override
            public void onFinish() {
                updateCodeButton("获取验证码", true);
            }
        }.start();
    }

    public final void updateCodeButton(String content, boolean enabled) {
        // The guard is needed because request callbacks can arrive after unbind has set the view
        // field to null.
        if (tvGetVerificationCode != null) {
            tvGetVerificationCode.setText(content);
            tvGetVerificationCode.setEnabled(enabled);
        }
    }
}
