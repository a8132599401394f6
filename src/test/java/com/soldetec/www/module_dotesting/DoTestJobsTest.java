/*
 * Drives the question-practice and analysis screens under Robolectric against the HTTP server held
 * in the inherited server field, logging in as user 1 before each test. Each test builds extras
 * with test() and opens a screen through open(), which waits until the question ViewPager has an
 * adapter. It then acts on the visible page found by page(). Checks cover both the text shown and
 * the JSON rows the server keeps in lists such as "records", "favourites" and "questions".
 * choose() and handIn() call idle() after their clicks so that replies and view updates land
 * before the assertions, and lastRecord(), rights() and str() read the stored record back.
 */
package com.soldetec.www.module_dotesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.common_dotest.R;
import com.soldetec.www.model_analysis.ui.CommonAnalysisActivity;
import com.soldetec.www.model_analysis.ui.CommonAnswerActivity;
import com.soldetec.www.module_dotesting.ui.AgainTestActivity;
import com.soldetec.www.module_dotesting.ui.CommonTestActivity;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.baselib.view.TopBarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Doing a test (/dotesting/test, /dotesting/againtest) and the analyses (/analisys/*). */
public class DoTestJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each practice screen opens as a logged-in user rather than
     * hitting a login prompt.
     */
    @Before
    public void login() {
        loginAs("1");
    }

    /**
     * testType 1 on AgainTestActivity is the quick-practice set; the newest record's kind must
     * match it as "1", and the "again" preference must have been switched to true.
     */
    @Test
    public void firstQuickPracticeServesUnmasteredQuestionsAndWritesAgain() {
        Activity a = open(AgainTestActivity.class, test("1", 1, null));
        // The expected string puts the question number, type label and stem as neighbouring
        // pieces; passing the page text as the message prints the whole page if it fails.
        assertTrue(texts(page(a)), texts(page(a)).contains("1.单选题|会计的基本职能是"));
        assertEquals(3, pager(a).getAdapter().getCount());   // q1 and q3 were last answered right
        assertTrue(SharedPrefsUtil.getValue(a, "again", "again", false));
        assertEquals("1", str(lastRecord(), "kind"));
    }

    /**
     * Answers a single choice, an essay and a material question, checks the answer-sheet colours,
     * hands in and opens the analysis.
     */
    @Test
    public void answerEveryKindUseTheSheetAndHandIn() throws Exception {
        Activity a = open(CommonTestActivity.class, test("21", 3, null));
        choose(a, 3);                                        // single choice q6: D (right), moves on
        // The right single choice advanced the pager by itself, so index 1 is now the essay
        // question the next line fills in.
        assertEquals(1, pager(a).getCurrentItem());
        ((EditText) page(a).findViewById(R.id.question_et)).setText("主体、客体、内容");   // essay q7
        a.findViewById(R.id.right_tv).performClick();       // 答题卡
        idle();
        // Answer-sheet grid cells are built straight from its adapter, so their backgrounds show
        // each question's state without scrolling.
        GridView sheet = a.findViewById(R.id.mgv);
        // The essay with typed text is marked with right_bg, while position 2, never visited,
        // still has nodo_bg.
        assertEquals(R.drawable.right_bg, bg(sheet.getAdapter().getView(1, null, sheet)));
        assertEquals(R.drawable.nodo_bg, bg(sheet.getAdapter().getView(2, null, sheet)));
        sheet.performItemClick(null, 2, 2);                 // jump to the material question q8
        idle();
        // A material question shows its passage piece before the numbered sub-question, here
        // number 3.
        assertTrue(texts(page(a)).contains("甲向乙借款10万元，约定一年后归还。|3.单选题"));
        choose(a, 1);                                        // B (wrong)
        handIn(a);
        JsonObject rec = lastRecord();
        assertTrue(rec.get("finished").getAsBoolean());
        // One right flag per answer, in question order: q6 right, the essay counted right, q8
        // wrong, giving [true,true,false].
        assertEquals("[true,true,false]", rights(rec));
        Activity analysis = startNext();
        assertTrue(analysis instanceof CommonAnalysisActivity);
        // The analysis opens on q6, showing the right answer, the user's answer and the
        // explanation in that order.
        assertTrue(texts(page(analysis)).contains("正确答案：D|你的答案：D|法律关系由主体、客体和内容三要素构成。"));
    }

    /**
     * testType 2 opens paper 1; leaving it half done must store an unfinished record that both
     * ways of resuming restore without adding records.
     */
    @Test
    public void paperLeftHalfwayIsSavedAndResumed() {
        Activity a = open(CommonTestActivity.class, test("1", 2, null));
        choose(a, 1);                                        // q1: B
        // Pressing back with an answer given saves the paper instead of discarding it, and the
        // screen then finishes.
        a.onBackPressed();
        idleUntil(a::isFinishing);
        JsonObject rec = lastRecord();
        // kind 2 with ref_id 1 ties the record to paper 1, and finished false keeps it resumable.
        assertEquals("2|1|false", str(rec, "kind") + "|" + str(rec, "ref_id") + "|" + rec.get("finished"));
        // Count taken before resuming, so the last assertion shows that neither way of resuming
        // appends a record.
        int n = server.list("records").size();
        // First resumes by record id with testType 8, then reopens paper 1 with testType 2; each
        // must show q1 with the saved answer B against the right answer A.
        for (Intent i : new Intent[]{test(str(rec, "id"), 8, null), test("1", 2, null)}) {   // 2: 继续做题
            Activity again = open(CommonTestActivity.class, i);
            page(again).findViewById(R.id.look_jx_tv).performClick();   // 查看解析
            assertTrue(texts(page(again)).contains("正确答案：A|你的答案：B|银行存款是企业拥有的经济资源，属于资产。"));
        }
        assertEquals(n, server.list("records").size());
    }

    @Test
    public void chapterContinuedAndMultipleChoiceHandedIn() {
        // testExt "2" continues record 2 instead of starting a new chapter attempt.
        Activity a = open(CommonTestActivity.class, test("11", 6, "2"));   // record 2: q3 answered "A"
        assertTrue(texts(page(a)).contains("1.多选题|下列属于损益类科目的有"));
        choose(a, 1);                                        // adds B: "AB", stays on the page
        // A multiple choice stays on its page after a click, unlike a single choice, so the pager
        // is still at 0.
        assertEquals(0, pager(a).getCurrentItem());
        handIn(a);
        // The continued record 2 itself must now hold two answers, the first right and the second
        // wrong.
        JsonObject rec = StandInServer.find(server.list("records"), "id", "2");
        assertEquals("[true,false]", rights(rec));
    }

    @Test
    public void favouriteSavesAndUnsavesTheQuestion() {
        Activity a = open(CommonTestActivity.class, test("11", 10, null));   // favourites of chapter 11: q2
        // The top bar's right text mirrors the saved state; each click flips it and the server's
        // favourites list, going from 1 entry to 0 and back to 1.
        assertEquals("已收藏", saveButton(a).getText().toString());
        saveButton(a).performClick();
        // Waits on the label itself, since it only changes once the click has been handled.
        idleUntil(() -> saveButton(a).getText().toString().equals("收藏"));
        assertEquals(0, server.list("favourites").size());
        saveButton(a).performClick();
        idleUntil(() -> saveButton(a).getText().toString().equals("已收藏"));
        assertEquals(1, server.list("favourites").size());
    }

    @Test
    public void dailyAndWrongQuestionSetsLoad() {
        // testType 4 on class 1 must load a set of 5 questions.
        assertEquals(5, pager(open(CommonTestActivity.class, test("1", 4, null))).getAdapter().getCount());
        Activity wrong = open(CommonTestActivity.class, test("11", 9, null));   // q2 and q3 were once wrong
        assertEquals(2, pager(wrong).getAdapter().getCount());
        // Class 21 has no wrong questions, so the pager never gets an adapter; start() is used
        // because open() would wait for one, and the empty-state text is awaited instead.
        Activity none = start(CommonTestActivity.class, test("21", 9, null));
        idleUntil(() -> texts(none.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void paperWithAQuestionWithoutOptionsLoads() {
        // Adds a type-4 question with no options field to paper 2; the paper must still open with
        // that one question.
        server.list("questions").add(JsonParser.parseString("{id:9,classify_id:1,paper_id:2,type:4,title:'简述会计要素。',answer:'略',analysis:'略'}"));
        assertEquals(1, pager(open(CommonTestActivity.class, test("2", 2, null))).getAdapter().getCount());
    }

    @Test
    public void leavingWhileTheAnswersAreSavedDoesNotCrash() {
        // Built by hand so that the lifecycle can be driven through destroy right after back,
        // while the answers may still be saving; the test passes if nothing throws.
        ActivityController<CommonTestActivity> c = Robolectric.buildActivity(CommonTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonTestActivity.class).putExtras(test("1", 2, null))).setup();
        idleUntil(() -> pager(c.get()).getAdapter() != null);
        c.get().onBackPressed();
        c.pause().stop().destroy();
        idle();
    }

    @Test
    public void failedWrongAndSavedAnalysesShowTheErrorState() {
        // With the server stopped each request fails; testType 5 and 6 are started in turn and
        // each must show the load-failed text, recorded as E, so "EE" means both did.
        server.stop();
        StringBuilder shown = new StringBuilder();
        for (int testType : new int[]{5, 6}) {
            Activity a = start(CommonAnalysisActivity.class, new Intent().putExtra("reId", "11").putExtra("testType", testType));
            shown.append(texts(a.getWindow().getDecorView()).contains("加载失败") ? "E" : "-");
        }
        assertEquals("EE", shown.toString());
    }

    @Test
    public void recordAnalysisShowsAnswersAndOpensMoreQa() {
        // Analysis of record 1 with testType 1 and an empty ques_id, so the first page shows that
        // record's first answer.
        Intent i = new Intent().putExtra("reId", "1").putExtra("type", "1").putExtra("ques_id", "").putExtra("testType", 1);
        Activity a = open(CommonAnalysisActivity.class, i);
        assertTrue(texts(page(a)).contains("正确答案：A|你的答案：A"));
        // right_more_tv opens the Q&A list for the shown question, passing its id as questId, here
        // "1".
        page(a).findViewById(R.id.right_more_tv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("questId"));
    }

    @Test
    public void questionBehindQaShowsItsAnswerAndReplies() {
        // Adds a Q&A entry with a teacher's reply on question 8; nextId keeps its id from clashing
        // with the seeded rows.
        server.list("wds").add(JsonParser.parseString("{id:" + server.nextId("wds") + ",ques_id:8,user_id:1,problem:'客体是什么',answer:'看对象',t_name:'王老师'}"));
        Activity a = open(CommonAnswerActivity.class, new Intent().putExtra("ques_id", "8"));
        String t = texts(page(a));
        // The user never answered q8, so the your-answer piece is empty, and the reply appears
        // after the knowledge points.
        assertTrue(t, t.contains("|1.单选题|") && t.contains("正确答案：A|你的答案：|客体是权利义务指向的对象。|知识点：法律关系、客体|王老师：看对象"));
    }

    /**
     * Builds the extras every practice screen reads: a class or paper id, the testType code, a
     * fixed type name, and testExt, which is null unless a record is being continued.
     */
    private static Intent test(String classId, int testType, String testExt) {
        return new Intent().putExtra("classId", classId).putExtra("testType", testType)
                .putExtra("testTypeName", "做题").putExtra("testExt", testExt);
    }

    /**
     * Starts the screen and blocks until the question pager has an adapter, which it gets only
     * after the questions load; callers expecting an empty set must use start().
     */
    private <T extends Activity> T open(Class<T> cls, Intent extras) {
        T a = start(cls, extras);
        idleUntil(() -> pager(a).getAdapter() != null);
        return a;
    }

    private static ViewPager pager(Activity a) {
        return a.findViewById(R.id.question_vp);
    }

    /**
     * Pages are looked up by a tag equal to their position, so the current item's tag finds the
     * visible page and not a neighbour kept offscreen.
     */
    private static View page(Activity a) {
        return pager(a).findViewWithTag(pager(a).getCurrentItem());
    }

    /**
     * Clicks the option-th row of the current page's option list, counted from 0 (so 3 is D), then
     * lets the reaction run.
     */
    private void choose(Activity a, int option) {
        ((ViewGroup) page(a).findViewById(R.id.question_lv)).getChildAt(option).performClick();
        idle();
    }

    /**
     * Opens the answer sheet, presses its submit button and waits until the test screen finishes.
     */
    private void handIn(Activity a) {
        a.findViewById(R.id.right_tv).performClick();
        idle();
        a.findViewById(R.id.post_test_tv).performClick();
        idleUntil(a::isFinishing);
    }

    private static TextView saveButton(Activity a) {
        return ((TopBarView) a.findViewById(com.soldetec.www.model_analysis.R.id.top_tb)).getRightTextView();
    }

    /**
     * Identifies a background by the drawable resource Robolectric recorded when creating it, so
     * checks compare resource ids instead of pixels.
     */
    private static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * The newest record is the last element of the records list; this throws if the list is empty.
     */
    private JsonObject lastRecord() {
        JsonArray r = server.list("records");
        return r.get(r.size() - 1).getAsJsonObject();
    }

    /**
     * Collects each answer's right value in stored order and serialises the array, for example
     * [true,true,false].
     */
    private static String rights(JsonObject rec) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rec.getAsJsonArray("answers")) out.add(e.getAsJsonObject().get("right"));
        return out.toString();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
