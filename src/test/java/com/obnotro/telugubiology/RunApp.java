/*
 * Picks one screen from system properties, adds the optional "id", "position" and "tscore" extras,
 * lets the screen's wait pass, and prints what its visible views show. The other test classes call
 * the static helpers here to wait for content and to check teardown during the wait.
 */
package com.obnotro.telugubiology;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric and prints what its screen shows once the app's own wait has
 * run out. Not a test: run it with
 * mvn -q test -Dtest=RunApp [-Dactivity=ScoreActivity] [-Did=0] [-Dposition=test1.json] [-Dtscore=2/3]
 * Without -Dactivity it starts the manifest's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // Without -Dactivity the manifest's launch intent is used; otherwise the class is the
        // package name plus the given simple name, e.g. ScoreActivity becomes
        // com.obnotro.telugubiology.ScoreActivity.
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + name);
        if (System.getProperty("id") != null) {
            // "id" is stored as an int extra, as the other tests pass it; a value that is not a
            // number throws NumberFormatException and ends the run.
            intent.putExtra("id", Integer.parseInt(System.getProperty("id")));
        }
        for (String key : new String[] {"position", "tscore"}) {
            if (System.getProperty(key) != null) {
                intent.putExtra(key, System.getProperty(key));
            }
        }
        // The class is read from the intent's component, so both ways of choosing a screen resolve
        // alike; asSubclass throws ClassCastException if the name is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForContent();
        System.out.println("screen: " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /** Idles the main looper while the "please wait..." dialog shows, about 11 s. */
    static void waitForContent() throws InterruptedException {
        // Stops as soon as there is no dialog or the latest one is not showing, and in any case
        // after 200 rounds; each round sleeps 100 ms of real time and then idles the looper, which
        // caps the wait at about 20 s.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Destroys the screen during its wait, as a rotation does: its dialog must close and no tick may follow. */
    static void destroyDuringWait(ActivityController<?> controller) throws InterruptedException {
        // The latest dialog must be the one the screen showed during setup, and it must still be
        // open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pause, stop and destroy run in lifecycle order, as they do when the screen is left.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled first so that any dismissal posted during teardown has run.
        assertFalse(dialog.isShowing());
        // Waiting 1.1 s of real time and then requiring an idle main looper checks that nothing
        // was queued on it after destroy.
        Thread.sleep(1100);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Walks the tree depth first and skips invisible views with all their children. TextView
     * subclasses such as buttons print their text. WebView is tested before ViewGroup, which it
     * extends, so its URL is printed instead of its children. A ListView prints its adapter's
     * items rather than its child views. A leaf view prints its resource name only if it has an
     * id, since views without one have a negative id.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ListView) {
            for (int i = 0; i < ((ListView) view).getAdapter().getCount(); i++) {
                // Items are numbered from 1 in the output.
                System.out.println("item " + (i + 1) + ": " + ((ListView) view).getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view.getId() > 0) {
            System.out.println("view: " + view.getResources().getResourceEntryName(view.getId()));
        }
    }
}
