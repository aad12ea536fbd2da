/*
 * Checks the answer page and the shortcut page. Each should show a wait dialog, then hold an ad
 * view and load a web page chosen from the "id" extra. Both must stop their timer and dialog when
 * left during the wait.
 */
package com.obnotro.telugubiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudyPagesTest {

    /**
     * The dialog is checked before the wait and the ad view after it, so every caller gets both
     * checks.
     */
    Activity startAndWait(Class<? extends Activity> type, int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RunApp.waitForContent();
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        return activity;
    }

    @Test
    public void answerPageShowsTheEntrysPage() throws Exception {
        WebView page = startAndWait(InterviewAActivity.class, 1).findViewById(R.id.webviewId);
        // For id 1 the page is 2.html, one more than the id.
        assertEquals("file:///android_asset/2.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shortcutPageShowsTheEntrysPage() throws Exception {
        WebView page = startAndWait(SharCutViewActivity.class, 1).findViewById(R.id.webviewId);
        // Same offset as the answer page, under the shart folder.
        assertEquals("file:///android_asset/shart/2.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void leavingDuringTheWaitStopsTheTimerAndDialog() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(InterviewAActivity.class, SharCutViewActivity.class)) {
            // Each new build shows its own dialog, which becomes the latest one that
            // destroyDuringWait checks.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", 0);
            RunApp.destroyDuringWait(Robolectric.buildActivity(type, intent).setup());
        }
    }
}
