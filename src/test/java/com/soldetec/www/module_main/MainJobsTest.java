/*
 * Exercises the app shell: the splash screen and its review check, the update dialog, the bottom
 * tab bar, failure and retry states, late replies after screens close, and a Parcel round trip of
 * the live-list data. Screens are opened with start() and startNext() from the base class, and the
 * tab labels are read through bar(). Server behaviour is changed by editing its JSON lists, by
 * stopping it, or by noData(), which puts a route that returns no body ahead of the existing ones.
 * restart() brings up a fresh server with such routes for the course, room-code and month-list
 * paths.
 */
package com.soldetec.www.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.module_main.bean.LiveMainListBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_main.ui.SplanActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

public class MainJobsTest extends AppTestBase {
    /**
     * The second child of main_main_btv holds the tab buttons in display order, so tab indices
     * shift when the home tab is present.
     */
    private ViewGroup bar(Activity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1);
    }

    /**
     * Clicks the tab at the given index and idles so the tab's fragment and any requests settle.
     */
    private void tap(Activity main, int tab) {
        bar(main).getChildAt(tab).performClick();
        idle();
    }

    @Test
    public void start() throws Exception {
        // The application object must be the app's own mApp class, so app-wide setup has run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.soldetec.www.app.mApp);
        // seeded: bundle 10086 version 1.0 is under review ("1") -> audit "0", no home tab
        SplanActivity splan = start(SplanActivity.class, null);
        // The countdown view starts at 3 seconds.
        assertEquals("跳过 3", texts(splan.findViewById(R.id.cdv)));
        // Advancing the main looper 4 seconds lets the 3-second countdown run out, so the splash
        // finishes on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idleUntil(splan::isFinishing);
        Activity main = startNext();
        assertEquals("课程|直播|题库|我的", texts(bar(main)));
        loginAs("1");
        tap(main, 3);
        // Without the home tab the profile is index 3, and once logged in it starts with the
        // nickname and then the first menu rows.
        assertTrue(texts(main.findViewById(R.id.main_main_btv)).startsWith("学员一|课程缓存|我的问答"));

        // review over: a tap on the countdown asks again and the home tab is back
        server.list("app_builds").get(0).getAsJsonObject().addProperty("states", "0");
        // States now "0": after the countdown clicks the splash asks again and finishes at once.
        splan = start(SplanActivity.class, null);
        splan.findViewById(R.id.cdv).performClick();
        splan.findViewById(R.id.cdv).performClick();
        idle();
        assertTrue(splan.isFinishing());
        main = startNext();
        // Main was the only screen started, so the splash led straight there.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("首页|课程|直播|题库|我的", texts(bar(main)));
        // The review being over is stored as audit "1".
        assertEquals("1", SharedPrefsUtil.getValue(main, "audit", "audit", "0"));

        // a reply without a body counts as none
        noData("api/version/ios");
        // With the version route returning no body, the home tab is absent again.
        splan = start(SplanActivity.class, null);
        splan.findViewById(R.id.cdv).performClick();
        idleUntil(splan::isFinishing);
        assertEquals("课程|直播|题库|我的", texts(bar(startNext())));

        // no answer: the stored "1" is not kept, the extra's "0" holds
        server.stop();
        // The server is down, so the check gets no answer and the tab bar has no home tab.
        splan = start(SplanActivity.class, null);
        splan.findViewById(R.id.cdv).performClick();
        idleUntil(splan::isFinishing);
        assertEquals("课程|直播|题库|我的", texts(bar(startNext())));
    }

    @Test
    public void updateCheck() throws Exception {
        // served version code 1 is the app's own: no dialog
        start(MainActivity.class, null);
        // No dialog because the served code is not newer than the installed one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A copy of the seeded version with code 2 and forced update becomes a newer version for
        // main to find.
        JsonObject v = server.list("app_versions").get(0).getAsJsonObject().deepCopy();
        v.addProperty("version_code", "2");
        v.addProperty("version_name", "2.0");
        v.addProperty("is_force_update", "1");
        server.list("app_versions").add(v);
        start(MainActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本：2.0|首个版本|立即更新", texts(dialog.getWindow().getDecorView()));
        // A forced update hides the cancel button, leaving only update now.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The installer intent must carry the apk MIME type and point at the downloaded file,
        // whose 22-byte length matches the served file.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(22, new java.io.File(install.getData().getPath()).length()); // the served app-1.0.apk

        // a missing file answers HTTP 404: the plugin's failure path, no installer
        v.addProperty("apk_address", "http://api.app.example/files/none.apk");
        // v is the element added to the list, so changing its apk address changes what this start
        // sees.
        start(MainActivity.class, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mainShell() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Tab 1 while logged out opens LoginActivity with isAgainLogin instead of switching, so
        // only one fragment exists.
        tap(main, 1);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.soldetec.www.module_public.ui.LoginActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isAgainLogin", false));
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        // The first back press only shows the press-again toast; the activity stays open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** A route ahead of the stand-in's own: no data body. */
    @SuppressWarnings("unchecked")
    private void noData(String regex) throws Exception {
        // Reads the server's private routes map by reflection so that a new route can be placed
        // ahead of those already registered.
        Field f = StandInServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        // The old routes are copied before clear() because both names point at the same map.
        Map<Object, Object> routes = (Map<Object, Object>) f.get(server), own = new LinkedHashMap<>(routes);
        routes.clear();
        // The handler returns null, so this route answers with no data body.
        server.route(regex, r -> null);
        routes.putAll(own);
    }

    /**
     * Replaces the stopped server with a fresh one, makes it the proxy again, and makes course
     * basis, room code and month list answer with no body.
     */
    private void restart() throws Exception {
        server = StandInServer.start();
        server.useAsProxy();
        noData("api/app/(courseBasis/.*|getAppRoomCode/.*|courseMonthList)");
    }

    @Test
    public void failedRepliesShowAndRetry() throws Exception {
        loginAs("1");
        server.stop();
        // Main starts with the server down, so its course tab shows the retry text; the server is
        // brought back before retry is clicked.
        MainActivity main = start(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        restart();
        click(main, "加载失败，点击重试");
        // courses without a body
        assertTrue(texts(root).startsWith("会计|税法|经济法|加载失败，点击重试"));

        server.stop();
        // The live tab is opened while the server is down, then retried against a room-code route
        // with no body.
        tap(main, 1);
        restart();
        click(main, "加载失败，点击重试");
        // room code without a body
        click(main, "会计基础精讲 会计假设");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // a class filter reload fails
        server.stop();
        // With the server stopped again, the reload that this post triggers must close its dialog
        // and toast the network message.
        RxBus.getIntanceBus().post("");
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pull-to-refresh on the question-bank tab under three failures, then the phone support option
     * with the permission denied.
     */
    @Test
    public void bankAndCallAsLoggedOut() throws Exception {
        loginAs("1");
        MainActivity main = start(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        tap(main, 2);
        // Walks up from the practice row to the enclosing SmartRefreshLayout, which takes the
        // drag.
        View v = main.findViewById(R.id.zjlx_ll);
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        // refresh with no body, no answer, logged out: the spinner stops
        noData("api/app/statistics");
        // Three drags, one per failure: the statistics route has no body, then the server is
        // stopped, then the user is also logged out; after each the refreshing text must be gone.
        for (int i = 0; i < 3; i++) {
            long t = SystemClock.uptimeMillis();
            for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // ACTION_DOWN (a == 0) at y 50, then move and up at y 400, a 350-pixel drag
                // downward.
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 100, a == 0 ? 50 : 400, 0));
            }
            idle();
            assertFalse(texts(root).contains("正在刷新..."));
            if (i == 0) server.stop();
            else AppLoginUserInfoUtils.getInstance().clearAllInfo();
        }
        click(main, "经济法");

        // call support, permission denied

        loginAs("1");
        tap(main, 3);
        ListView menu = main.findViewById(R.id.mlv);
        // Row 4 of the profile menu opens the contact sheet with the phone option.
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_phone_tv).performClick();
        idle();
        // The call request is answered as denied; start records are cleared first so only a dialer
        // start would be seen.
        var ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // A denied permission must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabsLeftBeforeTheirReply() {
        loginAs("1");
        // Holding the server's monitor keeps replies back until after each screen is destroyed,
        // here the first main screen and then the one left on tab 2.
        synchronized (server) { // the stand-in answers once the screen is gone
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        idle();
        var c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        synchronized (server) {
            bar(c.get()).getChildAt(2).performClick();
            c.pause().stop().destroy();
        }
        // Passes if the late replies do not crash the destroyed screens.
        idle();
    }

    @Test
    public void liveDaysParcel() {
        // Writes a one-day map to a Parcel, rewinds to 0 for reading and rebuilds it through
        // CREATOR; the day must still hold its one bean.
        LiveMianListData data = new LiveMianListData();
        data.setMap(new LinkedHashMap<>(Map.of("2018-3-5", List.of(new LiveMainListBean()))));
        Parcel p = Parcel.obtain();
        data.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals(1, LiveMianListData.CREATOR.createFromParcel(p).getMap().get("2018-3-5").size());
    }
}
