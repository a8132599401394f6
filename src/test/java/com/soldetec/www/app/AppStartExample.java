package com.soldetec.www.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.soldetec.www.module_main.ui.SplanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start on this machine (README: mvn test -Dtest=AppStartExample): the stand-in server is up
 * and the proxy set (AppTestBase); the launcher activity runs, its countdown ends, and each screen
 * reached is printed with its visible texts.
 */
public class AppStartExample extends AppTestBase {
    @Test
    public void run() throws Exception {
        Activity screen = start(SplanActivity.class, null);
        print(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        print(startNext());
    }

    private static void print(Activity a) {
        System.out.println("[screen] " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
    }
}
