/*
 * Covers the fun-game part of lesson 101: the route order its game keys give, and the first few
 * games in that route. funGames opens the part and leaves the first game's Intent pending. game
 * instead throws that Intent away, cuts the first from routes and restarts the chain at the wanted
 * game. stored and awaitStored poll the server's book data for the userAnswer of one question.
 * Each test then checks the posted status or answer, and which screen comes next.
 */
package com.garrorel.music.ui.music.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.music.path.MDPartActivityV2;
import com.garrorel.music.ui.view.GopherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.book.parts.GameRouteBase;

@RunWith(RobolectricTestRunner.class)
public class FirstGamesTest {
    private static MDPartActivityV2 funGames(String phone) throws Exception {
        // A fresh server for each test; the phone number differs per test.
        Hosting.server();
        Screens.login(phone);
        MDPartActivityV2 a = Screens.lesson(101, "1");
        Screens.click(a, "趣味游戏");
        // Only peeks at the Intent, so a caller can still take it with Screens.next.
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return a;
    }

    /** The part's chain from the given route on, started as the part screen starts it. */
    private static <T extends BaseGameActivity> T game(String phone, Class<T> screen, int from) throws Exception {
        MDPartActivityV2 a = funGames(phone);
        // Takes the pending Intent off the queue so that Screens.next below sees the restarted
        // chain and not the first game.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Clears indices 0 to from - 1 of the route. With the order asserted below, from = 4
        // leaves the gopher game first and from = 6 leaves only the second cross-bridge game; from
        // = 0 removes nothing.
        a.currentPart.gameBeans.subList(0, from).clear();
        BaseGameActivity.startGame(a, a.currentPart);
        return Screens.next(screen);
    }

    private static JSONObject stored(String key, int n) throws Exception {
        JSONObject book = JSON.parseObject(Screens.post("findBook", "bookId", "101", "category", "CMD", "level", "1").getData().toString());
        // n picks the question within the key's array; game1 is listed twice in the route, so its
        // second appearance is read with n = 1.
        return book.getJSONObject("data").getJSONObject("game").getJSONObject("games").getJSONArray(key).getJSONObject(n).getJSONObject("userAnswer");
    }

    private static JSONObject awaitStored(String key, int n) throws Exception {
        JSONObject[] got = new JSONObject[1];
        // Polls up to 50 times with 50 ms settles, about 2.5 seconds, and stops as soon as the
        // userAnswer object is non-null.
        for (int i = 0; i < 50 && got[0] == null; i++) {
            got[0] = stored(key, n);
            Screens.settle(50);
        }
        assertNotNull(key + " answer not stored", got[0]);
        return got[0];
    }

    @Test
    public void routeOpensEachKeysScreenInGameIndexOrder() throws Exception {
        MDPartActivityV2 a = funGames("13900001001");
        List<String> order = new ArrayList<>();
        for (RouteGameBean g : a.currentPart.gameBeans) order.add(g.gameName + ":" + g.gameClass.getSimpleName());
        // The route follows the part's own order, with game1 appearing at both ends.
        assertEquals("[game1:GameCrossBridgeActivity, game3:GameArcheryActivity, game4:GameMiningGoldActivity, game5:GameSpellImg2Activity, "
                + "game2:GameGopherActivity, game25:GameImgChoiceActivity, game1:GameCrossBridgeActivity]", order.toString());

        PartBean part = new PartBean(a.currentBook);
        part.downloadType = a.currentPart.downloadType;
        // A key with no game screen adds no route, while "game2" adds one gopher route, so the
        // part ends up with one entry.
        new GameRouteBase().addRouteGame(part, "game12", new ThemeBookGameBean());
        new GameRouteBase().addRouteGame(part, "game2", new ThemeBookGameBean());
        assertEquals(1, part.gameBeans.size());
        assertEquals(GameGopherActivity.class, part.gameBeans.get(0).gameClass);
    }

    @Test
    public void crossBridgeRightPickIsPostedAndTheWalkerCrossesToTheNextGame() throws Exception {
        funGames("13900001002");
        GameCrossBridgeActivity g = Screens.next(GameCrossBridgeActivity.class);
        Screens.await(() -> g.walker != null);
        // Option 2 is the right pick: it stores status 1 with user answer "1", and the archery
        // game opens next.
        g.option2.performClick();
        JSONObject answer = awaitStored("game1", 0);
        assertEquals(1, answer.getIntValue("status"));
        assertEquals("1", answer.getString("userAnswer"));
        Screens.next(GameArcheryActivity.class);
        assertTrue(g.isFinishing());
    }

    @Test
    public void archeryShotAtTheRightTargetIsPostedAndMovesOn() throws Exception {
        GameArcheryActivity g = game("13900001003", GameArcheryActivity.class, 1);
        assertEquals("射中高音", g.tvQuestion.getText().toString());
        // Only two targets are shown; the third target's layout is gone.
        assertEquals(View.GONE, g.rlTarget3.getVisibility());
        g.ivOption2.performClick();
        assertEquals(1, awaitStored("game3", 0).getIntValue("status"));
        Screens.next(GameMiningGoldActivity.class);
    }

    @Test
    public void miningRightPictureFliesABeadToTheCartAndMovesOn() throws Exception {
        GameMiningGoldActivity g = game("13900001004", GameMiningGoldActivity.class, 2);
        Screens.await(() -> g.answerable);
        assertEquals("找出红色的宝石", g.tvTestTitle.getText().toString());
        // The left picture is right and is stored as "0". After the next game opens, the first
        // gold bead is visible.
        g.ivOptionLeft.performClick();
        JSONObject answer = awaitStored("game4", 0);
        assertEquals("0", answer.getString("userAnswer"));
        Screens.next(GameSpellImg2Activity.class);
        assertEquals(View.VISIBLE, g.ivGold1.getVisibility());
    }

    @Test
    public void gopherWithTheRightAnswerIsPostedAndMovesOn() throws Exception {
        GameGopherActivity g = game("13900001005", GameGopherActivity.class, 4);
        assertEquals(3, g.llGameContent.getChildCount());
        ((GopherView) g.llGameContent.getChildAt(2)).rlGopher.performClick();
        assertEquals(1, awaitStored("game2", 0).getIntValue("status"));
        Screens.next(GameImgChoiceActivity.class);
    }

    @Test
    public void lastGameEndsWithTheSuccessDialogBackToThePath() throws Exception {
        GameCrossBridgeActivity g = game("13900001006", GameCrossBridgeActivity.class, 6);
        Screens.await(() -> g.walker != null);
        // Option 1 on the last route is stored as "0" on the second game1 question, and it ends
        // the part with the success dialog; returning starts no further screen.
        g.option1.performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", awaitStored("game1", 1).getString("userAnswer"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.byText(dialog, "闯关成功，继续努力呦！"));
        Screens.click(dialog, "返回路径");
        assertTrue(g.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongAnswersArePostedAsWrong() throws Exception {
        GameCrossBridgeActivity bridge = game("13900001007", GameCrossBridgeActivity.class, 0);
        Screens.await(() -> bridge.walker != null);
        // A wrong pick hides that option, stores status 0 and later shows the option again with
        // input unlocked, while the game stays open.
        bridge.option1.performClick();
        assertEquals(View.INVISIBLE, bridge.option1.getVisibility());
        assertEquals(0, awaitStored("game1", 0).getIntValue("status"));
        Screens.await(() -> bridge.option1.getVisibility() == View.VISIBLE && !bridge.inputLocked);
        assertFalse(bridge.isFinishing());

        GameArcheryActivity archery = game("13900001008", GameArcheryActivity.class, 1);
        archery.ivOption1.performClick();
        assertEquals(0, awaitStored("game3", 0).getIntValue("status"));
        // After the wrong shot ends, the question index is still 0.
        Screens.await(() -> !archery.shooting);
        assertEquals(0, archery.questionIndex);

        GameMiningGoldActivity mining = game("13900001009", GameMiningGoldActivity.class, 2);
        Screens.await(() -> mining.answerable);
        // The right-hand picture is wrong; it is stored as "2" and the game still takes answers.
        mining.ivOptionRight.performClick();
        assertEquals("2", awaitStored("game4", 0).getString("userAnswer"));
        assertTrue(mining.answerable);

        GameGopherActivity gopher = game("13900001010", GameGopherActivity.class, 4);
        ((GopherView) gopher.llGameContent.getChildAt(0)).rlGopher.performClick();
        assertEquals(0, awaitStored("game2", 0).getIntValue("status"));
        assertEquals(View.VISIBLE, ((GopherView) gopher.llGameContent.getChildAt(2)).ivResult.getVisibility());
        Screens.next(GameImgChoiceActivity.class);
    }
}
