/*
 * Covers the line-drawing games 27 and 33 and the cell-picking game 28 from lesson 102's fun-game
 * part. reach starts the server, logs in, catches the part's first game Intent, drops the routes
 * before the wanted game and opens that game. drag sends one touch stroke straight to a
 * DrawLineView, from a source box centre to a target box centre. status reads the stored answer
 * status for a game key from the server's book data.
 */
package com.garrorel.music.ui.music.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.ui.music.path.MDPartActivityV2;
import com.garrorel.music.ui.view.DrawLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawLineAndCellGamesTest {
    /** Opens lesson 102's game part from its part screen and skips the games before this one, as the chain would reach it. */
    private static <T extends Activity> T reach(String phone, Class<T> game) throws Exception {
        // Started here rather than in a @Before, so each test gets its server as part of reaching
        // its game.
        Hosting.server();
        Screens.login(phone);
        MDPartActivityV2 a = Screens.lesson(102, "2");
        Screens.click(a, "趣味游戏");
        Intent[] i = new Intent[1];
        Screens.await(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PartBean part = (PartBean) i[0].getSerializableExtra("learnPart");
        while (part.gameBeans.get(0).gameClass != game) part.gameBeans.remove(0);
        return Screens.open(game, i[0].setClass(RuntimeEnvironment.getApplication(), game).putExtra("learnPart", part));
    }

    private static void drag(DrawLineView v, int from, int to) {
        // Source and target boxes are indexed separately, so drag(v, 0, 1) joins source 0 to
        // target 1. The events go to the view itself, so the coordinates are in the view's own
        // space.
        RectF a = v.sourceRects.get(from), b = v.targetRects.get(to);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.centerX(), a.centerY(), 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, b.centerX(), b.centerY(), 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, b.centerX(), b.centerY(), 0));
    }

    private static int status(String key) throws Exception {
        String book = Screens.post("findBook", "bookId", "102").getData().toString();
        // Reads data.game.games.<key>[0].userAnswer.status from the findBook reply; only the first
        // question of each game is checked.
        return JSON.parseObject(book).getJSONObject("data").getJSONObject("game").getJSONObject("games")
                .getJSONArray(key).getJSONObject(0).getJSONObject("userAnswer").getIntValue("status");
    }

    @Test
    public void game27WrongLineIsPostedThenAllRightLinesOpenTheNextGame() throws Exception {
        Game27Activity g = reach("13900002701", Game27Activity.class);
        Screens.await(() -> g.choiceViews.size() == 2);
        // Source 0 to target 0 is a wrong pair. After the wait, the server holds status 0 and no
        // line is kept on the view.
        drag(g.drawLineView, 0, 0);
        Screens.settle(1500);
        assertEquals(0, status("game27"));
        assertTrue(g.drawLineView.matchedLines.isEmpty());
        // The right pairs are 0 to 1 and 1 to 0. Once both lines are matched, Game28 opens and
        // this game finishes.
        drag(g.drawLineView, 0, 1);
        drag(g.drawLineView, 1, 0);
        assertEquals(2, g.drawLineView.matchedLines.size());
        Screens.next(Game28Activity.class);
        assertTrue(g.isFinishing());
    }

    @Test
    public void game28WrongCellIsPostedThenEveryListedCellOpensTheNextGame() throws Exception {
        Game28Activity g = reach("13900002801", Game28Activity.class);
        Screens.await(() -> g.choiceViews.size() == 3);
        // Cell 2 is not one of the listed cells, so status 0 is stored. Cells 0 and 1 are then
        // both selected, and that opens Game33.
        g.choiceViews.get(2).performClick();
        Screens.settle(1500);
        assertEquals(0, status("game28"));
        g.choiceViews.get(0).performClick();
        g.choiceViews.get(1).performClick();
        assertEquals(2, g.selectedIndices.size());
        Screens.next(Game33Activity.class);
    }

    @Test
    public void game33RightLinesArePostedAndTheLastGameShowsTheSuccessDialog() throws Exception {
        // Game33 comes last in the part, so two right lines bring up the success dialog and a
        // stored status of 1.
        Game33Activity g = reach("13900003301", Game33Activity.class);
        Screens.await(() -> g.answerViews.size() == 2);
        assertEquals(2, g.speakerViews.size());
        drag(g.drawLineView, 0, 0);
        drag(g.drawLineView, 1, 1);
        Screens.await(() -> Screens.dialogText("闯关成功，继续努力呦！") != null);
        assertEquals(1, status("game33"));
        Screens.click(Screens.dialogText("返回路径"), "返回路径");
        assertTrue(g.isFinishing());
    }
}
