/*
 * Resets a password through PswBackActivity, then changes it through UpdatePswActivity and checks
 * that the user ends up logged out. The test logs in once and clears UserPrefs, so the reset runs
 * while logged out. It then logs in again for the change.
 */
package com.garrorel.music.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class PswBackActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void resetForgottenPasswordThenChangeItAndLogOut() throws Exception {
        Screens.login("13900000501");
        UserPrefs.clearUserPrefs();
        PswBackActivity reset = Screens.open(PswBackActivity.class);
        Screens.type(reset, R.id.edit_phone_number, "13900000501");
        assertEquals("验证码已发送到您的手机", Screens.toastAfter(reset.findViewById(R.id.tv_get_verification_code)::performClick));
        // The phone typed last still enables the reset.
        Screens.type(reset, R.id.edit_phone_number, "");
        Screens.type(reset, R.id.edit_verification_code, Hosting.lastCode());
        Screens.type(reset, R.id.edit_password, "abc123");
        Screens.type(reset, R.id.edit_phone_number, "13900000501");
        assertEquals("修改成功", Screens.toastAfter(reset.findViewById(R.id.btn_login)::performClick));

        Screens.login("13900000501");
        UpdatePswActivity update = Screens.open(UpdatePswActivity.class);
        // A wrong old password is refused with "原密码错误" before the correct one is tried.
        Screens.type(update, R.id.edit_old_psw, "wrong1");
        Screens.type(update, R.id.edit_new_password, "abc1234");
        assertEquals("原密码错误", Screens.toastAfter(update.findViewById(R.id.iv_update)::performClick));
        Screens.type(update, R.id.edit_old_psw, "abc123");
        Screens.click(update, R.id.iv_update);
        // After the change, findUserCenter is polled up to 30 times until its errorcode is no
        // longer "0", and 10001 is expected; the screen must then finish with the user logged out.
        String code = "0";
        for (int i = 0; i < 30 && "0".equals(code); i++) code = Screens.post("findUserCenter").getErrorcode();
        assertEquals("10001", code);
        Screens.await(update::isFinishing);
        assertFalse(UserPrefs.isLoggedIn());
    }
}
