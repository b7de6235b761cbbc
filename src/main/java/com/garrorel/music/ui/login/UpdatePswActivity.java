/*
 * Runs the change-password screen for a logged-in user. A tap on update checks the old password,
 * then the new one, and sends "updatePasswd" only if both pass. After the server accepts it, a
 * "logout" request follows. When that succeeds, the screen opens the login screen, clears the
 * stored user prefs, posts a Separator event and finishes. The visibility toggle affects only the
 * new-password field, which starts out visible.
 */
package com.garrorel.music.ui.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.config.JsonParams;
import app.event.Separator;
import app.common.core.config.file.crypto.AudioEncryptor;
import app.oss.RequestManager;
import app.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新用户密码
 */

public class UpdatePswActivity extends BaseHorizontalActivity {
    @BindView(R.id.iv_login_back)
    public ImageView ivLoginBack;
    @BindView(R.id.edit_old_psw)
    public EditText editOldPsw;
    @BindView(R.id.edit_new_password)
    public EditText editNewPassword;
    @BindView(R.id.iv_closepassword)
    public ImageView ivClosePassword;
    @BindView(R.id.iv_update)
    public ImageView ivUpdate;
    /**
     * Starts false, but onCreate calls showPassword, so the screen opens with this true.
     */
    public boolean passwordVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepsw);
        ButterKnife.bind(this);
        setupCutoutDisplay();
        // Makes the new password readable from the start, so the first tap on the eye icon hides
        // it.
        showPassword();
    }


    @OnClick({R.id.iv_login_back, R.id.iv_update, R.id.iv_closepassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_closepassword:
                togglePasswordVisibility();
                break;
            case R.id.iv_update:
                checkOldPassword(editOldPsw.getText().toString());
                break;
            case R.id.iv_login_back:
                finish();
                break;
        }
    }
    /**
     * Empty input gets its own toast; a length outside 6 to 12 or a failed alphanumeric check
     * share the format toast, so "abc" (3 characters) and "abc-123" both show it.
     */
    public final void checkOldPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            if (password.length() >= 6 && password.length() <= 12) {
                if (AudioEncryptor.isAlphanumeric(password)) {
                    // The new password is read fresh from its field here, not passed in from
                    // onClick.
                    checkNewPassword(editNewPassword.getText().toString());
                } else {
                    showToast("旧密码为6-12位字母或数字");
                }
            } else {
                showToast("旧密码为6-12位字母或数字");
            }
        } else {
            showToast("旧密码不能为空");
        }
    }

    /**
     * Uses the same rules and messages as checkOldPassword, with "新" in place of "旧".
     */
    public final void checkNewPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            if (password.length() >= 6 && password.length() <= 12) {
                if (AudioEncryptor.isAlphanumeric(password)) {
                    // Both fields are read again rather than reusing the parameter; the
                    // new-password value is the same text just checked.
                    updatePassword(editOldPsw.getText().toString(), editNewPassword.getText().toString());
                } else {
                    showToast("新密码为6-12位字母或数字");
                }
            } else {
                showToast("新密码为6-12位字母或数字");
            }
        } else {
            showToast("新密码不能为空");
        }
    }

    /**
     * 修改完用户信息后，直接注销账户，退出当前登录
     */
    public final void logout() {
        // Runs only after updatePassword succeeds, so if this request fails the password change
        // has already been accepted and the user stays here with the error toast.
        RequestManager.getInstance().postRequest("logout", new JsonParams(), new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String realCommand,BaseModel response) {
                // Dismisses the loading indicator that updatePassword showed, since that request's
                // success path does not.
                dismissLoading();
                LoginActivityV2.start(UpdatePswActivity.this);
                // Prefs are cleared after the login screen is started and before the event is
                // posted.
                UserPrefs.clearUserPrefs();
                EventBus.getDefault().post(new Separator());
                finish();
            }

            @Override
            public void onFailure(String realCommand, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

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
        // Only the new-password field is switched; the old-password field keeps its layout input
        // type.
        editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public final void showPassword() {    // 显示密码
        passwordVisible = true;
        ivClosePassword.setBackgroundResource(R.mipmap.icon_input_eyes_open);
        editNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    public void updatePassword(String oldPassword, String newPassword) {
        showLoading();
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("oldPasswd", oldPassword);
        jsonParams.putSafely("passwd", newPassword);
        RequestManager.getInstance().postRequest("updatePasswd", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String realCommand, BaseModel response) {
                logout();
            }

            @Override
            public void onFailure(String realCommand, String message) {
                // On failure the loading indicator is left to handleRequestError; on success it
                // stays up through the logout request.
                handleRequestError(message);
            }
        });
    }

}
