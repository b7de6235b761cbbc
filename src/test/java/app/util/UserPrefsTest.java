/*
 * Checks that saving a user with a token and a kid makes UserPrefs report a login and the kid id.
 * Clearing the user prefs then logs out but keeps global settings.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrorel.music.base.App;
import com.garrorel.music.bean.KidInfoBean;
import com.garrorel.music.bean.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {

    @Test
    public void aSavedUserIsLoggedInUntilThePrefsAreCleared() {
        assertFalse(UserPrefs.isLoggedIn());
        UserInfoModel user = new UserInfoModel();
        user.setAccessToken("t1");
        KidInfoBean kid = new KidInfoBean();
        kid.setId(7);
        user.setKidInfos(Collections.singletonList(kid));
        App.getInstance().updateUserInfo(user);
        UserPrefs.setGlobalBoolean("BGM", true);

        assertTrue(UserPrefs.isLoggedIn());
        // The integer kid id 7 comes back as the string 7.
        assertEquals("7", UserPrefs.getKidId());

        UserPrefs.clearUserPrefs();
        assertFalse(UserPrefs.isLoggedIn());
        // Global booleans such as BGM survive clearUserPrefs.
        assertTrue(UserPrefs.getGlobalBoolean("BGM"));
    }
}
