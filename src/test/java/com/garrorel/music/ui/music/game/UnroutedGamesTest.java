/*
 * Covers games with no place in a route by opening each one straight from an Intent with a
 * one-game, one-question part built by hand. open starts the server, logs in, registers this test
 * on the default EventBus and builds the part. The game's answers arrive as AnswerEntry events
 * that onAnswer collects, and unregister drops the subscription after each test. drag sends a
 * single-step touch stroke through the window between two view centres.
 */
package com.garrorel.music.ui.music.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.UserAnswerBean;
import com.garrorel.music.ui.view.SpellImgDragImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.event.AnswerEntry;

@RunWith(RobolectricTestRunner.class)
public class UnroutedGamesTest {
    /**
     * Filled on each AnswerEntry event; it stays empty until the test has registered in open.
     */
    private final List<UserAnswerBean> answers = new ArrayList<>();

    @Subscribe
    public void onAnswer(AnswerEntry e) {
        // Events are kept in arrival order, so answers.get(0) is the first post.
        answers.add(e.answer);
    }

    @After
    public void unregister() {
        // Runs after each test so the instance stops getting events.
        EventBus.getDefault().unregister(this);
    }

    /** Opens the game from its Intent: a one-game part of lesson 102 holding one question. */
    private <T extends Activity> T open(String phone, Class<T> game, String question, String choice, String answer) throws Exception {
        // The returned base replaces the "@/" prefix in the choice list, so the image URLs point
        // at this server.
        String base = Hosting.server();
        Screens.login(phone);
        EventBus.getDefault().register(this);
        ThemeBookGameBean q = new ThemeBookGameBean();
        // The id is the book id followed by the game's simple name, for example
        // "102-GameBeeActivity".
        q.setGameId("102-" + game.getSimpleName());
        q.setType("games");
        q.setQuestion(question);
        q.setChoice(choice.replace("@/", base));
        q.setAnswer(answer);
        RouteGameBean r = new RouteGameBean();
        // Each game gets its own folder under the cache directory as its file path.
        r.finallyFilePath = RuntimeEnvironment.getApplication().getCacheDir() + "/" + game.getSimpleName() + "/";
        r.testList.add(q);
        BaseBookBean b = new BaseBookBean();
        b.id = 102;
        b.speed = "";
        PartBean learn = new PartBean(b), origin = new PartBean(b);
        learn.gameBeans.add(r);
        // Both extras get their own PartBean for book 102; only learn holds the route, and only
        // origin is marked as a games part.
        origin.type = PartBean.games;
        return Screens.open(game, new Intent(RuntimeEnvironment.getApplication(), game).putExtra("learnPart", learn).putExtra("originPart", origin));
    }

    private static void drag(Activity a, View from, View to) {
        int[] f = new int[2], t = new int[2];
        from.getLocationInWindow(f);
        to.getLocationInWindow(t);
        // Centres of both views in window coordinates; the stroke is a press, one move straight to
        // the target and a release, 20 ms apart.
        float x0 = f[0] + from.getWidth() / 2f, y0 = f[1] + from.getHeight() / 2f, x1 = t[0] + to.getWidth() / 2f, y1 = t[1] + to.getHeight() / 2f;
        View root = a.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void beeWrongCardIsPostedAndStaysThenTheRightCardFliesOffAndEndsThePart() throws Exception {
        GameBeeActivity g = open("13900001201", GameBeeActivity.class, "蓝色的葫芦", "[\"@/img/red.png\",\"@/img/blue.png\"]", "1");
        Screens.await(() -> g.cardViews.size() == 2);
        assertEquals("蓝色的葫芦", g.tvWord.getText().toString());
        // answer "1" is matched against the choices, so right is the index of that string in
        // choices and wrong is the other of the two.
        int right = g.choices.indexOf(g.answer), wrong = 1 - right;
        g.cardViews.get(wrong).performClick();
        Screens.await(() -> !answers.isEmpty());
        // The wrong card posts status 0 with its own choice and stays in view.
        assertEquals(0, answers.get(0).getStatus());
        assertEquals(g.choices.get(wrong), answers.get(0).getUserAnswer());
        assertEquals(View.VISIBLE, g.cardViews.get(wrong).getVisibility());
        g.cardViews.get(right).performClick();
        // A second tap while the card flies off counts once.
        g.cardViews.get(right).performClick();
        Screens.await(() -> Screens.dialogText("闯关成功，继续努力呦！") != null);
        // After the settle, the question index is 1, so the double tap advanced it only once.
        Screens.settle(1000);
        assertEquals(1, g.questionIndex);
        Screens.click(Screens.dialogText("返回路径"), "返回路径");
        assertTrue(g.isFinishing());
    }

    @Test
    public void spellWrongPieceReturnsAndTheFinishedPicturePostsAFailedAnswer() throws Exception {
        GameSpellImgActivity g = open("13900001202", GameSpellImgActivity.class, "拼出小房子", "[\"@/img/red.png\",\"@/img/blue.png\",\"@/img/green.png\"]", "2");
        Screens.await(() -> g.layoutSpellOption.getChildCount() == 3);
        SpellImgDragImageView[] byIndex = new SpellImgDragImageView[3];
        for (int i = 0; i < 3; i++) {
            SpellImgDragImageView v = g.layoutSpellOption.getChildAt(i).findViewById(R.id.iv_option);
            // Places each piece in the array by its dragIndex, so byIndex[2] is the piece with
            // index 2 wherever it sits in the row.
            byIndex[v.dragIndex] = v;
        }
        // Piece 2 comes back to the row and posts nothing.
        drag(g, byIndex[2], g.layoutSpellImgBoard);
        Screens.settle(500);
        assertEquals(View.VISIBLE, byIndex[2].getVisibility());
        assertTrue(answers.isEmpty());
        drag(g, byIndex[0], g.layoutSpellImgBoard);
        drag(g, byIndex[1], g.layoutSpellImgBoard);
        // Pieces 0 and 1 land on the board. The answer then posted has status 0, and the success
        // dialog still shows.
        assertEquals(2, g.layoutSpellImgBoard.getChildCount());
        Screens.await(() -> !answers.isEmpty());
        assertEquals(0, answers.get(0).getStatus());
        Screens.await(() -> Screens.dialogText("闯关成功，继续努力呦！") != null);
        assertTrue(Screens.dialogText("返回路径") != null);
    }
}
