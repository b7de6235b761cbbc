/*
 * Checks what tapping a part tile on the V2 MD part screen does. A free part downloads files into
 * its part folder, opens the cartoon video screen, and shows its finished mark once read progress
 * is stored. A locked book first offers the VIP purchase screen. After a payment is added to the
 * user's server record, the same tap shows the unlock-time notice instead.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.vip.VipPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.util.BookTestUtils;
import standin.server.Api;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PartScreenTest {
    @Test
    public void freePartDownloadsIntoItsFolderOpensAndShowsFinished() throws Exception {
        Screens.login("13900000093");
        MDPartActivityV2 a = Screens.lesson(101, "1");
        a.partGroup.getChildAt(0).performClick();
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(CartoonVideoActivity.class.getName(), Screens.nextName());
        // The part's folder must hold at least one file after the download; list() returns null
        // when the folder does not exist.
        String[] files = new File(a.currentPart.getPartFilePath()).list();
        assertTrue(files != null && files.length > 0);
        View finish = a.partGroup.getChildAt(0).findViewById(R.id.iv_finish);
        assertEquals(View.INVISIBLE, finish.getVisibility());
        // Storing read progress for this part through BookTestUtils is what turns the finished
        // mark from INVISIBLE to VISIBLE.
        BookTestUtils.updateReadSpeed(a.currentPart.getPartSpeed(), 101, a.currentBook.speed);
        Screens.await(() -> finish.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, finish.getVisibility());
    }

    @Test
    public void lockedBookOffersPurchaseAndABoughtOneWaitsForItsUnlockTime() throws Exception {
        Screens.login("13900000094");
        Api.User u = StandInServer.api().users.get("13900000094");
        // Both screens are opened before any payment exists. bought still shows the unlock-time
        // notice after the payment is added, so the payment check runs when the tile is tapped.
        MDPartActivityV2 notBought = Screens.lesson(103, "3"), bought = Screens.lesson(103, "3");
        assertEquals(View.VISIBLE, notBought.ivLockPart.getVisibility());
        notBought.partGroup.getChildAt(0).performClick();
        Screens.await(() -> Screens.dialogText("去购买") != null);
        assertNotNull(Screens.dialogText("这里需要开通会员哦~"));
        Screens.dialogText("去购买").performClick();
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(VipPayActivity.class.getName(), Screens.nextName());

        JSONObject paid = new JSONObject();
        paid.put("type", "1");
        u.paymentDetails.add(paid);
        bought.partGroup.getChildAt(0).performClick();
        Screens.await(() -> Screens.dialogText("我知道了") != null);
        assertNotNull(Screens.dialogText("本节点还未到解锁时间噢。\n解锁时间为：2027-09-01"));
        // A freshly opened lesson for book 103 reports isFree 1 once the payment is on record.
        assertEquals(1, Screens.lesson(103, "3").currentBook.isFree);
    }
}
