/*
 * Drives the landscape profile screen, MineActivity, through its three tab fragments and then its
 * settings page. It checks that a nickname saved with a preset avatar reaches UserPrefs and is
 * shown back on the message tab. Hosting.server() runs before the test, and the test logs in
 * before opening any screen.
 */
package com.garrorel.music.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.person.fragment.MineAboutFragment;
import com.garrorel.music.ui.person.fragment.MineMsgFragment;
import com.garrorel.music.ui.person.fragment.MineServiceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.UserPrefs;

/**
 * Robolectric runs the test with an 800dp by 360dp landscape configuration, so resources with
 * landscape qualifiers are the ones loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w800dp-h360dp-land")
public class MineActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void tabsAndNicknameWithAPresetAvatarSavedByUpdateKid() throws Exception {
        Screens.login("13900001406");
        MineActivity mine = Screens.open(MineActivity.class);
        Screens.click(mine, R.id.fl_mine_service);
        // The fragments list is indexed by tab: 1 is the service tab, 2 the about tab and 0 the
        // message tab, as the casts and checks here rely on.
        assertTrue(mine.fragments.get(1) instanceof MineServiceFragment && mine.fragments.get(1).isVisible());
        Screens.click(mine, R.id.fl_about);
        assertTrue(mine.fragments.get(2) instanceof MineAboutFragment && mine.fragments.get(2).isVisible());
        Screens.click(mine, R.id.fl_mine_msg);
        MineMsgFragment msg = (MineMsgFragment) mine.fragments.get(0);

        msg.viewMineSetting.performClick();
        MineSettingActivity setting = Screens.next(MineSettingActivity.class);
        Screens.type(setting, R.id.edit_mine_name, "小音符");
        // Saving with a name but no avatar is refused with a toast; after the second girl avatar
        // is clicked, the same save succeeds.
        assertEquals("请选择头像", Screens.toastAfter(setting.tvSaveSet::performClick));
        Screens.click(setting, R.id.rl_girl_2);
        assertEquals("修改成功", Screens.toastAfter(setting.tvSaveSet::performClick));
        assertEquals("小音符", UserPrefs.getKidName());
        // The rl_girl_2 choice is stored as avatarUrls index 3 and gender "g", which the message
        // tab shows as 女.
        assertEquals(setting.avatarUrls.get(3), UserPrefs.getUserAvatar());
        assertEquals("g", UserPrefs.getGender());
        assertEquals("女", msg.tvMineGender.getText().toString());
        assertEquals("小音符", msg.tvMineName.getText().toString());
    }
}
