package com.jalnolin.auto999liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jalnolin.auto999liker.helpers.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void holdBackgroundWork() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopBackgroundWork() {
        background.shutdownNow();
    }

    /** Launches the app as the system does: SplashActivity, then the screen it opens. */
    static ActivityController<New_Start_Activity> launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(New_Start_Activity.class, next).setup();
    }

    @Test
    public void launchOpensStartScreenWithToolbarButtonsAndMenu() {
        New_Start_Activity activity = launch().get();
        assertEquals(Build.MODEL, SplashActivity.deviceName);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_btn_start).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_btn_rate).getVisibility());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_pp));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_ad));
    }
}
