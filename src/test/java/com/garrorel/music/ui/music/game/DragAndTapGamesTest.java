/*
 * Covers the drag and tap games reached from a lesson's fun-game part: the jigsaw, the picture
 * frames, the bursting bubbles and the falling items. route logs in, opens the part, catches the
 * Intent for its first game and trims the PartBean's game list so the chosen game comes first.
 * When last is set, the chosen game is the only one left, so it ends the part with the success
 * dialog. drag feeds real touch events through the window, and answers and assertAnswer read the
 * posted answer back from the server. next reports which screen the game chain opened after it.
 */
package com.garrorel.music.ui.music.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.ui.music.path.MDPartActivityV2;
import com.garrorel.music.ui.view.DragBackFrameLayoutV2;
import com.garrorel.music.ui.view.SpellImgDragImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Every test runs in a 640x360 dp landscape configuration, which sets the window coordinates drag
 * works in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class DragAndTapGamesTest {
    /** Opens the lesson's 趣味游戏 part; its first game's Intent, turned to the route of `game` (the games before it left out, and after it too when `last`). */
    private static Intent route(String phone, int book, Class<?> game, boolean last) throws Exception {
        // The part screen must have been opened and its game part tapped before an Intent exists
        // to capture and rewrite.
        Screens.login(phone);
        MDPartActivityV2 a = Screens.lesson(book, String.valueOf(book - 100));
        Screens.click(a, "趣味游戏");
        Intent[] first = new Intent[1];
        // A lambda can't assign a local, so the Intent is caught in a one-element array while the
        // await polls.
        Screens.await(() -> (first[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PartBean part = (PartBean) first[0].getSerializableExtra("learnPart");
        while (part.gameBeans.get(0).gameClass != game) part.gameBeans.remove(0);
        while (last && part.gameBeans.size() > 1) part.gameBeans.remove(1);
        // Retargets the caught Intent at the chosen game and puts the trimmed part back in. If no
        // route has that class, the loop above ends in an IndexOutOfBoundsException from get(0) on
        // the emptied list.
        return first[0].setComponent(new ComponentName(RuntimeEnvironment.getApplication(), game)).putExtra("learnPart", part);
    }

    /** One finger from the view's centre to (x, y) in window coordinates. */
    private static void drag(Activity a, View v, float x, float y) {
        // The press starts at the dragged view's centre in window coordinates, which is the same
        // space the target point uses.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float fx = at[0] + v.getWidth() / 2f, fy = at[1] + v.getHeight() / 2f;
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fx, fy, 0));
        // Five evenly spaced moves then a release. For a drag from (100, 100) to (200, 150), the
        // moves pass through (120, 110), (140, 120) and so on, and the fifth reaches (200, 150)
        // exactly.
        for (int i = 1; i <= 5; i++) root.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, fx + (x - fx) * i / 5, fy + (y - fy) * i / 5, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 6, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the drop posted to the main looper, so the checks that follow see the view's
        // settled state.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Aims at the centre of the target view.
     */
    private static void drag(Activity a, View v, View to) {
        int[] at = new int[2];
        to.getLocationInWindow(at);
        drag(a, v, at[0] + to.getWidth() / 2f, at[1] + to.getHeight() / 2f);
    }

    /** The answers the stand-in holds for the book. */
    private static JSONArray answers(int book) {
        try {
            // The checked exception is wrapped in an AssertionError, so answers can be called
            // without a throws clause, as in the await predicate in assertAnswer.
            return JSONArray.parseArray(Screens.post("findBookGameAnswerHistory", "bookId", String.valueOf(book)).getData().toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The one answer posted for the book. */
    private static void assertAnswer(int book, int subType, int status, String userAnswer) throws Exception {
        // Waits for the first post, then requires exactly one entry, so a game that posts twice
        // fails here.
        Screens.await(() -> !answers(book).isEmpty());
        JSONArray answers = answers(book);
        assertEquals(1, answers.size());
        JSONObject a = answers.getJSONObject(0);
        assertEquals(subType, a.getIntValue("subType"));
        assertEquals(status, a.getIntValue("status"));
        assertEquals(userAnswer, a.getString("userAnswer"));
    }

    /** The class of the next screen started. */
    private static String next() throws Exception {
        Intent[] i = new Intent[1];
        // Polls until the chain has started the next screen; the class name is compared against
        // the expected game.
        Screens.await(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0] == null ? null : i[0].getComponent().getClassName();
    }

    /**
     * Finds a piece by its dragIndex, not by its place in the option row, so the checks don't
     * depend on the order of that row. It returns null when no piece has that index.
     */
    private static SpellImgDragImageView piece(GameSpellImg2Activity g, int index) {
        for (int i = 0; i < g.layoutSpellOption.getChildCount(); i++) {
            SpellImgDragImageView p = g.layoutSpellOption.getChildAt(i).findViewById(R.id.iv_option);
            if (p.dragIndex == index) return p;
        }
        return null;
    }

    @Test
    public void jigsawTakesTheRightPiecesOnlyAndPostsOnceTheLastOneLands() throws Exception {
        GameSpellImg2Activity g = Screens.open(GameSpellImg2Activity.class, route("13900001051", 101, GameSpellImg2Activity.class, false));
        Screens.await(() -> g.layoutSpellOption.getChildCount() == 4);
        assertEquals("拼出两块图片", g.tvSpellImgQuestion.getText().toString());
        // Piece 2 is not part of the picture. After the drop it stays visible in the row and the
        // board stays empty.
        drag(g, piece(g, 2), g.layoutSpellImgBoard);
        assertEquals(View.VISIBLE, piece(g, 2).getVisibility());
        assertEquals(0, g.layoutSpellImgBoard.getChildCount());
        // A right piece leaves the row invisible, but nothing is posted until the last right piece
        // has landed.
        drag(g, piece(g, 0), g.layoutSpellImgBoard);
        assertEquals(View.INVISIBLE, piece(g, 0).getVisibility());
        assertEquals(0, answers(101).size());
        drag(g, piece(g, 1), g.layoutSpellImgBoard);
        assertEquals(2, g.layoutSpellImgBoard.getChildCount());
        // The single post carries subType 5, status 0 and user answer "1", and the chain then
        // opens the gopher game.
        assertAnswer(101, 5, 0, "1");
        assertEquals(GameGopherActivity.class.getName(), next());
    }

    @Test
    public void framesTakeTheirOwnPictureAndTheGameMovesOnWhenAllAreFilled() throws Exception {
        Game6Activity g = Screens.open(Game6Activity.class, route("13900001061", 102, Game6Activity.class, false));
        Screens.await(() -> g.flexContent.getChildCount() == 2);
        assertEquals("把图片放进框里", g.tvQuestion.getText().toString());
        // Fills frame 0 first and then frame 1, each time dragging whichever of the two options
        // names that frame in answerIndex.
        for (int frame = 0; frame < 2; frame++) {
            for (int i = 0; i < 2; i++) {
                DragBackFrameLayoutV2 o = g.flexContent.getChildAt(i).findViewById(R.id.fl_drag_pressable);
                if (o.answerIndex == frame) drag(g, o, g.frameViews.get(frame));
            }
        }
        assertTrue(g.checkModels.get(0).isFinish && g.checkModels.get(1).isFinish);
        // With both frames done, one answer is posted with status 1 and "true", and the ice-bubble
        // game opens next.
        assertAnswer(102, 6, 1, "true");
        assertEquals(GameIceBoomActivity.class.getName(), next());
    }

    @Test
    public void aPictureInTheWrongFrameComesBackAndIsPostedWrong() throws Exception {
        Game6Activity g = Screens.open(Game6Activity.class, route("13900001062", 102, Game6Activity.class, false));
        Screens.await(() -> g.flexContent.getChildCount() == 2);
        DragBackFrameLayoutV2 o = g.flexContent.getChildAt(0).findViewById(R.id.fl_drag_pressable);
        // With two frames, 1 - answerIndex is the other frame: an option meant for frame 0 is
        // dropped on frame 1.
        drag(g, o, g.frameViews.get(1 - o.answerIndex));
        assertEquals(View.VISIBLE, o.getVisibility());
        assertFalse(g.checkModels.get(1 - o.answerIndex).isFinish);
        assertAnswer(102, 6, 0, "false");
    }

    @Test
    public void eachWordBurstsItsBubbleAndAWrongBubbleOnlyShakes() throws Exception {
        GameIceBoomActivity g = Screens.open(GameIceBoomActivity.class, route("13900001071", 102, GameIceBoomActivity.class, false));
        Screens.await(() -> g.bubbleLayouts.size() == 2);
        assertEquals("红色", g.tvWord.getText().toString());
        View red = null, blue = null;
        // Tells the bubbles apart by the image path in their tag; the one not ending in red.png is
        // taken as blue.
        for (View b : g.bubbleLayouts) {
            if (((String) b.getTag()).endsWith("red.png")) red = b;
            else blue = b;
        }
        // The word is still "红色", so blue is wrong: the word does not change, input stays enabled,
        // and the tag of the tapped bubble is posted with status 0.
        blue.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("红色", g.tvWord.getText().toString());
        assertTrue(g.answerEnabled);
        assertAnswer(102, 31, 0, blue.getTag().toString());
        red.performClick();
        // The right bubble moves the word on to "蓝色", and tapping blue for it finishes the game
        // and opens Game32.
        Screens.await(() -> "蓝色".equals(g.tvWord.getText().toString()));
        assertEquals("蓝色", g.tvWord.getText().toString());
        blue.performClick();
        assertEquals(Game32Activity.class.getName(), next());
    }

    @Test
    public void rightBubblesPostTheFirstAnswer() throws Exception {
        GameIceBoomActivity g = Screens.open(GameIceBoomActivity.class, route("13900001072", 102, GameIceBoomActivity.class, false));
        Screens.await(() -> g.bubbleLayouts.size() == 2);
        for (String word : new String[] {"红色", "蓝色"}) {
            Screens.await(() -> word.equals(g.tvWord.getText().toString()));
            // Taps only the bubble whose tag equals the current answer, so every pick is right.
            for (View b : g.bubbleLayouts) if (b.getTag().equals(g.currentAnswer)) b.performClick();
        }
        // Two right words still yield exactly one post, and it carries the first entry of the
        // game's answers list.
        assertAnswer(102, 31, 1, g.answers.get(0));
        assertEquals(Game32Activity.class.getName(), next());
    }

    @Test
    public void theItemEqualToEachWordFallsAndTheLastGameEndsWithTheSuccessDialog() throws Exception {
        // Because last is set, Game32 is the only game in the part, so finishing it shows the
        // success dialog instead of opening another game.
        Game32Activity g = Screens.open(Game32Activity.class, route("13900001081", 102, Game32Activity.class, true));
        Screens.await(() -> g.itemViews.size() == 2 && g.clickable);
        assertEquals("绿色", g.tvWord.getText().toString());
        for (String word : new String[] {"绿色", "黄色"}) {
            Screens.await(() -> word.equals(g.tvWord.getText().toString()) && g.clickable);
            // choices and itemViews share indices, so this taps the item whose choice is the
            // current answer.
            for (int i = 0; i < 2; i++) if (g.choices.get(i).equals(g.currentAnswer)) g.itemViews.get(i).performClick();
        }
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        assertAnswer(102, 32, 1, g.answers.get(0));
        // Tapping the dialog's "返回路径" button closes the game.
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "返回路径");
        assertTrue(g.isFinishing());
    }

    @Test
    public void aWrongItemStaysAndIsPostedWrong() throws Exception {
        Game32Activity g = Screens.open(Game32Activity.class, route("13900001082", 102, Game32Activity.class, false));
        Screens.await(() -> g.itemViews.size() == 2 && g.clickable);
        // With two items, the wrong one is whichever index does not hold the current answer.
        int wrong = g.choices.get(0).equals(g.currentAnswer) ? 1 : 0;
        g.itemViews.get(wrong).performClick();
        ShadowLooper.idleMainLooper();
        // A wrong item stays in view, the word does not move on, and its choice is posted with
        // status 0.
        assertEquals(View.VISIBLE, g.itemViews.get(wrong).getVisibility());
        assertEquals("绿色", g.tvWord.getText().toString());
        assertAnswer(102, 32, 0, g.choices.get(wrong));
    }
}
