/*
 * Covers the settings screens: logging out from SettingActivity and from the landscape
 * MineActivity, deleting the account, binding and unbinding WeChat, and the music, channel-id and
 * push switches. Confirmation dialogs are answered through answer(), which clicks a button in the
 * latest dialog Robolectric recorded. For that reason it has to run right after the click that
 * opens the dialog. Account state is read back from UserPrefs and, for deletion, from the server's
 * user table.
 */
package com.garrorel.music.ui.person.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.WeChatApp;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.person.DestroyAccountActivity;
import com.garrorel.music.ui.person.GeTuiSettingActivity;
import com.garrorel.music.ui.person.MineActivity;
import com.garrorel.music.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.UserPrefs;
import com.igexin.sdk.PushManager;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    /**
     * Depends on the dialog just opened being the latest one recorded; if the click before it
     * opened none, an earlier dialog would be answered instead.
     */
    private static void answer(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
    }

    @Test
    public void logoutFromSettingsAndFromTheLandscapeProfile() throws Exception {
        Screens.login("13900000701");
        SettingActivity settings = Screens.open(SettingActivity.class);
        Screens.click(settings, R.id.rlLogoutAccount);
        answer(R.id.confirm_tv);
        // The portrait settings screen sends the user to LoginVerticalActivity, while the
        // landscape profile below sends them to LoginActivityV2.
        Screens.next(LoginVerticalActivity.class);
        assertFalse(UserPrefs.isLoggedIn());

        Screens.login("13900000701");
        MineActivity mine = Screens.open(MineActivity.class);
        Screens.click(mine, R.id.iv_mine_logout);
        answer(R.id.confirm_tv);
        Screens.next(LoginActivityV2.class);
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void deleteAccountLogsOutAndTheServerForgetsTheUser() throws Exception {
        Screens.login("13900000702");
        SettingActivity settings = Screens.open(SettingActivity.class);
        Screens.click(settings, R.id.rlDestroyAccount);
        DestroyAccountActivity destroy = Screens.next(DestroyAccountActivity.class);
        // The confirm button is refused with a toast until the agreement check box is ticked.
        assertEquals("请先勾选《用户注销协议》", Screens.toastAfter(destroy.findViewById(R.id.confirm_button)::performClick));
        Screens.click(destroy, R.id.check_view);
        Screens.click(destroy, R.id.confirm_button);
        // After cancel_tv is clicked the test expects the login screen and no server user, so on
        // this dialog cancel_tv is the button that goes ahead with deletion.
        answer(R.id.cancel_tv);
        Screens.next(LoginActivityV2.class);
        assertFalse(UserPrefs.isLoggedIn());
        assertNull(StandInServer.api().users.get("13900000702"));
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        Screens.login("13900000801");
        SettingActivity settings = Screens.open(SettingActivity.class);
        TextView state = settings.findViewById(R.id.tvWxState);
        // The bind state loads asynchronously, so the test waits for 未绑定 before clicking the bind
        // row.
        Screens.await(() -> "未绑定".contentEquals(state.getText()));
        Screens.click(settings, R.id.rlWxBind);
        answer(R.id.confirm_tv);
        // With no WeChat app present, the authorization answer arrives by opening WXEntryActivity
        // with the intent WeChatApp.authResp builds; the state label then has to turn to 已绑定.
        Screens.open(WXEntryActivity.class, WeChatApp.authResp(RuntimeEnvironment.getApplication(), "1", "wx-test-801"));
        Screens.await(() -> "已绑定".contentEquals(state.getText()));
        assertEquals("已绑定", state.getText().toString());
        Screens.click(settings, R.id.rlWxBind);
        // A second click on the now bound row, confirmed, unbinds it and the label returns to 未绑定.
        answer(R.id.confirm_tv);
        Screens.await(() -> "未绑定".contentEquals(state.getText()));
        assertEquals("未绑定", state.getText().toString());
    }

    @Test
    public void musicSwitchPushSwitchAndChannelIdAfterFiveTitleTaps() throws Exception {
        SettingActivity settings = Screens.open(SettingActivity.class);
        // The switch's starting state is read first, so the check holds whichever way BGM was
        // stored before.
        boolean bgm = settings.switchBgm.isChecked();
        settings.switchBgm.performClick();
        assertEquals(!bgm, UserPrefs.getGlobalBoolean("BGM"));
        // Clearing earlier toasts makes the latest toast below the one shown by the title taps.
        ShadowToast.reset();
        // Five taps on the title show the channel id as a toast; idling the looper for a second
        // lets any delayed work from the taps run first.
        for (int i = 0; i < 5; i++) settings.tvTitle.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(AppUtils.getChannelId().isEmpty());
        assertEquals(AppUtils.getChannelId(), ShadowToast.getTextOfLatestToast());

        Screens.click(settings, R.id.rlGtSetting);
        GeTuiSettingActivity push = Screens.next(GeTuiSettingActivity.class);
        // setChecked triggers the switch's listener: on must turn push on in PushManager and show
        // 已开启, off must turn it off and store geTui as false.
        push.switchParentCheck.setChecked(true);
        assertTrue(PushManager.getInstance().isPushTurnedOn(push));
        assertEquals("已开启", push.tvGtState.getText().toString());
        push.switchParentCheck.setChecked(false);
        assertFalse(PushManager.getInstance().isPushTurnedOn(push));
        assertFalse(UserPrefs.getGlobalBoolean("geTui"));
    }
}
