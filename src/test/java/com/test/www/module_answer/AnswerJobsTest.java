/*
 * Exercises the Q&A screens under Robolectric with the server fixture: my questions by tab, the
 * saved list, liking and saving, a question's list, and posting. Tests change server rows directly
 * through wd and server.list. They then refresh or load more with the drag helper, waiting with
 * idleUntil until the views show the new data. Assertions read view text through texts, the
 * application's queued Intent, toast text and the resource id a row's ImageView was created from.
 */
package com.test.www.module_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.module_main.ui.MainActivity;
import com.test.www.module_answer.bean.MySaveAnswerData;
import com.test.www.module_answer.ui.AnswerMainActivity;
import com.test.www.module_answer.ui.UserPostAnswerActivity;
import com.wb.baselib.view.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class AnswerJobsTest extends AppTestBase {

    /** My questions by answered state, refresh, empty/error views, a row opens its question. */
    @Test
    public void myQuestions() throws Exception {
        loginAs("1");
        // Child 1 of the bottom bar holds the tab buttons, so the tab is found by position rather
        // than by id.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) start(MainActivity.class, null).findViewById(R.id.main_main_btv)).getChildAt(1);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick(); // 我的
        idle();
        // The menu lives in the tab's page, so it is looked up from the root view.
        ListView menu = tabs.getRootView().findViewById(R.id.mlv);
        menu.performItemClick(null, 1, 1); // 我的问答
        AnswerMainActivity a = (AnswerMainActivity) startNext();
        // The activity's first fragment pages two child fragments: index 0 holds answered
        // questions and index 1 holds open ones.
        Fragment qa = a.getSupportFragmentManager().getFragments().get(0);
        View answered = qa.getChildFragmentManager().getFragments().get(0).getView();
        idleUntil(() -> texts(answered).contains("这道题为什么选B？"));
        assertTrue(texts(answered).contains("这道题为什么选B？|王老师|回答于：2026-12-02 09:00:00|B项符合题意。"));
        // The open question must not appear in the answered tab.
        assertFalse(texts(answered).contains("C项错在哪里？"));

        ((ViewGroup) ((ViewGroup) qa.getView().findViewById(R.id.spring_indicator)).getChildAt(0)).getChildAt(1).performClick();
        // The indicator's second tab brings up the open-questions child fragment.
        View open = qa.getChildFragmentManager().getFragments().get(1).getView();
        idleUntil(() -> texts(open).contains("C项错在哪里？"));
        assertEquals("提问时间：2026-12-03 10:00:00|C项错在哪里？|关联问题", texts(open.findViewById(R.id.p_lv)));

        // the teacher replies: a refresh moves the question to the answered tab
        StandInServer.find(server.list("wds"), "id", "2").addProperty("answer", "C项说反了。");
        // Both lists are refreshed: the answered tab gains record 2, and the open tab is left
        // showing its empty view.
        drag(answered.findViewById(R.id.refreshLayout), 300);
        idleUntil(() -> texts(answered).contains("C项错在哪里？"));
        drag(open.findViewById(R.id.refreshLayout), 300);
        idleUntil(() -> texts(open).equals("暂无数据"));

        // the server is down: the error view, and retry once it is back
        server.stop();
        // A new activity is started because the existing lists already hold data, and with the
        // server stopped its first load lands in the error view.
        AnswerMainActivity b = start(AnswerMainActivity.class, null);
        View down = b.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        idleUntil(() -> texts(down).equals("加载失败，点击重试"));
        // The restarted server replaces the field, so the retry and any later lookups reach the
        // running instance.
        server = StandInServer.start();
        server.useAsProxy();
        ViewGroup status = down.findViewById(R.id.multiplestatusview);
        // Clicking whichever status child is shown triggers the retry without naming the error
        // view's id.
        for (int i = 0; i < status.getChildCount(); i++) if (status.getChildAt(i).isShown()) status.getChildAt(i).performClick();
        idleUntil(() -> texts(down).contains("这道题为什么选B？"));

        // a row opens the exercise question it is about
        down.findViewById(R.id.answer_glwt_tv).performClick();
        // The link is checked from the queued Intent alone, without starting the screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("ques_id"));
    }

    /** Saved Q&As, reached by the switch, paged; load-more brings page 2, not page 1 again. */
    @Test
    public void savedQuestions() {
        loginAs("1");
        // Eleven records (ids 3 to 13) saved by user 1 join the seeded saved one, making 12, more
        // than a first load of 10.
        for (int i = 3; i <= 13; i++) {
            server.list("wds").add(JsonParser.parseString("{id:" + i + ",ques_id:'2',user_id:'1',problem:'问题" + i
                    + "',answer:'',collect_users:['1']}"));
        }
        AnswerMainActivity a = start(AnswerMainActivity.class, null);
        ((ViewGroup) a.findViewById(R.id.answer_swt)).getChildAt(1).performClick();
        // Clicking the switch's second child moves the pager to page 1, the saved list.
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        ListView lv = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.p_lv);
        idleUntil(() -> lv.getCount() == 10);
        // Selecting the last row scrolls to the bottom, so the upward drag on the list's parent
        // counts as load-more.
        lv.setSelection(9);
        idle();
        drag((View) lv.getParent(), -300);
        idleUntil(() -> lv.getCount() > 10);
        assertEquals(12, lv.getCount());
        // Rows 10 and 11 must be rows not already on the first page, which shows that the next
        // page was requested.
        assertEquals("问题3", ((MySaveAnswerData) lv.getItemAtPosition(10)).getProblem());
        assertEquals("这道题为什么选B？", ((MySaveAnswerData) lv.getItemAtPosition(11)).getProblem());
    }

    /** Like and save on a question's list switch the state on the server and on the row. */
    @Test
    public void likeAndSave() throws Exception {
        loginAs("1");
        ListView lv = openList().findViewById(R.id.p_lv);
        idleUntil(() -> lv.getChildCount() == 2);
        View row = lv.getChildAt(1); // wd 1: liked by user 2, saved by user 1
        // The like count is the row's last text, shown as (n).
        assertTrue(texts(row).endsWith("|(1)"));
        row.findViewById(R.id.answer_dz_ll).performClick();
        idleUntil(() -> texts(row).endsWith("|(2)"));
        // The server's praise list gains user 1 after user 2, in click order.
        assertEquals("[\"2\",\"1\"]", wd("1").get("praise_users").toString());
        assertEquals(R.drawable.answer_dz_yes_img, icon(row, R.id.answer_dz_img));
        row.findViewById(R.id.answer_dz_ll).performClick();
        idleUntil(() -> texts(row).endsWith("|(1)"));
        assertEquals("[\"2\"]", wd("1").get("praise_users").toString());
        // a liked row whose count did not come: unlike, then like again counts from zero
        row.findViewById(R.id.answer_dz_ll).performClick();
        idleUntil(() -> texts(row).endsWith("|(2)"));
        ((MySaveAnswerData) lv.getItemAtPosition(1)).setPraise_num(null);
        row.findViewById(R.id.answer_dz_ll).performClick();
        // Idles so the unlike has finished before the next click acts on the unliked state.
        idle();
        row.findViewById(R.id.answer_dz_ll).performClick();
        idleUntil(() -> texts(row).endsWith("|(1)"));
        assertEquals("[\"2\",\"1\"]", wd("1").get("praise_users").toString());

        // Record 1 starts saved by user 1, and one click removes the user from collect_users and
        // switches the icon.
        assertEquals(R.drawable.answer_sc_yes_img, icon(row, R.id.answer_sc_img));
        row.findViewById(R.id.answer_sc_ll).performClick();
        idleUntil(() -> icon(row, R.id.answer_sc_img) == R.drawable.answer_sc_no_img);
        assertEquals("[]", wd("1").get("collect_users").toString());
    }

    /** A question's Q&A list, opened by its route, with the teacher's reply shown only when there is one. */
    @Test
    public void questionList() throws Exception {
        loginAs("1");
        Activity a = openList();
        ListView lv = a.findViewById(R.id.p_lv);
        idleUntil(() -> lv.getChildCount() == 2);
        // Row 0 has no teacher reply, so it shows no reply lines and shows the like label instead
        // of a count, while row 1 shows its reply and (1).
        assertEquals("学员一|2026-12-03 10:00:00|C项错在哪里？|点赞", texts(lv.getChildAt(0)));
        assertEquals("学员一|2026-12-01 10:00:00|这道题为什么选B？|王老师|2026-12-02 09:00:00|B项符合题意。|(1)",
                texts(lv.getChildAt(1)));
        drag((View) lv.getParent(), -300);
        // With only two rows there is no further page, so load-more ends in this toast, keeps the
        // count at 2 and must clear the loading text.
        idleUntil(() -> "已经木有数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, lv.getCount());
        assertFalse(texts((View) lv.getParent()).contains("正在加载..."));
    }

    /** Posting a question from the list stores it, and the list reloads with it on top. */
    @Test
    public void postQuestion() throws Exception {
        loginAs("1");
        Activity list = openList();
        ((TopBarView) list.findViewById(R.id.answerlist_tb)).getRightTextView().performClick();
        Activity post = startNext();
        assertTrue(post instanceof UserPostAnswerActivity);
        TopBarView bar = post.findViewById(R.id.postanswer_tb);
        bar.getRightTextView().performClick();
        // An empty question is refused with a toast.
        assertEquals("问题不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.post_wt_et)).setText(" D项呢？ ");
        // The counter counts the raw text with its spaces, so " D项呢？ " is 6 of 300.
        assertEquals("6/300", texts(post.findViewById(R.id.post_zs_tv)));
        bar.getRightTextView().performClick();
        // The post screen finishes once the question has been stored.
        idleUntil(post::isFinishing);
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
        // The question is stored trimmed as record 3, after the two seeded records.
        assertEquals("D项呢？", wd("3").get("problem").getAsString());
        ListView lv = list.findViewById(R.id.p_lv);
        idleUntil(() -> lv.getChildCount() == 3);
        // The list reloads with three rows and the new question first.
        assertTrue(texts(lv.getChildAt(0)).contains("D项呢？"));
    }

    private Activity openList() throws Exception {
        // Opens the list through its ARouter route with questId 1, then launches the queued
        // screen.
        ARouter.getInstance().build("/answer/answerlist").withString("questId", "1").navigation();
        return startNext();
    }

    private JsonObject wd(String id) {
        // Returns the wds row whose id field matches, which the tests read to check server state.
        return StandInServer.find(server.list("wds"), "id", id);
    }

    private static int icon(View row, int id) {
        // Drawables are compared by the resource id Robolectric records for them.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger drag on v by dy pixels: down pulls to refresh, up loads more. */
    private void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // A downward drag starts at y 10 and an upward one at y 400, so dy 300 moves to 160 then
        // 310, and dy -300 moves to 250 then 100.
        float y = dy > 0 ? 10 : 400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
        // Idles so the refresh or load started on release runs before the caller waits or checks.
        idle();
    }
}
