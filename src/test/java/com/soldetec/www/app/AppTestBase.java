/*
 * Base for Robolectric tests of the app. Before each test it starts a StandInServer and routes the
 * app's traffic through it; afterwards it stops the server and fails the test if RxJava reported
 * an uncaught error. The helpers start activities, log users in from the server's user list, and
 * run the main looper in 20 ms steps until a condition holds or the traffic and the looper settle.
 * texts, find and click only walk visible views.
 */
package com.soldetec.www.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server for each test, points the app at it and drives the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The field is protected so a test can stop the server and start a new one partway through;
     * stopServer stops whichever instance is current.
     */
    protected StandInServer server;
    private Throwable crash;

    /** A throw in a request's callback only reaches RxJava's error handler: it fails the test. */
    @Before
    public void startServer() throws Exception {
        // Only the last error reported here is kept; stopServer turns it into a failure.
        RxJavaPlugins.setErrorHandler(e -> crash = e);
        server = StandInServer.start();
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
        // The handler is reset before the throw, so a failing test does not leave it in place for
        // the next test.
        RxJavaPlugins.reset();
        if (crash != null) throw new AssertionError(crash);
    }

    protected void idleUntil(BooleanSupplier c) {
        // The limit is 10 s of wall-clock time. The condition is checked before each step, so a
        // condition that already holds costs no idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not reached in 10 s");
            step();
        }
    }

    protected void idle() {
        long begin = System.currentTimeMillis(), end = begin + 10_000;
        do step();
        // Keeps stepping until at least 300 ms have passed, server.quietFor(300) holds and the
        // looper is idle, or until 10 s run out. Unlike idleUntil, it does not fail on a timeout.
        while (!(System.currentTimeMillis() - begin >= 300 && server.quietFor(300) && shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The sleep gives background threads time to answer before the next pass of the
            // looper.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected void loginAs(String uid) {
        JsonObject u = StandInServer.find(server.list("users"), "id", uid);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid(uid);
        // The password is set to the uid. Phone, nickname and avatar come from the users record
        // with that id.
        bean.setUserPwd(uid);
        bean.setUserPhone(u.get("mobile").getAsString());
        bean.setUserNiceName(u.get("user_nickname").getAsString());
        bean.setUserAval(u.get("avatar").getAsString());
        AppLoginUserInfoUtils.getInstance().saveLoginInfo(bean);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) i.putExtras(extras);
        // setup takes the activity through create, start and resume before the looper is run.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    protected Activity startNext() throws ClassNotFoundException {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) fail("no activity was started");
        // The started Intent names its target by class name, so the class is loaded by reflection
        // and built with that same Intent and its extras.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** Taps the shown text's nearest clickable ancestor (or itself). */
    protected void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown", v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The shown view with exactly this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            if (sb.length() > 0) sb.append('|');
            sb.append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
