/*
 * Binds a phone number to a third-party login identified by the thirdId extra, then stores the
 * returned user info and closes. The user types a phone and taps the code button, which checks the
 * number, starts a 60-second countdown on that button and posts sendValidateCode. Once a
 * four-character code and a valid phone are present, the next button turns on, and
 * submitUnionLogin posts unionLoginNext with the phone, the code and thirdId. The back arrow and
 * the hardware back key both open a confirm dialog instead of leaving, and one of its callbacks
 * also runs submitUnionLogin. The click handler, the request callbacks and onDestroy all share the
 * countdown timer.
 */
package com.garrorel.music.ui.login.vertical;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.widget.YuantiTextView;
import com.flyco.roundview.RoundFrameLayout;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.ResourceHelper;
import app.util.JsonUtil;
import app.ui.anim.DialogUtils;

public class BindWxWithPhoneActivity extends BaseActivity {


    /**
     * Each startCountDown call creates a new timer here. The code-request callbacks cancel it on
     * failure and onDestroy cancels it, so it must be set before requestVerifyCode runs.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds the latest dialog from showSkipBindDialog so its onConfirm callback can dismiss it;
     * each back press replaces it with a new one.
     */
    public Dialog dialog;

    @BindView(R.id.et_login_edit)
    public EditText etLoginEdit;

    @BindView(R.id.et_login_phone)
    public EditText etLoginPhone;

    @BindView(R.id.iv_login_logo)
    public ImageView ivLoginLogo;

    @BindView(R.id.iv_title_back)
    public ImageView ivTitleBack;

    @BindView(R.id.layout_right_title)
    public LinearLayout layoutRightTitle;

    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;

    @BindView(R.id.tv_get_verification_code)
    public TextView tvGetVerificationCode;

    @BindView(R.id.tv_login_welcome)
    public YuantiTextView tvLoginWelcome;

    @BindView(R.id.tv_login_next)
    public RoundFrameLayout tvLoginNext;

    @BindView(R.id.tv_login_phone_prefix)
    public YuantiTextView tvLoginPhonePrefix;

    @BindView(R.id.tv_right_title)
    public TextView tvRightTitle;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_zy)
    public TextView tvZY;

    @BindView(R.id.view_phone)
    public View viewPhone;

    @BindView(R.id.view_phone2)
    public View viewPhone2;
    /**
     * Third-party account id from the launching intent, sent with unionLoginNext; when it is empty
     * the activity closes itself.
     */
    public String thirdId;

    /**
     * Entry point for the dialog callback; it submits whatever the two fields hold, without
     * checking whether the next button is enabled.
     */
    private void confirmUnionLoginFromDialog() {
        submitUnionLogin();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_get_verification_code, R.id.tv_login_next})
    public void onClick(View view) {
        // Dispatches on the view id. The back arrow falls through to the dialog, the code button
        // checks the phone, and the next button submits only while enabled; any other id does
        // nothing.
        int id = view.getId();
        if (id != R.id.iv_title_back) {
            if (id != R.id.tv_get_verification_code) {
                if (id == R.id.tv_login_next && this.tvLoginNext.isEnabled()) {
                    submitUnionLogin();
                    return;
                }
                return;
            } else if (TextUtils.isEmpty(this.etLoginPhone.getText().toString())) {
                showToast("手机号不能为空");
                return;
            } else if (AppUtils.isPhoneNumber(this.etLoginPhone.getText().toString())) {
                // The countdown starts before the request so that countDownTimer is already set
                // when a failure callback cancels it; its ticks also keep the button disabled.
                startCountDown();
                requestVerifyCode(this.etLoginPhone.getText().toString());
                return;
            } else {
                showToast("手机号格式错误");
                return;
            }
        }
        showSkipBindDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_with_phone);
        ButterKnife.bind(this);
        this.tvTitle.setText("绑定手机号");
        String quickPhone = getIntent().getStringExtra("phone");
        this.thirdId = getIntent().getStringExtra("thirdId");
        if (TextUtils.isEmpty(this.thirdId)) {
            showToast("缺少参数");
            // finish() only schedules closing, so the rest of onCreate still runs after the toast.
            finish();
        }
        if (!TextUtils.isEmpty(quickPhone)) {
            this.etLoginPhone.setText(quickPhone);
        }
        // The next button starts disabled; only the watcher below turns it on.
        this.tvLoginNext.setEnabled(false);
        this.etLoginEdit.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                // This check runs again only when the code field changes. For example, "1234" with
                // a valid phone enables the button and sets the accent colour, while "123",
                // "12345" or an invalid phone disables it and sets the fixed inactive colour
                // value. Editing only the phone does not re-run it.
                if (s.toString().length() == 4 && AppUtils.isPhoneNumber(BindWxWithPhoneActivity.this.etLoginPhone.getText().toString())) {
                    BindWxWithPhoneActivity.this.tvLoginNext.setEnabled(true);
                    BindWxWithPhoneActivity.this.tvLoginNext.getDelegate().setBackgroundColor(ResourceHelper.getColor(R.color.color_d82e54));
                    return;
                }
                BindWxWithPhoneActivity.this.tvLoginNext.setEnabled(false);
                BindWxWithPhoneActivity.this.tvLoginNext.getDelegate().setBackgroundColor(-1644826);
            }
        });
    }

    private void showSkipBindDialog() {
        Context context = this.activityContext;
        // The callbacks act as written: onConfirm only dismisses the dialog, while onCancel goes
        // on to submitUnionLogin.
        this.dialog = DialogUtils.createConfirmDialog(context, "如果您已通过手机号登录过，建议绑定该手机号建立关联", "暂不绑定", "继续绑定", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                BindWxWithPhoneActivity.this.dialog.dismiss();
            }

            @Override
            public void onCancel() {
                BindWxWithPhoneActivity.this.confirmUnionLoginFromDialog();
            }
        });
        this.dialog.show();
    }


    private void requestVerifyCode(String mobile) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("mobilePhone", mobile);
        // On failure, or on a success whose request code is not "0", this shows the message, stops
        // the countdown and restores the code button so the user can retry.
        RequestManager.getInstance().postRequest("sendValidateCode", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String statusCode, String statusText) {
                BindWxWithPhoneActivity.this.showToast(statusText);
                BindWxWithPhoneActivity.this.countDownTimer.cancel();
                BindWxWithPhoneActivity.this.setVerifyButtonState("获取验证码", true);
            }

            @Override
            public void onSuccess(String requestCode, BaseModel baseModel) {
                if (requestCode.equals("0")) {
                    BindWxWithPhoneActivity.this.showToast("验证码已发送到您的手机");
                    return;
                }
                BindWxWithPhoneActivity.this.showToast(baseModel.getMsg());
                BindWxWithPhoneActivity.this.countDownTimer.cancel();
                BindWxWithPhoneActivity.this.setVerifyButtonState("获取验证码", true);
            }
        });
    }

    private void submitUnionLogin() {
        showLoading();
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("mobile", this.etLoginPhone.getText().toString());
        jsonParams.putSafely("validateCode", this.etLoginEdit.getText().toString());
        jsonParams.putSafely("thirdId", this.thirdId);
        // On success it hides loading, saves the parsed user info when parsing yields an object,
        // and finishes either way; failures go to handleRequestError.
        RequestManager.getInstance().postRequest("unionLoginNext", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String statusCode, String statusText) {
                BindWxWithPhoneActivity.this.handleRequestError(statusText);
            }

            @Override
            public void onSuccess(String requestCode, BaseModel baseModel) {
                BindWxWithPhoneActivity.this.dismissLoading();
                UserInfoModel infoModel = JsonUtil.parseObject(baseModel.getData().toString(), UserInfoModel.class);
                if (infoModel != null) {
                    App.getInstance().setUserInfo(infoModel);
                }
                BindWxWithPhoneActivity.this.finish();
            }
        });
    }

    private void startCountDown() {
        // Runs 60 000 ms in total with 1 000 ms ticks. The label shows whole seconds left by
        // integer division; for example, 45 300 ms remaining gives 45.
        this.countDownTimer = new CountDownTimer(60000, 1000) {
            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
                BindWxWithPhoneActivity.this.setVerifyButtonState((millisUntilFinished / 1000) + "秒后重新获取", false);
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                BindWxWithPhoneActivity.this.setVerifyButtonState("获取验证码", true);
            }
        }.start();
    }

    /**
     * Sets both the label and the clickability of the code button; the countdown and the failed
     * request paths all use it.
     */
    private void setVerifyButtonState(String text, boolean enable) {
        this.tvGetVerificationCode.setText(text);
        this.tvGetVerificationCode.setEnabled(enable);
    }

    @Override
    public void onDestroy() {
        // The timer is null if no code was ever requested; cancelling stops ticks from updating
        // the button after the activity is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN. Only that press is intercepted,
        // and returning true skips the default back handling that would close the activity.
        if (keyCode != 4 || event.getAction() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        showSkipBindDialog();
        return true;
    }

    /**
     * Launch helper. The phone may be empty, but an empty thirdId makes the new activity close
     * itself.
     */
    public static void start(Context context, String phone, String thirdId) {
        Intent intent = new Intent(context, BindWxWithPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("thirdId", thirdId);
        context.startActivity(intent);
    }
}
