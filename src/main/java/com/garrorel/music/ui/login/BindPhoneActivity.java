/*
 * Attaches a phone number to the account using an SMS code. A TextWatcher marks the get-code text
 * as selected and recolors it whenever the input passes AppUtils.isPhoneNumber. Tapping it
 * validates the number, starts a 60-second countdown that disables it, and posts sendValidateCode.
 * Tapping bind checks the number and a four-character code, then posts bindPhone; on success it
 * posts a Divider event and closes. The countdown timer is the only state kept across calls, and
 * onDestroy cancels it.
 */
package com.garrorel.music.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.event.Divider;
import app.util.AppUtils;
import app.util.ResourceHelper;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseHorizontalActivity {

    @BindView(2131296590)
    public ImageView ivLoginBack;

    @BindView(R.id.edit_phone_number)
    public EditText editPhoneNumber;

    @BindView(R.id.edit_verification_code)
    public EditText editVerificationCode;

    @BindView(R.id.tv_get_verification_code)
    public TextView tvGetVerificationCode;

    @BindView(R.id.iv_bind)
    public ImageView ivBind;

    /**
     * Created afresh by each startCountdown call; cancelled and nulled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492897);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editPhoneNumber.getText().toString();
                // Changes only the selected state and the color; the text stays clickable either
                // way, so onClick repeats the validation.
                if (AppUtils.isPhoneNumber(phone)) {
                    tvGetVerificationCode.setSelected(true);
                    tvGetVerificationCode.setTextColor(ResourceHelper.getColor(2131099728));
                } else {
                    tvGetVerificationCode.setTextColor(0xff839ab1);
                    tvGetVerificationCode.setSelected(false);
                }
            }
        });
        setupCutoutDisplay();
    }

    /**
     * Sends the number under the key "mobilePhone" and toasts either the server message or a sent
     * notice. The countdown has already started, so a failed request still leaves the button
     * locked until it ends.
     */
    public final void requestVerificationCode(String phone) {
        JsonParams params = new JsonParams();
        params.putSafely("mobilePhone", phone);
        RequestManager.getInstance().postRequest("sendValidateCode", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                showToast("验证码已发送到您的手机");
            }
        });
    }

    /**
     * Shows the loading indicator, then sends the code as "validateCode" and the number as
     * "phone". On success it hides the indicator and posts Divider before finishing, so
     * subscribers such as MineFragment.loginSuccess refresh while this screen closes.
     */
    public void bindPhone(String code, String phone) {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("validateCode", code);
        params.putSafely("phone", phone);
        RequestManager.getInstance().postRequest("bindPhone", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                handleRequestError(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                dismissLoading();
                EventBus.getDefault().post(new Divider());
                finish();
            }
        });
    }


    public final void startCountdown() {
        // Counts down 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left, truncated
        // by integer division: 45300 ms shows 45. The text is disabled during ticks; onFinish
        // restores the original label and enables it again.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                long temp = l / 1000;
                updateCodeButton(temp + "秒后重试", false);
            }

            @Override
            public void onFinish() {
                updateCodeButton("获取验证码", true);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no tick calls updateCodeButton after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * The one place where the get-code text and its enabled state change together.
     */
    public final void updateCodeButton(String text, boolean enabled) {
        tvGetVerificationCode.setText(text);
        tvGetVerificationCode.setEnabled(enabled);
    }

    @OnClick({2131296590, R.id.tv_get_verification_code, R.id.iv_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bind:
                String code = editVerificationCode.getText().toString();
                String phone = editPhoneNumber.getText().toString();
                // The number is checked before the code, so a bad number is reported even when the
                // code is also empty.
                if (TextUtils.isEmpty(phone) || !AppUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                // Checks length only: "1234" passes to the server, while "123" and "12345" are
                // rejected here.
                if (code.length() != 4) {
                    showToast("验证码格式错误");
                    return;
                }

                bindPhone(code, phone);
                break;
            case R.id.tv_get_verification_code:
                String phone2 = editPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone2)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!AppUtils.isPhoneNumber(phone2)) {
                    showToast("手机号格式错误");
                    return;
                }
                // Starts the countdown before sending the request, so the text is locked whatever
                // the request's outcome.
                startCountdown();
                requestVerificationCode(phone2);
                break;
            // The back icon, bound by raw id, just closes the screen.
            case 2131296590:
                finish();
                break;
        }
    }
}
