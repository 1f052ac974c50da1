/*
 * Runs the app's start on the host: SplashActivity opens the start screen, the apps list is
 * fetched, and every visible text, list row and the latest toast, if any, are printed. AsyncTask
 * work goes to a paused executor, so the fetch runs only when launchAndFetch drains it.
 */
package com.jalnolin.auto999liker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on its host here (README: mvn -q test -Dtest=StartApp): launches SplashActivity under
 * Robolectric, follows it to New_Start_Activity, lets the apps list load and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        print(StartScreenTest.launchAndFetch(background).getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Drops anything still queued so no task outlives the run.
        background.shutdownNow();
    }

    private static void print(View view) {
        // Adapter views come first because they are ViewGroups too; their rows are read through
        // the adapter, since rows may not exist as children yet.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // The null check stops the loop for a list with no adapter set, as before the fetch
            // returns.
            for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
                System.out.println("app: " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
            }
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
