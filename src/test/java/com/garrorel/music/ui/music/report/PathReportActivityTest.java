/*
 * Checks the lesson report. The first question of each part's first game is answered on the
 * server: right for part 0, wrong for part 1. The report button is refused until every part is
 * finished. PathReportActivity must then list one entry per part with those statuses and show the
 * part name and an answer line.
 */
package com.garrorel.music.ui.music.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.music.path.MDPartActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.BookTestUtils;

@RunWith(RobolectricTestRunner.class)
public class PathReportActivityTest {
    @Test
    public void finishedLessonReportsEachAnswerAgainstTheRightOne() throws Exception {
        Hosting.server();
        Screens.login("13900000120");
        MDPartActivityV2 a = Screens.lesson(101, "1");
        List<ThemeBookGameBean> games = new ArrayList<>();
        for (PartBean p : a.mainPart.partList) games.add(p.gameBeans.get(0).testList.get(0));
        ThemeBookGameBean right = games.get(0), wrong = games.get(1);
        Screens.post("addBookGameAnswer", "bookId", "101", "gameId", right.getGameId(), "status", "1", "userAnswer", right.getAnswer());
        Screens.post("addBookGameAnswer", "bookId", "101", "gameId", wrong.getGameId(), "status", "0", "userAnswer", "9");

        // The refusal toast must come while no part is finished yet, even though two answers are
        // already stored.
        assertEquals("完成所有游戏才能查看报告哦~", Screens.toastAfter(a.reportButton::performClick));
        for (PartBean p : a.mainPart.partList) {
            a.selectPartByType(p.type);
            // Each part is selected before its read progress is stored, and the loop waits for
            // getIsFinish so that every part is done before the report is opened.
            BookTestUtils.updateReadSpeed(p.getPartSpeed(), 101, a.currentBook.speed);
            Screens.await(p::getIsFinish);
        }
        a.reportButton.performClick();
        PathReportActivity r = Screens.next(PathReportActivity.class);
        Screens.await(() -> r.rootAdapter != null);
        List<PathReportModel> report = r.rootAdapter.reportList;
        assertEquals(a.mainPart.partList.size(), report.size());
        assertEquals(1, report.get(0).list.get(0).gameBean.getUserAnswer().getStatus());
        assertEquals(0, report.get(1).list.get(0).gameBean.getUserAnswer().getStatus());
        // The RecyclerView gets no layout pass on its own here. Measuring with unspecified specs
        // and laying it out at 1280x4000 creates its rows so their texts can be collected.
        r.rvReport.measure(0, 0);
        r.rvReport.layout(0, 0, 1280, 4000);
        List<String> texts = new ArrayList<>();
        collect(r.rvReport, texts);
        assertTrue(texts.toString(), texts.contains(report.get(0).partName));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("你的答案：") && t.contains("正确答案：")));
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // Depth-first walk: the loop runs only when v is a ViewGroup, so a plain view adds at most
        // its own text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
