/*
 * Drives the question-bank tab of the main screen under Robolectric against the server fixture.
 * Each test logs in user 1 and, when asked, buys subject 1 by adding a purchase row. It then opens
 * the tab, clicks a tile and checks either a toast or the next started Intent's route and its
 * testType and classId extras. Server data is changed mid-test by appending JSON rows to its
 * lists, and screens reread it through a simulated pull gesture. The helpers share the inherited
 * server and the application's started-activity queue, which bank clears so only launches caused
 * by the test are seen.
 */
package com.soldetec.www.module_testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The question-bank jobs: the 题库 tab of the main screen, its tiles and the /test/* screens. */
public class TestingJobsTest extends AppTestBase {

    @Test
    public void overviewShowsTheNumbersOfTheUsersRecordsAndRefreshes() {
        Activity m = bank(false);
        String t = texts(m.getWindow().getDecorView());
        assertTrue(t, t.contains("会计实务") && t.contains("经济法"));
        // These figures come from the server's seeded rows for user 1, and the record added below
        // must move them.
        assertTrue(t, t.contains("5道|") && t.contains("|2道|") && t.contains("50%") && t.contains("做题进度3/5"));
        // A kind-1 record with two right answers (questions 4 and 5) raises the count from 2 to 4
        // and the progress from 3/5 to 5/5, but only after the tab is refreshed.
        addRecord(1, "1", true, now(), "4:A:true", "5:A:true");
        // Nothing updates until this refresh gesture, a 400 pixel downward drag on the overview's
        // own layout.
        pull(refreshOf(m), 400);
        t = texts(m.getWindow().getDecorView());
        assertTrue(t, t.contains("|4道|") && t.contains("67%") && t.contains("做题进度5/5"));
        assertEquals("100%", ((TextView) m.findViewById(R.id.zql_tv)).getText().toString());
    }

    @Test
    public void unpaidTilesSayNotBoughtAndOpenNothing() {
        Activity m = bank(false);
        for (int id : new int[]{R.id.znst_ll, R.id.zjlx_ll, R.id.mryt_ll, R.id.lnzt_ll, R.id.mnks_ll,
                R.id.ztjl_ll, R.id.scj_ll, R.id.ctj_ll}) {
            // The toast is reset for each tile so the assertion reads this click's toast and not
            // one left by an earlier tile.
            ShadowToast.reset();
            m.findViewById(id).performClick();
            idle();
            assertEquals("还未购买，请购买！", ShadowToast.getTextOfLatestToast());
            // bank cleared the queue, so any Intent found here would have come from this tile.
            assertNull(shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void quickPracticeOpensTheFirstTimeScreenOnceThenTheTest() throws Exception {
        Activity m = bank(true);
        m.findViewById(R.id.znst_ll).performClick();
        // The first click routes to the again-test screen with testType 1, and the second click
        // must then go straight to the test screen.
        Activity first = startNext();
        assertEquals("/dotesting/againtest", first.getClass().getAnnotation(Route.class).path());
        assertEquals(1, first.getIntent().getIntExtra("testType", 0));
        m.findViewById(R.id.znst_ll).performClick();
        assertTest(next(), 1, "1");
    }

    @Test
    public void dailyPracticeOpensOncePerDay() {
        Activity m = bank(true);
        m.findViewById(R.id.mryt_ll).performClick();
        assertTest(next(), 4, "1");
        // A finished kind-4 record stamped with now() marks today as done, so after the refresh
        // the tile answers with a toast and opens nothing.
        addRecord(4, "1", true, now(), "1:A:true");
        pull(refreshOf(m), 400);
        ShadowToast.reset();
        m.findViewById(R.id.mryt_ll).performClick();
        idle();
        assertEquals("今天您已做过了，请明天再来！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void chapterTreeShowsProgressAndStartsAChapter() throws Exception {
        Activity a = tile(R.id.zjlx_ll);
        String t = texts(a.getWindow().getDecorView());
        // Rows are checked as joined texts: chapter one shows 3/4 done with 67% right, and chapter
        // two shows 0/1.
        assertTrue(t, t.contains("章节精炼") && t.contains("第一章 总论|3/4|正确率67%") && t.contains("第二章 资产|0/1"));
        click(a, "第一章 总论");
        click(a, "第一节 会计要素");
        // Choosing a section opens the test with testType 3 and the section id 111 as classId, and
        // passes the section's name along.
        Intent i = assertTest(next(), 3, "111");
        assertEquals("第一节 会计要素", i.getStringExtra("testTypeName"));
    }

    @Test
    public void chapterBannerContinuesTheLastUnfinishedChapter() throws Exception {
        Activity a = tile(R.id.zjlx_ll);
        click(a, "第二节 会计科目");
        // The banner continues the unfinished chapter as testType 6 with classId 1, carrying the
        // section number 2 in testExt.
        assertEquals("2", assertTest(next(), 6, "1").getStringExtra("testExt"));
    }

    @Test
    public void pastPapersPageAndStartAPaper() throws Exception {
        // Ten extra papers for subject 1, with ids 100 to 109, make the list longer than its first
        // load of 10 items.
        for (int id = 100; id < 110; id++) {
            server.list("papers").add(JsonParser.parseString("{id:" + id + ",classify_id:1,type:1,name:'真题" + id + "'}"));
        }
        Activity a = tile(R.id.lnzt_ll);
        assertTrue(texts(a.getWindow().getDecorView()).contains("历年真题"));
        GridView grid = a.findViewById(com.soldetec.www.module_testing.R.id.p_gv);
        assertEquals(10, grid.getCount());
        // Selecting the last loaded item scrolls to the bottom, so the upward drag is taken as
        // load-more rather than a scroll.
        grid.setSelection(9);
        idle();
        // The 400 pixel upward drag loads the next page, which grows the grid from 10 to 12 items.
        pull(a.findViewById(R.id.refreshLayout), -400);
        assertEquals(12, grid.getCount());
        // A click on position 1 starts a paper test with testType 2 and classId 2.
        grid.performItemClick(null, 1, 1);
        assertTest(next(), 2, "2");
    }

    @Test
    public void mockExamBannerContinuesTheUnfinishedPaper() throws Exception {
        Activity a = tile(R.id.mnks_ll);
        String t = texts(a.getWindow().getDecorView());
        assertTrue(t, t.contains("模拟考试") && t.contains("模拟试卷一|模拟试卷一"));
        // This banner reopens the unfinished mock paper as testType 2 with classId 3, keeping the
        // paper's name.
        a.findViewById(com.soldetec.www.module_testing.R.id.again_v).performClick();
        assertEquals("模拟试卷一", assertTest(next(), 2, "3").getStringExtra("testTypeName"));
    }

    @Test
    public void recordsResumeUnfinishedAndAnalyseFinished() throws Exception {
        Activity a = tile(R.id.ztjl_ll);
        String t = texts(a.getWindow().getDecorView());
        // The records list shows a dated summary line, the unfinished mock paper with 1 of 2
        // questions done, and the unfinished section.
        assertTrue(t, t.contains("做题记录") && t.contains("2026-11-20(共答2道  正确率50%)|模拟试卷一|共2道\t\t做了1道|第二节 会计科目"));
        click(a, "第二节 会计科目");
        // An unfinished record resumes in the test screen with testType 8.
        assertTest(next(), 8, "2");
        click(a, "已完成");
        click(a, "第一节 会计要素");
        // On the finished list a record does not open a test; it opens the common analysis screen
        // keyed by record id 1.
        Intent i = next();
        assertEquals("/analisys/commonanalisys", route(i));
        assertEquals("1", i.getStringExtra("reId"));
    }

    @Test
    public void favouritesCountSavedQuestionsPerChapter() throws Exception {
        Activity a = tile(R.id.scj_ll);
        String t = texts(a.getWindow().getDecorView());
        // Only chapters that hold saved questions are listed, so chapter two is absent.
        assertTrue(t, t.contains("收藏夹") && t.contains("第一章 总论|共1道题") && !t.contains("第二章"));
        click(a, "第一章 总论");
        click(a, "第一节 会计要素");
        // Favourites of a section open with testType 10 and the section id as classId.
        assertTest(next(), 10, "111");
    }

    @Test
    public void errorBookCountsWrongQuestionsPerChapter() throws Exception {
        Activity a = tile(R.id.ctj_ll);
        String t = texts(a.getWindow().getDecorView());
        // Chapter one has 2 wrong questions, 1 of them since answered right, and chapters with no
        // wrong questions are left out.
        assertTrue(t, t.contains("错题本") && t.contains("第一章 总论|共2道错题|已做对1道") && !t.contains("第二章"));
        click(a, "第一章 总论");
        click(a, "第二节 会计科目");
        // Wrong questions of a section open with testType 9 and that section's id, 112.
        assertTest(next(), 9, "112");
    }

    @Test
    public void listsOfASubjectOpenedOfflineShowTheErrorState() throws Exception {
        Activity m = bank(true);
        // All three screens are opened while the server is up, so only the subject switch made
        // after the stop meets the failure.
        List<Activity> screens = new ArrayList<>();
        for (int id : new int[]{R.id.zjlx_ll, R.id.scj_ll, R.id.ctj_ll}) {
            m.findViewById(id).performClick();
            screens.add(startNext());
        }
        server.stop();
        StringBuilder shown = new StringBuilder();
        for (Activity a : screens) {
            click(a, "经济法");
            // One letter per screen, E for the error text and - otherwise, so a failing assertion
            // shows which screen missed the error state.
            shown.append(texts(a.getWindow().getDecorView()).contains("加载失败") ? "E" : "-");
        }
        assertEquals("EEE", shown.toString());
    }

    /** User 1 logged in (with subject 1 bought by test code if asked) on the main screen's 题库 tab. */
    private Activity bank(boolean bought) {
        loginAs("1");
        // The purchase row has to be added before the main screen loads, because it is what
        // unlocks the tiles.
        if (bought) server.list("purchases").add(JsonParser.parseString("{user_id:1,classify_id:1}"));
        Activity m = start(MainActivity.class, null);
        click(m, "题库");
        // Launches made while the main screen started are cleared, so next() and the null checks
        // see only those caused by tile clicks.
        shadowOf(app()).clearNextStartedActivities();
        return m;
    }

    private Activity tile(int id) throws Exception {
        // A tile is always opened from a bought subject, and startNext then launches the screen
        // that the tile queued.
        bank(true).findViewById(id).performClick();
        return startNext();
    }

    /** Adds an answer sheet as the test screen stores it; answers are "ques_id:answer:right". */
    private void addRecord(int kind, String refId, boolean finished, String time, String... answers) {
        StringBuilder a = new StringBuilder();
        for (String s : answers) {
            // Each "ques_id:answer:right" triple such as "4:A:true" becomes
            // {ques_id:4,answer:'A',right:true}; only the first three parts of the split are used.
            String[] p = s.split(":");
            a.append(a.length() == 0 ? "" : ",").append("{ques_id:").append(p[0]).append(",answer:'").append(p[1])
                    .append("',right:").append(p[2]).append("}");
        }
        // Gson's JsonParser reads leniently, so unquoted keys and single-quoted strings are
        // accepted; the id comes from the server's next records id, and user and subject are fixed
        // at 1.
        server.list("records").add(JsonParser.parseString("{id:" + server.nextId("records") + ",user_id:1,classify_id:1,kind:"
                + kind + ",ref_id:" + refId + ",finished:" + finished + ",time:'" + time + "',answers:[" + a + "]}"));
    }

    private static String now() {
        // Local time in the seeded records' pattern, so a record made now counts as today.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Intent next() {
        // Idles first, so the work posted by a click has run before the queue is read.
        idle();
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was opened", i);
        return i;
    }

    private static String route(Intent i) {
        try {
            // Maps the target class to its ARouter path, and a missing class fails the test as an
            // AssertionError rather than a checked exception.
            return Class.forName(i.getComponent().getClassName()).getAnnotation(Route.class).path();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent assertTest(Intent i, int testType, String classId) {
        assertEquals("/dotesting/test", route(i));
        // A missing testType reads as 0, which no expected value uses.
        assertEquals(testType, i.getIntExtra("testType", 0));
        assertEquals(classId, i.getStringExtra("classId"));
        return i;
    }

    /** The overview's refresh layout (the main screen's other tabs have their own). */
    private static View refreshOf(Activity m) {
        View v = m.findViewById(R.id.zjlx_ll);
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        return v;
    }

    /** Drags down (dy > 0, refresh) or up (dy < 0, load more) on a refresh layout. */
    private void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The cast binds before the division, so dy 400 gives y values 300, 400, 500, 700, 700 and
        // dy -400 gives 300, 200, 100, -100, -100.
        int[] ys = {300, 300 + (int) dy / 4, 300 + (int) dy / 2, 300 + (int) dy, 300 + (int) dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < ys.length; k++) {
            // Events sit 10 ms apart at x 100 and share one down time, which makes them a single
            // gesture.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, actions[k], 100, ys[k], 0));
        }
        // Idles so the refresh or load started on release has finished before the caller checks.
        idle();
    }
}
