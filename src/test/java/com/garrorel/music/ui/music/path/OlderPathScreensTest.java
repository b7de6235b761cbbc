/*
 * Checks the older part screens and the level picker. After a login, the MD and JS part screens
 * are built from Screens.book intents for books 101 and 201; each must list part rows and hide its
 * lock icon. MusicPathSelectActivity is then built from a levels extra holding one level-2 bean.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.CourseClazzBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OlderPathScreensTest {
    @Test
    public void olderPartScreensListTheBooksPartsAndTheLevelScreenShowsItsLevels() throws Exception {
        Screens.login("13900000162");
        MDPartActivity md = Robolectric.buildActivity(MDPartActivity.class, Screens.book(MDPartActivity.class, 101, "CMD", "1")).setup().get();
        // Part rows are added after the book loads, so the test waits for the first row before
        // searching for a part by its label.
        Screens.await(() -> md.partGroup.getChildCount() > 0);
        assertNotNull(Screens.byText(md.partGroup, "趣味游戏"));
        assertEquals(View.GONE, md.ivLockPart.getVisibility());
        JSPartActivity js = Robolectric.buildActivity(JSPartActivity.class, Screens.book(JSPartActivity.class, 201, "CJS", "1")).setup().get();
        Screens.await(() -> js.partGroup.getChildCount() > 0);
        assertNotNull(js.partGroup.getChildAt(0).findViewById(R.id.tvPartName));
        assertEquals(View.GONE, js.ivLockPart.getVisibility());

        CourseClazzBean level = new CourseClazzBean();
        level.setLevel(2);
        ArrayList<CourseClazzBean> levels = new ArrayList<>();
        levels.add(level);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MusicPathSelectActivity.class).putExtra("levels", levels);
        MusicPathSelectActivity select = Robolectric.buildActivity(MusicPathSelectActivity.class, i).setup().get();
        // Runs the tasks the screen posted during setup, which the tag and animation checks below
        // depend on.
        ShadowLooper.idleMainLooper();
        // Only the level-2 slot gets the bean as its tag; level 1, which has no bean in the list,
        // keeps a null tag.
        assertSame(level, select.flLevel2.getTag());
        assertTrue(((AnimationDrawable) select.ivRe.getDrawable()).isRunning());
        assertEquals(null, select.flLevel1.getTag());
    }
}
