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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_main.ui.SplanActivity;
import com.wb.baselib.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainJobsTest extends AppTestBase {

    private ViewGroup bar(Activity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1);
    }

    private void tap(Activity main, int tab) {
        bar(main).getChildAt(tab).performClick();
        idle();
    }

    @Test
    public void start() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.soldetec.www.app.mApp);
        // seeded: bundle 10086 version 1.0 is under review ("1") -> audit "0", no home tab
        SplanActivity splan = start(SplanActivity.class, null);
        assertEquals("跳过 3", texts(splan.findViewById(R.id.cdv)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idleUntil(splan::isFinishing);
        Activity main = startNext();
        assertEquals("课程|直播|题库|我的", texts(bar(main)));
        loginAs("1");
        tap(main, 3);
        assertTrue(texts(main.findViewById(R.id.main_main_btv)).startsWith("学员一|课程缓存|我的问答"));

        // review over: a tap on the countdown asks again and the home tab is back
        server.list("app_builds").get(0).getAsJsonObject().addProperty("states", "0");
        splan = start(SplanActivity.class, null);
        splan.findViewById(R.id.cdv).performClick();
        idleUntil(splan::isFinishing);
        main = startNext();
        assertEquals("首页|课程|直播|题库|我的", texts(bar(main)));
        assertEquals("1", SharedPrefsUtil.getValue(main, "audit", "audit", "0"));

        // no answer: the stored "1" is not kept, the extra's "0" holds
        server.stop();
        splan = start(SplanActivity.class, null);
        splan.findViewById(R.id.cdv).performClick();
        idleUntil(splan::isFinishing);
        assertEquals("课程|直播|题库|我的", texts(bar(startNext())));
    }

    @Test
    public void updateCheck() throws Exception {
        // served version code 1 is the app's own: no dialog
        start(MainActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        JsonObject v = server.list("app_versions").get(0).getAsJsonObject().deepCopy();
        v.addProperty("version_code", "2");
        v.addProperty("version_name", "2.0");
        v.addProperty("is_force_update", "1");
        server.list("app_versions").add(v);
        start(MainActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本：2.0|首个版本|立即更新", texts(dialog.getWindow().getDecorView()));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(22, new java.io.File(install.getData().getPath()).length()); // the served app-1.0.apk

        // a missing file answers HTTP 404: the plugin's failure path, no installer
        v.addProperty("apk_address", "http://api.app.example/files/none.apk");
        start(MainActivity.class, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mainShell() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        tap(main, 1);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.soldetec.www.module_public.ui.LoginActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isAgainLogin", false));
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
