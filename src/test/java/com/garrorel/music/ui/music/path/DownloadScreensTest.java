/*
 * Covers the download screen and two step screens that take a book from the BooksByGradeBean
 * extra. The first test checks that the download screen's root holds one frame whose first child
 * is an image. It then checks that MusicPathStepActivity loads book 103 and its video button
 * leaves the book's video folder on disk, while MusicPathStepActivityV2's game button shows a
 * toast for the same book. The second test gives V2 book 999 and checks that a step button tapped
 * after its request shows the same toast.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrorel.music.Screens;
import com.garrorel.music.bean.LessonBean;
import com.garrorel.music.download.DownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreensTest {
    /**
     * Builds the intent the step screens here expect: a BookBean with id 103, category CMD and
     * level 3 under the BooksByGradeBean extra.
     */
    private static Intent step(Class<?> screen) {
        LessonBean.BookBean b = new LessonBean.BookBean();
        b.id = 103;
        b.category = "CMD";
        b.level = "3";
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("BooksByGradeBean", b);
    }

    @Test
    public void downloadScreenShowsItsCoverAndTheStepScreensHandTheBookToTheirPresenter() throws Exception {
        DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Idling the main looper lets posted work finish before the root's children are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, d.flRoot.getChildCount());
        assertTrue(((FrameLayout) d.flRoot.getChildAt(0)).getChildAt(0) instanceof ImageView);

        Screens.login("13900000163");
        MusicPathStepActivity v1 = Robolectric.buildActivity(MusicPathStepActivity.class, step(MusicPathStepActivity.class)).setup().get();
        Screens.await(() -> v1.musicBook != null);
        // onViewClicked is called directly with the video button, and afterward
        // bookDownloadVideoPath must exist as a directory.
        v1.onViewClicked(v1.ivBtnVideo);
        assertTrue(new File(v1.musicBook.bookDownloadVideoPath).isDirectory());

        MusicPathStepActivityV2 v2 = Robolectric.buildActivity(MusicPathStepActivityV2.class, step(MusicPathStepActivityV2.class)).setup().get();
        Screens.await(() -> v2.musicBook != null);
        v2.onViewClicked(v2.ivBtnGame);
        // The toast comes from posted work, so the looper is idled before the latest toast text is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStepButtonTappedAfterTheBookRequestFailedShowsTheToast() throws Exception {
        Screens.login("13900000165");
        LessonBean.BookBean b = new LessonBean.BookBean();
        b.id = 999;
        b.category = "CMD";
        b.level = "9";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MusicPathStepActivityV2.class).putExtra("BooksByGradeBean", b);
        MusicPathStepActivityV2 v2 = Robolectric.buildActivity(MusicPathStepActivityV2.class, i).setup().get();
        // A fixed 500 ms settle gives the book request for id 999 time to end before the button is
        // tapped.
        Screens.settle(500);
        v2.onViewClicked(v2.ivBtnVideo);
        ShadowLooper.idleMainLooper();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }
}
