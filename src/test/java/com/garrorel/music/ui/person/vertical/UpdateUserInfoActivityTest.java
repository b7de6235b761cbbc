/*
 * Edits the nickname, gender and avatar through UpdateUserInfoActivity, opened from the avatar on
 * the mine tab, and checks each value in UserPrefs and the new nickname on that tab. A second test
 * checks that an empty name is refused. The avatar step answers the image picker itself with a
 * JPEG written to the cache directory. It then waits until the stored avatar URL starts with the
 * base address Hosting.server() returns.
 */
package com.garrorel.music.ui.person.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.home.vertical.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import app.util.UserPrefs;
import imagepicker.ImagePickerActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateUserInfoActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void nameGenderAndAvatarReachTheServerAndTheMineTab() throws Exception {
        Screens.login("13900001402");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 3);
        // The controller is kept so the home screen can be paused and resumed at the end, after
        // which the mine tab must show the new name.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, i).setup();
        HomeActivity home = c.get();
        MineFragment mine = (MineFragment) home.fragments.get(3);
        mine.ivAvatar.performClick();
        UpdateUserInfoActivity info = Screens.next(UpdateUserInfoActivity.class);

        Screens.click(info, R.id.rl_nick_name);
        UpdateNameActivity name = Screens.next(UpdateNameActivity.class);
        Screens.type(name, R.id.edit_account_name, "小星星");
        Screens.click(name, R.id.btn_enter);
        // The name save is asynchronous and the screen finishes when it is done, so waiting on
        // isFinishing comes before reading UserPrefs.
        Screens.await(name::isFinishing);
        assertEquals("小星星", UserPrefs.getKidName());

        Screens.click(info, R.id.rl_gender);
        UpdateGenderActivity gender = Screens.next(UpdateGenderActivity.class);
        Screens.click(gender, R.id.groupWomen);
        // Gender is saved by leaving the screen with the back arrow; there is no save button in
        // this step.
        Screens.click(gender, R.id.ivTitleBack);
        Screens.await(gender::isFinishing);
        assertEquals("g", UserPrefs.getGender());

        Screens.click(info, R.id.rl_photo);
        // The photo row starts ImagePickerActivity for a result; the test takes that request and
        // answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 20 by 20 pixel bitmap compressed as JPEG at quality 90 gives a small real
            // image file to upload.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file path goes back in the image_Path extra with RESULT_OK, the shape of answer the
        // info screen reads.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("image_Path", photo.getPath()));
        String base = Hosting.server();
        Screens.await(() -> UserPrefs.getUserAvatar() != null && UserPrefs.getUserAvatar().startsWith(base));
        // Reading one byte from the stored URL shows that the uploaded image can be fetched back
        // from the server.
        assertTrue(new URL(UserPrefs.getUserAvatar()).openStream().read() >= 0);

        c.pause().resume();
        Screens.await(() -> "小星星".contentEquals(mine.tvNickName.getText()));
        assertEquals("小星星", mine.tvNickName.getText().toString());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Screens.login("13900001403");
        UpdateNameActivity name = Screens.open(UpdateNameActivity.class);
        Screens.type(name, R.id.edit_account_name, "");
        // An empty name shows a toast, keeps the screen open and leaves the stored name as 宝贝.
        assertEquals("昵称为必填项", Screens.toastAfter(name.findViewById(R.id.btn_enter)::performClick));
        assertFalse(name.isFinishing());
        assertEquals("宝贝", UserPrefs.getKidName());
    }
}
