/*
 * Replaces the signed-in user's phone number in two server steps. onCreate shows the stored phone
 * if it is valid and wires the code and confirm buttons. The code button checks the typed number
 * and calls requestVerifyCode, whose success hides that button and reveals the code row and the
 * confirm button. Confirm runs submitBindPhone (bindPhoneForC), which on success chains into
 * refreshUserInfo (findUserCenter) to reload and store the profile before finishing. The loading
 * indicator stays up across both requests until the refresh succeeds; failures in either request
 * go to handleRequestError.
 */
package com.garrorel.music.ui.login.vertical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.flyco.roundview.RoundRelativeLayout;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.util.JsonUtil;

public class ChangeBindActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    public EditText etLoginPhone;

    @BindView(R.id.et_vc)
    public EditText etVC;

    @BindView(R.id.iv_clean_edit_phone)
    public ImageView ivCleanEditPhone;

    @BindView(R.id.iv_clean_edit_v_code)
    public ImageView ivCleanEditVCode;

    @BindView(R.id.iv_title_back)
    public ImageView ivTitleBack;

    @BindView(R.id.layout_right_title)
    public LinearLayout layoutRightTitle;

    @BindView(R.id.rl_get_v_code)
    public RoundRelativeLayout rlGetVCode;

    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;

    @BindView(R.id.tv_current_phone)
    public TextView tvCurrentPhone;

    @BindView(R.id.tv_describe)
    public TextView tvDescribe;

    @BindView(R.id.tv_enter_change_phone)
    public RoundRelativeLayout tvEnterChangePhone;

    @BindView(R.id.tv_get_v_code)
    public RoundRelativeLayout tvGetVCode;

    @BindView(R.id.tv_right_title)
    public TextView tvRightTitle;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeBindActivity.class));
    }

    /**
     * Any onSuccess counts as a sent code here, because the request code is not inspected. Success
     * switches the screen from requesting a code to entering it: the code button is gone
     * (visibility 8 is View.GONE), the current-phone text is cleared, and the code row and confirm
     * button are shown.
     */
    public void requestVerifyCode(String mobile) {
        JsonParams params = new JsonParams();
        params.putSafely("mobilePhone", mobile);
        RequestManager.getInstance().postRequest("sendValidateCode", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestCode, BaseModel baseModel) {
                ChangeBindActivity.this.showToast("验证码已发送到您的手机");
                ChangeBindActivity.this.tvGetVCode.setVisibility(8);
                ChangeBindActivity.this.tvCurrentPhone.setText("");
                ChangeBindActivity.this.tvDescribe.setText("短信验证码已发送，请填写验证码");
                ChangeBindActivity.this.rlGetVCode.setVisibility(View.VISIBLE);
                ChangeBindActivity.this.tvEnterChangePhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String statusCode, String msg) {
                // On failure only the message is shown, and the layout stays on the request step
                // so the user can try again.
                ChangeBindActivity.this.showToast(msg);
            }
        });
    }

    /**
     * Sends the typed phone and code exactly as entered; neither is checked here, so the server
     * decides whether they are valid.
     */
    public void submitBindPhone() {
        showLoading();
        final String phone = this.etLoginPhone.getText().toString();
        JsonParams params = new JsonParams();
        params.putSafely("mobile", phone);
        params.putSafely("validateCode", this.etVC.getText().toString());
        RequestManager.getInstance().postRequest("bindPhoneForC", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestCode, BaseModel baseModel) {
                // The profile is reloaded from the server instead of being patched locally, and
                // the loading indicator shown above stays visible until that call ends.
                ChangeBindActivity.this.refreshUserInfo();
            }

            @Override
            public void onFailure(String statusCode, String status) {
                ChangeBindActivity.this.handleRequestError(status);
            }
        });
    }

    public void refreshUserInfo() {
        RequestManager.getInstance().postRequest("findUserCenter", new JsonParams(), new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestCode, BaseModel baseModel) {
                ChangeBindActivity.this.dismissLoading();
                UserInfoModel userInfoModel = JsonUtil.parseObject(baseModel.getData().toString(), UserInfoModel.class);
                // The user is stored only when parsing yields an object, but the success toast and
                // finish happen in either case.
                if (userInfoModel != null) {
                    App.getInstance().setUserInfo(userInfoModel);
                }
                ChangeBindActivity.this.showToast("修改成功");
                ChangeBindActivity.this.finish();
            }

            @Override
            public void onFailure(String statusCode, String statusText) {
                ChangeBindActivity.this.handleRequestError(statusText);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.iv_clean_edit_phone, R.id.iv_clean_edit_v_code})
    public void onClick(View view) {
        // Handles only the two clear icons and the back arrow; back finishes at once with no
        // confirm step.
        switch (view.getId()) {
            case R.id.iv_clean_edit_phone:
                this.etLoginPhone.setText("");
                return;
            case R.id.iv_clean_edit_v_code:
                this.etVC.setText("");
                return;
            case R.id.iv_title_back:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind);
        ButterKnife.bind(this);
        this.tvTitle.setText("更换手机号");
        String currentPhone = UserPrefs.getUserPhone();
        // The label shows the stored number only when it is non-empty and passes
        // AppUtils.isPhoneNumber; otherwise it stays blank.
        if (TextUtils.isEmpty(currentPhone) || !AppUtils.isPhoneNumber(currentPhone)) {
            this.tvCurrentPhone.setText("");
        } else {
            this.tvCurrentPhone.setText("当前手机号为：" + currentPhone);
        }
        // These two buttons get plain listeners here rather than through the binding, so their
        // clicks are not debounced.
        this.tvGetVCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String phone = ChangeBindActivity.this.etLoginPhone.getText().toString();
                // An empty number and a malformed number each get their own toast and send no
                // request.
                if (TextUtils.isEmpty(phone)) {
                    ChangeBindActivity.this.showToast("手机号不能为空");
                } else if (AppUtils.isPhoneNumber(phone)) {
                    ChangeBindActivity.this.requestVerifyCode(phone);
                } else {
                    ChangeBindActivity.this.showToast("手机号格式错误");
                }
            }
        });
        this.tvEnterChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangeBindActivity.this.submitBindPhone();
            }
        });
    }
}
