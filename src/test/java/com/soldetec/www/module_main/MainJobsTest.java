package com.soldetec.www.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_main.ui.SplanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainJobsTest extends AppTestBase {

    @Test
    public void start() throws Exception {
        // seeded: bundle 10086 version 1.0 is under review ("1") -> no home tab
        SplanActivity splan = start(SplanActivity.class, null);
        assertEquals("跳过 3", texts(splan.findViewById(R.id.cdv)));
        ShadowLooper.idleMainLooper(Duration.ofSeconds(3));
        idle();
        assertTrue(splan.isFinishing());
        Activity main = startNext();
        assertTrue(main instanceof MainActivity);
        // TODO tabs
    }
}
