/*
 * Account-and-password login screen. It prefills the saved account from UserPrefs, opens with the
 * password shown, and restyles the login button after every edit of either field depending on
 * whether both strings pass validateAccount and validatePassword. A login tap runs
 * checkAccountInput, which on success chains to checkPasswordInput and then loginWithCredentials.
 * Each stage stops at its first failed rule with a toast on the host LoginActivityV2. Only when
 * the activity's agreement box is checked are both strings handed to its onInputChanged. The
 * activity reference is taken in onCreateView, so the click path depends on that having run first.
 */
package com.garrorel.music.ui.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrorel.music.R;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.widget.YuantiTextView;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.util.ResourceHelper;
import app.util.UserPrefs;

public class LoginAccountPswFragment extends Fragment {

    @BindView(R.id.editAccountName)
    public EditText editAccountName;
    @BindView(R.id.editPassword)
    public EditText editPassword;
    @BindView(R.id.ivClosePassword)
    public ImageView ivClosePassword;
    @BindView(R.id.btnLogin)
    public YuantiTextView btnLogin;
    /**
     * True while the password shows as plain text; only showPassword and hidePassword set it, and
     * togglePassword reads it to pick the other state.
     */
    public boolean isShowpsw;
    /**
     * Host activity, cast once in onCreateView; a host that is not a LoginActivityV2 makes that
     * cast throw ClassCastException.
     */
    public LoginActivityV2 activity;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds it to clear the view fields and
     * click listeners.
     */
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493028, container, false);
        // Binding must come before initViews, which reads the bound EditTexts and ImageView; until
        // then those fields are null.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        activity = ((LoginActivityV2) getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every reference to the destroyed views; a second unbind without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public final void initViews() {
        // A saved non-empty account is prefilled; a null or empty value leaves the field as
        // inflated.
        String mobile = UserPrefs.getAccount();
        if (!TextUtils.isEmpty(mobile)) {
            editAccountName.setText(mobile);
        }

        // The screen starts with the password visible and isShowpsw true, so the first eye tap
        // hides it.
        showPassword();

        // One watcher serves both fields because it re-reads both on any change, so the button
        // state always reflects the pair.
        AccountInputWatcher accountInputWatcher = new AccountInputWatcher();
        editAccountName.addTextChangedListener(accountInputWatcher);
        editPassword.addTextChangedListener(accountInputWatcher);
    }

    @OnClick({R.id.ivClosePassword, R.id.btnLogin})
    public void onClick(View v) {
        // Both views reach this handler through the generated binding, which passes the clicked
        // view so its id picks the action.
        switch (v.getId()) {
            case R.id.ivClosePassword:
                togglePassword();
                break;
            case R.id.btnLogin:
                checkAccountInput();
                break;
            default:
                break;
        }
    }

    public final void togglePassword() {
        // Each call flips the state and swaps the eye icon background with it.
        if (!isShowpsw) {
            showPassword();
        } else {
            hidePassword();
        }
    }

    public final void hidePassword() {
        isShowpsw = false;
        ivClosePassword.setBackgroundResource(2131231111);
        // Text class combined with the password variation masks the characters.
        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public final void showPassword() {
        isShowpsw = true;
        ivClosePassword.setBackgroundResource(2131231112);
        editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    //检查输入
    public final void checkAccountInput() {
        // Rules run in order: empty, length 4 to 16, then AudioEncryptor.isAlphanumeric; e.g.
        // "ab1" stops at the length check, while "ab12" moves on to the password check.
        String account = editAccountName.getText().toString();
        if (TextUtils.isEmpty(account)) {
            activity.showToast("账号不能为空");
            return;
        }
        if (account.length() < 4 || account.length() > 16) {
            activity.showToast("账号为4-16位字母或数字");
            return;
        }
        if (!AudioEncryptor.isAlphanumeric(account)) {
            activity.showToast("账号为4-16位字母或数字");
            return;
        }

        checkPasswordInput();
    }

    /**
     * Silent counterpart of checkAccountInput used by the watcher: the same three rules, no toast,
     * just a boolean; running the character check before the length check does not change the
     * result.
     */
    public final boolean validateAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (!AudioEncryptor.isAlphanumeric(account)) {
            return false;
        }
        if (account.length() < 4 || account.length() > 16) {
            return false;
        }
        return true;
    }

    /**
     * Final step of the click chain, reached only after both fields passed; the agreement state is
     * read from the activity at tap time.
     */
    public final void loginWithCredentials() {

        if (!activity.isAgreementChecked()) {
            activity.showToast("请同意下方协议");
            return;
        }
        activity.onInputChanged(editAccountName.getText().toString(), editPassword.getText().toString());
    }

    public final void checkPasswordInput() {
        // Same pattern for the password with length 6 to 12; e.g. "12345" is rejected by length,
        // "123456" goes on to the character check.
        String password = editPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            activity.showToast("密码不能为空");
            return;
        }
        if (password.length() < 6 || password.length() > 12) {
            activity.showToast("密码为6-12位字母或数字");
            return;
        }
        if (!AudioEncryptor.isAlphanumeric(password)) {
            activity.showToast("密码为6-12位字母或数字");
            return;
        }

        loginWithCredentials();
    }

    /**
     * Silent counterpart of checkPasswordInput used by the watcher to decide the button look.
     */
    public final boolean validatePassword(String password) {

        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (!AudioEncryptor.isAlphanumeric(password)) {
            return false;
        }
        if (password.length() < 6 || password.length() > 12) {
            return false;
        }
        return true;
    }

    /**
     * After any edit, the login button is selected and recoloured only when both validators pass;
     * otherwise it is deselected with the other colour. The selection is visual only: a tap still
     * runs the full checks either way.
     */
    public class AccountInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.toString().length();

            String userPhone = editAccountName.getText().toString();
            String password = editPassword.getText().toString();

            if (validateAccount(userPhone) && validatePassword(password)) {
                btnLogin.setSelected(true);
                btnLogin.setTextColor(ResourceHelper.getColor(2131099728));
            } else {
                btnLogin.setTextColor(ResourceHelper.getColor(2131099722));
                btnLogin.setSelected(false);
            }
        }
    }

}
