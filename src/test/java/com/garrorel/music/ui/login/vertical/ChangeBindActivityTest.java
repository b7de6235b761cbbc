/*
 * Binds a phone through BindPhoneActivity, then changes the bound phone from SettingActivity's
 * phone row through ChangeBindActivity. The bind is checked in the user map returned by
 * StandInServer.api(). The change is checked in UserPrefs.
 */
package com.garrorel.music.ui.login.vertical;

import static org.junit.Assert.assertEquals;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.login.BindPhoneActivity;
import com.garrorel.music.ui.person.vertical.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UserPrefs;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeBindActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void bindAPhoneThenChangeTheBoundPhoneFromSettings() throws Exception {
        Screens.login("13900000601");
        BindPhoneActivity bind = Screens.open(BindPhoneActivity.class);
        Screens.type(bind, R.id.edit_phone_number, "13900000602");
        assertEquals("验证码已发送到您的手机", Screens.toastAfter(bind.findViewById(R.id.tv_get_verification_code)::performClick));
        // A two-digit code is refused for its format; the code the server sent is then typed.
        Screens.type(bind, R.id.edit_verification_code, "12");
        assertEquals("验证码格式错误", Screens.toastAfter(bind.findViewById(R.id.iv_bind)::performClick));
        Screens.type(bind, R.id.edit_verification_code, Hosting.lastCode());
        Screens.click(bind, R.id.iv_bind);
        Screens.await(bind::isFinishing);
        // The server's users map must hold the new phone as the user's mobile once the bind screen
        // finishes.
        assertEquals("13900000602", StandInServer.api().users.get("13900000602").info.getString("mobile"));

        SettingActivity settings = Screens.open(SettingActivity.class);
        Screens.click(settings, R.id.rlPhoneBind);
        // The phone row must start ChangeBindActivity, which Screens.next returns.
        ChangeBindActivity change = Screens.next(ChangeBindActivity.class);
        Screens.type(change, R.id.et_login_phone, "13900000603");
        assertEquals("验证码已发送到您的手机", Screens.toastAfter(change.findViewById(R.id.tv_get_v_code)::performClick));
        Screens.type(change, R.id.et_vc, Hosting.lastCode());
        // A successful change toasts "修改成功" and stores the new phone in UserPrefs.
        assertEquals("修改成功", Screens.toastAfter(change.findViewById(R.id.tv_enter_change_phone)::performClick));
        assertEquals("13900000603", UserPrefs.getUserPhone());
    }
}
