/*
 * Checks SMS login on LoginActivityV2 and the older LoginActivity, and the input checks of
 * LoginAccountPswFragment. Each error message is read as the toast raised by a click through
 * Screens.toastAfter. The code typed is the one Hosting.lastCode() returns, so it is read only
 * after the get-code button has been pressed.
 */
package com.garrorel.music.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.HomeActivity;
import com.garrorel.music.ui.login.fragment.LoginAccountPswFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityV2Test {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void smsCodeLogsInAndOpensLandscapeHome() throws Exception {
        LoginActivityV2 login = Screens.open(LoginActivityV2.class);
        // Waits until the phone field exists before typing into it.
        Screens.await(() -> login.findViewById(R.id.editPhoneNumber) != null);
        // A 7-digit number is refused as a bad phone format; the 11-digit one gets a code sent.
        Screens.type(login, R.id.editPhoneNumber, "1390000");
        assertEquals("手机号格式错误", Screens.toastAfter(login.findViewById(R.id.tvGetVerificationCode)::performClick));
        Screens.type(login, R.id.editPhoneNumber, "13900000401");
        assertEquals("验证码已发送到您的手机", Screens.toastAfter(login.findViewById(R.id.tvGetVerificationCode)::performClick));
        Screens.type(login, R.id.editVerificationCode, Hosting.lastCode());
        // Without the agreement ticked, login is refused; ticking ivLoginCheckbox lets it open the
        // landscape HomeActivity and store the phone.
        assertEquals("请同意下方协议", Screens.toastAfter(login.findViewById(R.id.btnLogin)::performClick));
        Screens.click(login, R.id.ivLoginCheckbox);
        Screens.click(login, R.id.btnLogin);
        Screens.next(HomeActivity.class);
        assertEquals("13900000401", UserPrefs.getUserPhone());
    }

    @Test
    public void oldLoginScreenAndAccountFormCheckTheirInput() throws Exception {
        LoginActivity old = Screens.open(LoginActivity.class);
        Screens.type(old, R.id.edit_phone_number, "13900000402");
        Screens.toastAfter(old.findViewById(R.id.tv_get_verification_code)::performClick);
        Screens.type(old, R.id.edit_verification_code, Hosting.lastCode());
        // llLoginProtocol ticks the agreement on the old screen, and a successful login finishes
        // it.
        Screens.click(old, R.id.llLoginProtocol);
        Screens.click(old, R.id.btn_login);
        Screens.await(old::isFinishing);
        assertTrue(old.isFinishing());

        LoginActivityV2 host = Screens.open(LoginActivityV2.class);
        LoginAccountPswFragment form = new LoginAccountPswFragment();
        // The fragment is added to LoginActivityV2's content view and committed at once so its
        // views exist before text is set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        form.editAccountName.setText("");
        assertEquals("账号不能为空", Screens.toastAfter(form.btnLogin::performClick));
        form.editAccountName.setText("abc1234");
        form.editPassword.setText("12345");
        // "12345" has five characters and breaks the 6-12 rule; "123456" passes and reaches the
        // agreement check.
        assertEquals("密码为6-12位字母或数字", Screens.toastAfter(form.btnLogin::performClick));
        form.editPassword.setText("123456");
        assertEquals("请同意下方协议", Screens.toastAfter(form.btnLogin::performClick));
    }
}
