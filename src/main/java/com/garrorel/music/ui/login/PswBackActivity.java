/*
 * Runs the password-reset screen, where the user enters a phone number, a verification code and a
 * new password. The phone number can be prefilled from the "user_phone" intent extra. Text
 * watchers re-check the fields on each edit and set the selected state and colour of the get-code
 * and submit buttons. onClick acts on submit only while that button is selected. Requesting a code
 * starts a 60-second countdown on the button, held in countDownTimer; any earlier timer is
 * cancelled when a new one starts, and the live one is cancelled in onDestroy. A successful reset
 * closes the screen.
 */
package com.garrorel.music.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.config.JsonParams;
import app.common.core.config.file.crypto.AudioEncryptor;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.ResourceHelper;

/**
 * 找回密码页面
 */

public class PswBackActivity extends BaseHorizontalActivity {
    @BindView(R.id.iv_login_back)
    public ImageView ivLoginBack;
    @BindView(R.id.tv_zhmmdl)
    public YuantiTextView tvZhmmdl;
    @BindView(R.id.view_line_zhmmdl)
    public View viewLineZhmmdl;
    @BindView(R.id.rl_ap)
    public RelativeLayout rlAp;
    @BindView(R.id.edit_phone_number)
    public EditText editPhoneNumber;
    @BindView(R.id.edit_password)
    public EditText editPassword;
    @BindView(R.id.iv_closepassword)
    public ImageView ivClosePassword;
    @BindView(R.id.edit_verification_code)
    public EditText editVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    public TextView tvGetVerificationCode;
    @BindView(R.id.btn_login)
    public YuantiTextView btnLogin;
    /**
     * Phone number taken from the launch intent; null or empty leaves the phone field as laid out.
     */
    public String userPhone;
    /**
     * Tracks whether the password field is shown as plain text, so togglePasswordVisibility knows
     * which way to switch.
     */
    public boolean passwordVisible = false;

    /**
     * At most one live countdown; startCountdown cancels and replaces it, and onDestroy cancels it
     * and sets it to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * 启动本页面
     */
    public static void launch(Context context, String userPhone) {
        // The extra key must match the one onCreate reads back into userPhone.
        Intent intent = new Intent(context, PswBackActivity.class);
        intent.putExtra("user_phone", userPhone);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpsw);
        ButterKnife.bind(this);
        setupCutoutDisplay();
        // TextUtils.isEmpty treats null as empty, so a launch without the extra leaves the phone
        // field untouched.
        userPhone = getIntent().getStringExtra("user_phone");
        if (!TextUtils.isEmpty(userPhone)) {
            editPhoneNumber.setText(userPhone);
        }

    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops later ticks from writing to the button after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onViewBound() {
        // 监听编辑框输入内容
        LoginWatcher loginWatcher = new LoginWatcher();
        // The submit state is recomputed on code, password and phone edits. The phone field's own
        // watcher below drives the get-code button.
        editVerificationCode.addTextChangedListener(loginWatcher);
        // One shared watcher instance re-checks all three fields on each edit, whichever field
        // changed.
        editPassword.addTextChangedListener(loginWatcher);
        editPhoneNumber.addTextChangedListener(loginWatcher);
        // 监听编辑框输入内容
        editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputNumber = editPhoneNumber.getText().toString();
                // A valid number marks the get-code button selected and gives it the active
                // colour; anything else, including an empty field, greys it out.
                if (AppUtils.isPhoneNumber(inputNumber)) {
                    tvGetVerificationCode.setSelected(true);
                    tvGetVerificationCode.setTextColor(ResourceHelper.getColor(R.color.app_log_edit_text));
                } else {
                    tvGetVerificationCode.setTextColor(0xFF839AB1);
                    tvGetVerificationCode.setSelected(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_login_back, R.id.tv_get_verification_code, R.id.btn_login, R.id.iv_closepassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_closepassword:
                togglePasswordVisibility();
                break;
            case R.id.btn_login:
                // The click does nothing unless LoginWatcher last found all three fields valid and
                // marked the button selected.
                if (btnLogin.isSelected()) {
                    String password = editPassword.getText().toString();
                    String verifyCode = editVerificationCode.getText().toString();
                    String phone = editPhoneNumber.getText().toString();
                    resetPassword(password, verifyCode, phone);
                }
                break;
            case R.id.tv_get_verification_code:
                // Checks the phone number again here rather than relying on the button's selected
                // state, and shows a distinct toast for an empty field and for a badly formatted
                // one.
                String telephone = editPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(telephone)) {
                    showToast("手机号不能为空");
                } else if (AppUtils.isPhoneNumber(telephone)) {
                    // The countdown starts before the request is sent and is not reset if the
                    // request fails; onFailure only shows the message.
                    startCountdown();
                    requestVerifyCode(telephone);
                } else {
                    showToast("手机号格式错误");
                }
                break;
            case R.id.iv_login_back:
                finish();
                break;

        }
    }

    /**
     * Needs a non-empty string that AudioEncryptor.isAlphanumeric accepts, 6 to 12 characters long
     * inclusive; for example "abc123" (6) passes, while "abc12" (5) and a 13-character string
     * fail.
     */
    public final boolean isPasswordValid(String password) {
        return !TextUtils.isEmpty(password) &&
                AudioEncryptor.isAlphanumeric(password) &&
                password.length() >= 6 &&
                password.length() <= 12;
    }

    public final void requestVerifyCode(String telephone) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("mobilePhone", telephone);
        RequestManager.getInstance().postRequest("sendValidateCode", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String realCommand, BaseModel response) {
                showToast("验证码已发送到您的手机");
            }

            @Override
            public void onFailure(String realCommand, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Flips between showPassword and hidePassword based on passwordVisible, which each of them
     * sets.
     */
    public final void togglePasswordVisibility() {      // 切换密码可见和不可见状态
        if (!passwordVisible) {
            showPassword();
        } else {
            hidePassword();
        }
    }

    public final void hidePassword() {    // 隐藏密码
        passwordVisible = false;
        ivClosePassword.setBackgroundResource(R.mipmap.icon_input_eyes);
        // TYPE_CLASS_TEXT combined with the password variation masks the typed characters.
        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public final void showPassword() {    // 显示密码
        passwordVisible = true;
        ivClosePassword.setBackgroundResource(R.mipmap.icon_input_eyes_open);
        editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }


    // 开始倒计时
    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60 000 ms in total with a tick each 1 000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            // 周期性回调
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, so 59 500 ms left shows "59秒后重试"; each
                // tick also keeps the button disabled.
                refreshVerifyButton(millisUntilFinished / 1000 + "秒后重试", false);
            }

            // 结束回调
            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so a new code can be requested.
                refreshVerifyButton("获取验证码", true);
            }

        }.start();
    }

    // 找回密码成功，销毁当前页面
    public final void resetPassword(String password, String validateCode, String phone) {
        // The loading indicator is dismissed directly only on success; the failure path hands the
        // message to handleRequestError.
        showLoading();
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("passwd", password);
        jsonParams.putSafely("phone", phone);
        jsonParams.putSafely("validateCode", validateCode);
        // Sends the new password, phone and code under the keys "passwd", "phone" and
        // "validateCode".
        RequestManager.getInstance().postRequest("updatePasswdByValidateCode", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String realCommand, BaseModel response) {
                showToast("修改成功");
                dismissLoading();
                // The screen closes only after the server accepts the reset.
                finish();
            }

            @Override
            public void onFailure(String realCommand, String message) {
                handleRequestError(message);
            }
        });
    }

    // 刷新验证码按钮内容
    public final void refreshVerifyButton(String buttonValue, boolean enable) {
        // setEnabled controls clicks, apart from the selected state that the phone watcher sets.
        tvGetVerificationCode.setText(buttonValue);
        tvGetVerificationCode.setEnabled(enable);
    }


    /**
     * Sets the submit button's selected state, which onClick checks before calling resetPassword.
     */
    public class LoginWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String verifyCode = editVerificationCode.getText().toString();
            // The code must be exactly 4 characters long; for example "1234" passes while "123" or
            // "12345" keeps the button unselected, even when the phone and password are valid.
            if (verifyCode.length() == 4
                    && AppUtils.isPhoneNumber(editPhoneNumber.getText().toString())
                    && isPasswordValid(editPassword.getText().toString())) {
                btnLogin.setSelected(true);
                btnLogin.setTextColor(ResourceHelper.getColor(R.color.app_log_edit_text));
            } else {
                btnLogin.setTextColor(ResourceHelper.getColor(2131099722));
                btnLogin.setSelected(false);
            }
        }
    }

}
