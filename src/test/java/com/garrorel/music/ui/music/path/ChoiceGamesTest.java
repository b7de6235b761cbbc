/*
 * Plays several lesson games through their screens and checks both the screen flow and the answer
 * each one records on the server. Each test logs in its own user and reaches the first game
 * through a lesson part tile. It opens every game with open, so a retry of the same game builds a
 * new activity from a new Intent copy. After each attempt, answer re-reads the whole book from the
 * server and takes the first saved userAnswer for one game key. Its status is asserted as 0 after
 * a wrong attempt and 1 after a right one. next links a screen that finished to the activity it
 * started.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.music.game.GameBasketBallActivity;
import com.garrorel.music.ui.music.game.GameColoring2Activity;
import com.garrorel.music.ui.music.game.GameColoringActivity;
import com.garrorel.music.ui.music.game.GamePickHoneyActivity;
import com.garrorel.music.ui.music.game.GameRocketFightActivity;
import com.garrorel.music.ui.music.game.GameVideoChoiceActivity;
import com.garrorel.music.ui.music.game.GameVideoImitateActivity;
import com.garrorel.music.ui.view.ColoringItemLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Games 9/10 (colouring), 11 (video choice), 13 (pick honey) and 14 (rockets), each from its lesson part. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceGamesTest {
    /** Opens the lesson, taps the part with this name and returns the Intent of its first game. */
    private static Intent part(ViewGroup tiles, String name) throws Exception {
        // Every tile whose subtree contains the name gets clicked. If two match, both are clicked,
        // and only the earliest start is returned below.
        Screens.await(() -> tiles.getChildCount() > 0);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (Screens.byText(tiles.getChildAt(i), name) != null) tiles.getChildAt(i).performClick();
        }
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from Robolectric's queue, unlike the peek
        // above, so a later check sees only newer starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a game from a parcelled copy of its Intent, so that each screen owns its part as on a device. */
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        // Rewinding to 0 is needed before reading; otherwise createFromParcel would start at the
        // end of the written data.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        // The copy is taken before recycle, which hands the parcel back to the pool.
        p.recycle();
        return Robolectric.buildActivity(c, copy).setup().get();
    }

    private static JSONObject answer(int book, String section, String key) throws Exception {
        // The response data is re-parsed as JSON. The path data.game.<section>.<key>[0].userAnswer
        // holds one game's saved answer, for example section audioEar and key game13 for pick
        // honey.
        JSONObject b = JSON.parseObject(Screens.post("findBook", "bookId", String.valueOf(book)).getData().toString());
        return b.getJSONObject("data").getJSONObject("game").getJSONObject(section).getJSONArray(key).getJSONObject(0).getJSONObject("userAnswer");
    }

    /** The screen finishes and starts the next game; returns that game's Intent. */
    private static Intent next(Activity a) throws Exception {
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Finishing is checked only after a start is seen, so the assertion covers the screen
        // closing itself as it moves on.
        assertTrue(a.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pickHoneyPostsWrongThenRightAndTheRocketsFollow() throws Exception {
        Screens.login("13900000301");
        // rocket stays null until a pick-honey attempt finishes, and both attempts lead to the
        // same rocket game.
        Intent honey = part(Screens.lesson(101, "1").partGroup, "听音"), rocket = null;
        assertEquals(GamePickHoneyActivity.class.getName(), honey.getComponent().getClassName());
        // Two attempts on the same intent. With right false, every wrong slot is clicked first and
        // then every correct one. With right true, only the correct ones are clicked. The saved
        // status is expected to be 0 and then 1.
        for (boolean right : new boolean[] {false, true}) {
            GamePickHoneyActivity h = open(GamePickHoneyActivity.class, honey);
            Screens.await(() -> h.slotViews.size() == 3);
            assertEquals("采两朵花", h.tvPrompt.getText().toString());
            for (int i = 0; i < 3; i++) {
                if (!right && !h.correctAnswers.contains(h.choices.get(i))) h.slotViews.get(i).performClick();
            }
            for (int i = 0; i < 3; i++) {
                if (h.correctAnswers.contains(h.choices.get(i))) h.slotViews.get(i).performClick();
            }
            // indexOf(false) < 0 means no slot of the three is still unfilled.
            Screens.await(() -> h.slotFilled.indexOf(false) < 0);
            rocket = next(h);
            assertEquals(right ? 1 : 0, answer(101, "audioEar", "game13").getIntValue("status"));
            assertEquals(GameRocketFightActivity.class.getName(), rocket.getComponent().getClassName());
        }

        GameRocketFightActivity r = open(GameRocketFightActivity.class, rocket);
        Screens.await(() -> r.inputEnabled);
        assertEquals("打中一个", r.tv_title.getText().toString());
        // The option whose tag equals the first correct answer is the right one, and the other
        // option is the wrong one.
        View wrong = r.option1.getTag().equals(r.correctAnswers.get(0)) ? r.option2 : r.option1;
        View right = wrong == r.option1 ? r.option2 : r.option1;
        wrong.performClick();
        // A wrong tap adds nothing to pickedAnswers. Idling the main looper runs what that tap
        // posted before the right tap comes.
        assertTrue(r.pickedAnswers.isEmpty());
        ShadowLooper.idleMainLooper();
        right.performClick();
        // ivAnswer1 turns visible on the right pick, and the game then moves on to basketball.
        assertEquals(View.VISIBLE, r.ivAnswer1.getVisibility());
        assertEquals(GameBasketBallActivity.class.getName(), next(r).getComponent().getClassName());
    }

    @Test
    public void videoChoiceShakesAWrongOptionAndMovesOnAfterTheRightOne() throws Exception {
        Screens.login("13900000302");
        // Screens.book gives the intent for book 201, category CJS, level 1. The first part row's
        // llPart2 is the entry that starts the video choice game.
        JSPartActivityV2 js = Robolectric.buildActivity(JSPartActivityV2.class, Screens.book(JSPartActivityV2.class, 201, "CJS", "1")).setup().get();
        Screens.await(() -> js.partContainer.getChildCount() > 0);
        assertTrue(Screens.byText(js.partContainer.getChildAt(0), "游戏") != null);
        js.partContainer.getChildAt(0).findViewById(R.id.llPart2).performClick();
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameVideoChoiceActivity.class.getName(), game.getComponent().getClassName());
        GameVideoChoiceActivity w = open(GameVideoChoiceActivity.class, game);
        Screens.await(() -> w.choices != null);
        assertEquals("看视频选一选", w.tvQuestion.getText().toString());
        // Option C is hidden for this question, so only A and B can be picked.
        assertEquals(View.INVISIBLE, w.llC.getVisibility());
        // B is the wrong pick. After a 4000 ms settle the server holds status 0 with userAnswer
        // "1", and no next game has started.
        w.llB.performClick();
        Screens.settle(4000);
        JSONObject a = answer(201, "songIntroduce", "game11");
        assertEquals(0, a.getIntValue("status"));
        assertEquals("1", a.getString("userAnswer"));
        assertNull(Screens.nextName());

        // A fresh screen from the same intent is the retry, and A is the right pick.
        GameVideoChoiceActivity v = open(GameVideoChoiceActivity.class, game);
        Screens.await(() -> v.choices != null);
        v.llA.performClick();
        assertEquals(GameVideoImitateActivity.class.getName(), next(v).getComponent().getClassName());
        // The answer's post may land after the next game starts.
        for (long end = System.currentTimeMillis() + 30000; answer(201, "songIntroduce", "game11").getIntValue("status") != 1 && System.currentTimeMillis() < end; ) Screens.settle(100);
        // The loop above polls for up to 30 s in 100 ms settles. This check fails if the right
        // answer has not reached the server by then.
        assertEquals(1, answer(201, "songIntroduce", "game11").getIntValue("status"));
    }

    /** One finger from the centre of a view to a point of the screen, as a child drags a pen. */
    private static void drag(Activity a, View from, RectF to) {
        // Coordinates come from getLocationInWindow and the events go to the decor view, so the
        // normal touch dispatch reaches the pen. For example, a 100×100 pen at (200, 300) starts
        // at (250, 350). Ten moves each cover a tenth of the way, and UP lands exactly on the
        // target's centre.
        View root = a.getWindow().getDecorView();
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f, y = at[1] + from.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x + (to.centerX() - x) * i / 10, y + (to.centerY() - y) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, to.centerX(), to.centerY(), 0));
    }

    private static ColoringItemLayout pen(ViewGroup options, int i) {
        // Every child of the option layout is cast to ColoringItemLayout, so any other child type
        // throws here.
        return (ColoringItemLayout) options.getChildAt(i);
    }

    @Test
    public void coloringTakesEachPenToItsFrameSendsAWrongOneBackAndEndsThePart() throws Exception {
        Screens.login("13900000303");
        // Lesson 102, part 2 leads to the first colouring game.
        Intent game = part(Screens.lesson(102, "2").partGroup, "听音");
        assertEquals(GameColoringActivity.class.getName(), game.getComponent().getClassName());

        GameColoringActivity w = open(GameColoringActivity.class, game);
        Screens.await(() -> w.layoutOption.getChildCount() == 2);
        assertEquals("蓝色", pen(w.layoutOption, 1).titleView.getText().toString());
        // Pen 1 is dragged into pen 0's optionRange, a mismatch. Status 0 is saved, and both pens
        // stay in optionViews.
        drag(w, pen(w.layoutOption, 1).dragImage, pen(w.layoutOption, 0).dragImage.optionRange);
        Screens.settle(4000);
        assertEquals(0, answer(102, "audioEar", "game9").getIntValue("status"));
        assertEquals(2, w.optionViews.size());

        GameColoringActivity c = open(GameColoringActivity.class, game);
        Screens.await(() -> c.layoutOption.getChildCount() == 2);
        // A pen dragged into its own range leaves optionViews, so after two matches none remain
        // and the game moves on to GameColoring2Activity.
        for (int i = 0; i < 2; i++) drag(c, pen(c.layoutOption, i).dragImage, pen(c.layoutOption, i).dragImage.optionRange);
        assertEquals(0, c.optionViews.size());
        Intent next = next(c);
        assertEquals(1, answer(102, "audioEar", "game9").getIntValue("status"));
        assertEquals(GameColoring2Activity.class.getName(), next.getComponent().getClassName());

        GameColoring2Activity c2 = open(GameColoring2Activity.class, next);
        Screens.await(() -> c2.layoutOption.getChildCount() == 1);
        drag(c2, pen(c2.layoutOption, 0).dragImage, pen(c2.layoutOption, 0).dragImage.optionRange);
        // The second colouring game has one pen. Matching it saves status 1 for game10 and shows a
        // dialog, and that dialog's button, found by its text, finishes the screen without
        // starting another.
        Screens.await(() -> Screens.dialogText("返回路径") != null);
        assertEquals(1, answer(102, "audioEar", "game10").getIntValue("status"));
        Screens.dialogText("返回路径").performClick();
        assertTrue(c2.isFinishing());
        assertNull(Screens.nextName());
    }
}
