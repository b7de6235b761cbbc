/*
 * Plays single path games through their screens and checks the answer the server stores for each.
 * play logs in a fresh user and opens the V2 part screen for the book. It trims the part holding
 * the wanted game type so that game comes first, then starts it. Each test answers right with one
 * user and wrong with another, reads the stored answer back through posted and checks which screen
 * comes next. The class runs in a landscape 800x360dp configuration with Choreographer frames
 * paused throughout.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.base.BasePartActivity;
import com.garrorel.music.ui.music.game.Game17Activity;
import com.garrorel.music.ui.music.game.Game19Activity;
import com.garrorel.music.ui.music.game.Game26Activity;
import com.garrorel.music.ui.music.game.Game27Activity;
import com.garrorel.music.ui.music.game.Game6Activity;
import com.garrorel.music.ui.music.game.GameBasketBallActivity;
import com.garrorel.music.ui.music.game.GameImgChoiceActivity;
import com.garrorel.music.ui.music.game.GameVideoImitateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h360dp-land")
public class PartGamesTest {
    static {
        // Endless animations (the quiz's bubbles) would otherwise move the clock on every frame.
        ShadowChoreographer.setPaused(true);
    }

    /** Logs in, opens the free lesson's part screen and starts the part holding the game type from that game on. */
    private static <T extends BaseGameActivity> T play(String phone, int book, int type, Class<T> c) throws Exception {
        Screens.login(phone);
        // Books above 200 are JS books and the rest MD; book % 100 is the level. So 102 opens CMD
        // level 2, and 201 opens CJS level 1.
        boolean js = book > 200;
        Class<? extends BasePartActivity> screen = js ? JSPartActivityV2.class : MDPartActivityV2.class;
        BasePartActivity a = Screens.open(screen, Screens.book(screen, book, js ? "CJS" : "CMD", String.valueOf(book % 100)));
        Screens.await(() -> a.mainPart != null && a.mainPart.partList != null);
        // The first part holding a game of the wanted type is used; if no part holds one, the
        // AssertionError below ends the test.
        for (PartBean p : a.mainPart.partList) {
            for (RouteGameBean g : p.gameBeans) {
                if (g.gameType != type) continue;
                a.selectPartByType(p.type);
                // Clearing the games before g in the selected part makes startGame begin at g.
                // With g at index 2, entries 0 and 1 are dropped and the part's later games follow
                // g.
                a.currentPart.gameBeans.subList(0, a.currentPart.gameBeans.indexOf(g)).clear();
                BaseGameActivity.startGame(a, a.currentPart);
                T game = Screens.next(c);
                // The game screen is returned only once its first question is loaded, so callers
                // can tap options straight away.
                Screens.await(() -> game.currentQuestion != null);
                return game;
            }
        }
        throw new AssertionError("no game" + type + " in book " + book);
    }

    /** The last answer the stand-in keeps for the book's first item of that game key. */
    private static JSONObject posted(int book, String section, String key) throws Exception {
        // A lambda cannot assign a local variable, so the one-slot array carries the found answer
        // out of the wait.
        JSONObject[] got = new JSONObject[1];
        Screens.await(() -> {
            try {
                // The book is fetched again on each try. The path data.game.section.key[0] must
                // already exist: only a null userAnswer makes the check return false and retry,
                // while a missing section or key throws and becomes an AssertionError.
                JSONObject b = JSON.parseObject(Screens.post("findBook", "bookId", String.valueOf(book), "category", book > 200 ? "CJS" : "CMD", "level", String.valueOf(book % 100)).getData().toString());
                got[0] = b.getJSONObject("data").getJSONObject("game").getJSONObject(section).getJSONArray(key).getJSONObject(0).getJSONObject("userAnswer");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return got[0] != null;
        });
        return got[0];
    }

    private static void assertPosted(JSONObject answer, int status, String userAnswer) {
        assertNotNull(answer);
        assertEquals(status, answer.getIntValue("status"));
        assertEquals(userAnswer, answer.getString("userAnswer"));
    }

    private static void returnsToPath() throws Exception {
        // The success dialog appears after the last game ends; the return button must be present
        // together with the success message before it is tapped.
        Screens.await(() -> Screens.dialogText("返回路径") != null);
        assertNotNull(Screens.dialogText("闯关成功，继续努力呦！"));
        Screens.dialogText("返回路径").performClick();
    }

    @Test
    public void game19PictureQuiz() throws Exception {
        Game19Activity g = play("13900000401", 102, 19, Game19Activity.class);
        assertEquals(3000, g.lbl1.idleDelay);
        Screens.click(g, R.id.fl_option2);
        // A right pick stores status 1 with the option's index as the answer, and the part's next
        // game, Game6Activity, is started.
        assertPosted(posted(102, "games", "game19"), 1, "1");
        Screens.next(Game6Activity.class);

        g = play("13900000402", 102, 19, Game19Activity.class);
        Screens.click(g, R.id.fl_option1);
        // A wrong pick stores status 0 with the chosen index and starts no further screen.
        assertPosted(posted(102, "games", "game19"), 0, "0");
        assertNull(Screens.nextName());
    }

    @Test
    public void game25ImageChoice() throws Exception {
        GameImgChoiceActivity g = play("13900000403", 101, 25, GameImgChoiceActivity.class);
        assertEquals("哪个是黄色？", g.tvQuestion.getText().toString());
        Screens.click(g, R.id.ll_b);
        assertPosted(posted(101, "games", "game25"), 1, "1");
        // After a right answer, the next screen must be the class of learnPart's first game, read
        // from the screen itself rather than fixed in the test.
        assertEquals(g.learnPart.gameBeans.get(0).gameClass.getName(), Screens.nextName());

        g = play("13900000404", 101, 25, GameImgChoiceActivity.class);
        // The arrow is tapped before option C; the stored answer "2" is C's index, in line with
        // "1" for B.
        Screens.click(g, R.id.iv_arrow);
        Screens.click(g, R.id.ll_c);
        assertPosted(posted(101, "games", "game25"), 0, "2");
        assertNull(Screens.nextName());
    }

    @Test
    public void game26PlayEachOptionThenTapTheRightPicture() throws Exception {
        Game26Activity g = play("13900000405", 102, 26, Game26Activity.class);
        assertEquals("两拍", g.tvOption2.getText().toString());
        // The right run plays option 2 before tapping its picture; the wrong run below taps option
        // 1 without playing anything.
        Screens.click(g, R.id.iv_play2);
        Screens.click(g, R.id.iv_option2);
        assertPosted(posted(102, "games", "game26"), 1, "1");
        Screens.next(Game27Activity.class);

        g = play("13900000415", 102, 26, Game26Activity.class);
        Screens.click(g, R.id.iv_option1);
        // Unlike the right answer, which is stored as an index, the wrong one is stored as the
        // option's label text.
        assertPosted(posted(102, "games", "game26"), 0, "一拍");
        assertNull(Screens.nextName());
    }

    @Test
    public void game15BasketBall() throws Exception {
        GameBasketBallActivity g = play("13900000406", 101, 15, GameBasketBallActivity.class);
        // Two choices: the third basket shows no tap target.
        assertEquals(View.GONE, g.answerViews.get(2).getVisibility());
        g.answerViews.get(0).performClick();
        // Game 15 stores its answers under the audioEar section, not under games.
        assertPosted(posted(101, "audioEar", "game15"), 1, "0");
        Screens.next(Game17Activity.class);

        GameBasketBallActivity w = play("13900000416", 101, 15, GameBasketBallActivity.class);
        w.answerViews.get(1).performClick();
        assertPosted(posted(101, "audioEar", "game15"), 0, "1");
        // Waiting for canAnswer lets the wrong answer's round finish before the test checks that
        // no screen was started.
        Screens.await(() -> w.canAnswer);
        assertNull(Screens.nextName());
    }

    @Test
    public void game17DragOntoTheMatchingEgg() throws Exception {
        Game17Activity g = play("13900000407", 101, 17, Game17Activity.class);
        Screens.await(() -> !g.checkModels.isEmpty());
        // findShuffledIndex maps the first pair to the egg slot it was shuffled into, so the drag
        // hits the matching egg whatever the order.
        int right = g.findShuffledIndex(g.pairs.get(0));
        drag(g.dragLayouts.get(0), g, right);
        Screens.await(() -> g.clickable);
        assertEquals(View.VISIBLE, g.chickViews.get(right).getVisibility());
        assertPosted(posted(101, "audioEar", "game17"), 1, "true");
        // Dropping the second pair on its slot completes the game and brings up the success
        // dialog.
        drag(g.dragLayouts.get(1), g, g.findShuffledIndex(g.pairs.get(1)));
        returnsToPath();

        Game17Activity w = play("13900000417", 101, 17, Game17Activity.class);
        Screens.await(() -> !w.checkModels.isEmpty());
        // 1 - index picks the other of two slots: a right slot of 0 gives 1 and 1 gives 0, so this
        // drop is always wrong.
        drag(w.dragLayouts.get(0), w, 1 - w.findShuffledIndex(w.pairs.get(0)));
        assertPosted(posted(101, "audioEar", "game17"), 0, "false");
        // A wrong drop leaves the piece visible in its drag layout.
        assertEquals(View.VISIBLE, w.dragLayouts.get(0).getVisibility());
    }

    @Test
    public void game16VideoImitateMovesOnWhenTheVideoEnds() throws Exception {
        GameVideoImitateActivity g = play("13900000408", 201, 16, GameVideoImitateActivity.class);
        // Tapping the player's preview play button is all the input given; the game must then end
        // on the success dialog.
        g.mVideoPlayer.findViewById(R.id.vl_preview_play).performClick();
        returnsToPath();
    }

    /** A finger from the piece's centre onto the target rect of that slot. */
    private static void drag(View piece, Game17Activity g, int slot) throws Exception {
        // All three events go to the piece itself with one shared down time. Down is at its
        // on-screen centre, and move and up are at the slot rect's centre 50 and 100 ms later.
        // settle(4000) then gives the drop's follow-up time to run.
        int[] at = new int[2];
        piece.getLocationOnScreen(at);
        float x = at[0] + piece.getWidth() / 2f, y = at[1] + piece.getHeight() / 2f;
        float tx = g.checkModels.get(slot).rectF.centerX(), ty = g.checkModels.get(slot).rectF.centerY();
        long t = SystemClock.uptimeMillis();
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, tx, ty, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, tx, ty, 0));
        Screens.settle(4000);
    }
}
