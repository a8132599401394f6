/*
 * Drives the course, live and cache screens from start to finish against StandInServer, using the
 * AppTestBase helpers. see and next wait for texts or started activities. tap clicks a text's
 * clickable ancestor, or clicks its row through the list. drag sends a down, move and up sequence
 * to page a list. The tests cover course listing and paging, errors and retries while the server
 * is stopped and restarted, outline chapters, caching and deleting a playback file, the schedule
 * calendar and class filter, and the web home page.
 */
package com.soldetec.www.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baijiahulian.downloader.download.DownloadInfo;
import com.baijiahulian.downloader.download.VideoDownloadManager;
import com.baijiahulian.downloader.download.VideoDownloadService;
import com.baijiahulian.live.ui.LiveRoomActivity;
import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.downloader.PBDownloader;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.common_down.ui.DownManagerActivity;
import com.soldetec.www.module_course.fragment.CourseMainFragment;
import com.soldetec.www.module_course.ui.CourseInfoActivity;
import com.soldetec.www.module_course.ui.CourseSelectClassActivity;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_main.ui.PublicWebViewActivity;
import com.wb.baselib.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;

import standin.StandInServer;

/**
 * A tall screen, so lists create views for more rows and the tests can find them without
 * scrolling.
 */
@Config(qualifiers = "w360dp-h1400dp")
public class CourseJobsTest extends AppTestBase {

    /** Idles until the screen shows this text. */
    private void see(View root, String text) {
        try {
            // The timeout error is thrown again with the screen's current texts, to show what was
            // there instead.
            idleUntil(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(root));
        }
    }

    /** Idles until an activity is started, then launches it. */
    private Activity next() throws Exception {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    /** Taps the text: its clickable view, or its row in a list. */
    private void tap(View root, String text) {
        see(root, text);
        View v = find(root, text);
        assertNotNull(text, v);
        // Walks up toward a clickable view. If a list is reached first, the row is clicked through
        // the list so its item click listener fires.
        while (!v.isClickable()) {
            View p = (View) v.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> a = (AdapterView<?>) p;
                a.performItemClick(v, a.getPositionForView(v), 0);
                idle();
                return;
            }
            v = p;
        }
        v.performClick();
        idle();
    }

    private void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Each entry pairs an action with a flag saying whether to use toY: DOWN is at fromY, MOVE
        // and UP at toY, all at x 100 with one time stamp.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1] == 0 ? fromY : toY, 0));
        }
        idle();
    }

    private MainActivity main(boolean login) {
        // Logging in comes before start, so the activity finds the saved user when it is created.
        if (login) loginAs("1");
        return start(MainActivity.class, null);
    }

    private View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private CourseInfoActivity outline() {
        CourseInfoActivity a = start(CourseInfoActivity.class, extra("course_id", "1"));
        tap(root(a), "课程大纲");
        tap(root(a), "总论");
        return a;
    }

    private static Intent extra(String k, String v) {
        return new Intent().putExtra(k, v);
    }

    @Test
    public void courseTabPagesAndOpensCourse() throws Exception {
        MainActivity a = main(false);
        see(root(a), "会计|税法|经济法");
        see(root(a), "2018|会计基础精讲");
        ListView list = a.findViewById(R.id.p_lv);
        // Jumps to row 9 so that the upward drag reaches the end and the list grows from 10 to 11
        // items; a downward drag at the top then brings it back to 10.
        list.setSelection(9);
        idle();
        drag((View) list.getParent(), 400, 50);
        idleUntil(() -> list.getAdapter().getCount() == 11);
        list.setSelection(0);
        idle();
        drag((View) list.getParent(), 50, 400);
        idleUntil(() -> list.getAdapter().getCount() == 10);
        tap(root(a), "会计基础精讲");
        assertEquals("1", next().getIntent().getStringExtra("course_id"));
        tap(root(a), "经济法");
        see(root(a), "暂无数据");
    }

    @Test
    public void courseListShowsErrorAndRetries() throws Exception {
        MainActivity a = main(false);
        see(root(a), "会计基础精讲");
        // With the server stopped, the next request fails and the error view appears; a new server
        // then answers the retry.
        server.stop();
        tap(root(a), "税法");
        see(root(a), "加载失败，点击重试");
        // The restarted instance has to be set as proxy again.
        server = StandInServer.start();
        server.useAsProxy();
        tap(root(a), "加载失败，点击重试");
        see(root(a), "税法要点");
    }

    @Test
    public void courseModuleTabsShowErrorRetryAndDropLateAnswer() throws Exception {
        server.stop();
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosts the fragment in a bare FragmentActivity, so its tabs load without the main screen.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CourseMainFragment.newInstance()).commitNow();
        see(root(a), "加载失败，点击重试");
        server = StandInServer.start();
        server.useAsProxy();
        tap(root(a), "加载失败，点击重试");
        see(root(a), "会计|税法|经济法");
        // left before the categories answer: the late answer must not reach the detached fragment
        CourseMainFragment f = CourseMainFragment.newInstance();
        // Replacing and then removing at once detaches the fragment while its request is still
        // pending. The test only passes if no error reaches RxJava's handler.
        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        idle();
    }

    @Test
    public void courseDetailShowsHeaderOutlineAndIntro() {
        CourseInfoActivity a = outline();
        see(root(a), "第一讲|总论|会计概述|回放|会计假设|进行中|第二讲|会计要素");
        WebView web = a.findViewById(R.id.course_wb);
        assertEquals("http://live.school.example/#/appDetail?tid=1", shadowOf(web).getLastLoadedUrl());
        tap(root(a), "会计假设");
        // When nobody is logged in, a chapter tap starts only the login screen, with isAgainLogin
        // set.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().endsWith(".LoginActivity") && login.getBooleanExtra("isAgainLogin", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void chapterOpensPlaybackOrLiveRoom() throws Exception {
        loginAs("1");
        CourseInfoActivity a = outline();
        tap(root(a), "会计概述");
        // The playback screen's texts, with the values it received for this chapter, are checked
        // as one multi-line string.
        see(root(next()), "回放\n房间：18010101\n场次：-1\n令牌：pbtk-101\n部署：2");
        tap(root(a), "会计假设");
        Activity live = next();
        assertTrue(live instanceof LiveRoomActivity);
        see(root(live), "房间码：s102\n学员：学员一");
    }

    @Test
    public void cachePlaybackAndDeleteItFromCacheList() throws Exception {
        // The permission is granted and every existing task deleted, so each run starts with an
        // empty download list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDownloadManager m = VideoDownloadService.getDownloadManager(null);
        for (DownloadInfo i : m.getAllTasks()) m.deleteTask(i.getKey());
        loginAs("1");
        CourseInfoActivity info = outline();
        // The chapter title's parent is its row, which holds the download button.
        View row = (View) find(root(info), "会计概述").getParent();
        row.findViewById(R.id.downVideo).performClick();
        File file = new File(info.getExternalFilesDir("VideoFiles"), "会计概述_18010101.mp4");
        // The download counts as done once the file reaches 16384 bytes and the s_ file for the
        // room id exists.
        idleUntil(() -> file.length() == 16384);
        idleUntil(() -> new File(file.getParent(), "s_18010101").exists());

        MainActivity a = main(false);
        tap(root(a), "我的");
        tap(root(a), "课程缓存");
        DownManagerActivity down = (DownManagerActivity) next();
        see(root(down), "已缓存：会计概述_18010101.mp4|会计概述_18010101.mp4|已完成|删除");
        // Deleting the only entry empties the list and removes the file from disk.
        tap(root(down), "删除");
        see(root(down), "暂无数据");
        assertFalse(file.exists());
    }

    /**
     * Counts TextViews that carry an Integer tag and are drawn in opaque red 0xFFFF0000.
     */
    private int red(View v) {
        int n = 0;
        if (v instanceof TextView && v.getTag() instanceof Integer && ((TextView) v).getCurrentTextColor() == 0xFFFF0000) n++;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += red(((ViewGroup) v).getChildAt(i));
        return n;
    }

    private View day(View v, int day) {
        // Returns the first TextView tagged with this day number, searching depth first.
        if (v instanceof TextView && Integer.valueOf(day).equals(v.getTag())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = day(((ViewGroup) v).getChildAt(i), day);
                if (f != null) return f;
            }
        }
        return null;
    }

    private MainActivity liveTab() {
        MainActivity a = main(true);
        tap(root(a), "直播");
        return a;
    }

    @Test
    public void liveScheduleMarksDaysAndReloadsOnTap() {
        MainActivity a = liveTab();
        LocalDate today = LocalDate.now();
        see(root(a), today + "|会计基础精讲 会计假设");
        see(root(a), "税法要点 增值税概述");
        assertTrue(red(a.findViewById(R.id.calendarView)) >= 1);
        // a day whose week has no lessons (lessons are at -2, 0 and +2 days)
        day(a.findViewById(R.id.calendarView), today.getDayOfMonth() >= 10 ? 1 : today.getDayOfMonth() + 3).performClick();
        idleUntil(() -> !texts(root(a)).contains("会计假设"));
        day(a.findViewById(R.id.calendarView), today.getDayOfMonth()).performClick();
        see(root(a), "会计假设");
    }

    @Test
    public void classFilterNarrowsSchedule() throws Exception {
        MainActivity a = liveTab();
        server.stop();
        // The filter is opened while the server is down, so the class list shows the error view
        // first.
        a.findViewById(R.id.course_sx_img).performClick();
        CourseSelectClassActivity select = (CourseSelectClassActivity) next();
        see(root(select), "加载失败，点击重试");
        server = StandInServer.start();
        server.useAsProxy();
        tap(root(select), "加载失败，点击重试");
        tap(root(select), "会计");
        // Clicking all_select_ll sets user_select_img to the selected drawable; the check compares
        // the resource id the drawable was created from.
        select.findViewById(R.id.all_select_ll).performClick();
        assertEquals(R.drawable.public_selected, shadowOf(((ImageView) select.findViewById(R.id.user_select_img)).getDrawable()).getCreatedFromResId());
        tap(root(select), "重置");
        tap(root(select), "税法");
        tap(root(select), "确定");
        // Confirming finishes the picker, and the schedule then drops the lesson of the class that
        // was not chosen.
        assertTrue(select.isFinishing());
        idleUntil(() -> !texts(root(a)).contains("会计假设"));
        see(root(a), "税法要点 增值税概述");
    }

    @Test
    public void lessonFromScheduleOpensLiveRoom() throws Exception {
        MainActivity a = liveTab();
        tap(root(a), "税法要点 增值税概述");
        see(root(next()), "房间码：s1201");
    }

    @Test
    public void homeLinkOpensWebView() throws Exception {
        // The audit value is stored before the main screen starts, and the test then expects its
        // web view on the home page.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "audit", "audit", "1");
        MainActivity a = main(false);
        WebView web = a.findViewById(R.id.public_wb);
        assertEquals("http://live.example/home/index.html", shadowOf(web).getLastLoadedUrl());
        // Calling the client's override directly stands for following a link, which must open a
        // new web page activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://live.example/home/a.html");
        Activity page = next();
        assertTrue(page instanceof PublicWebViewActivity);
        assertEquals("http://live.example/home/a.html", shadowOf((WebView) page.findViewById(R.id.public_wb)).getLastLoadedUrl());
    }

    /**
     * The listener callbacks below set these fields, and the test polls them with idleUntil.
     */
    private PBRoomData room;
    private String failed;

    @Test
    public void pbDownloaderLoadsRoomAndDownloads() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pb");
        PBDownloader d = new PBDownloader(RuntimeEnvironment.getApplication(), 0, 2);
        d.setTargetFolder(dir.getPath());
        PBDownloader.OnGetRoomInfoListener l = new PBDownloader.OnGetRoomInfoListener() {
            public void onGetRoomInfoSuccess(PBRoomData r) { room = r; }
            public void onGetRoomInfoFailed(String s) { failed = s; }
        };
        // A wrong token leads to the failure callback, with code and message joined by "|"; the
        // right token then loads the room.
        d.getAllDefinitions(18010101, 0, "wrong", l);
        idleUntil(() -> failed != null);
        assertEquals("400|token无效", failed);
        d.getAllDefinitions(18010101, 0, "pbtk-101", l);
        idleUntil(() -> room != null);
        assertEquals(18010101, room.videoId);
        d.downloadRoomPackage("课", 18010101, 0, "pbtk-101", 0, 1, "", null);
        // The package download counts as finished once the file has 8192 bytes.
        idleUntil(() -> new File(dir, "课_18010101.mp4").length() == 8192);
    }
}
