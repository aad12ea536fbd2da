/*
 * Checks the score screen started with "tscore" 2/3 and "position" test2.json. It should first
 * show a progress dialog; after the wait it should put the score in the action bar's custom view,
 * load that test's explanation page and hold an ad view. The share, rate and next buttons must
 * start the expected intents, and leaving during the wait must stop the timer and dialog.
 */
package com.obnotro.telugubiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    /**
     * The store listing without its scheme: the share text must contain it with https, and the
     * rate fallback opens it with http.
     */
    static final String STORE = "play.google.com/store/apps/details?id=com.obnotro.telugubiology";

    /**
     * Both score tests and the teardown test start from the same two extras.
     */
    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putExtra("tscore", "2/3").putExtra("position", "test2.json");
    }

    /**
     * The dialog and its message are checked before the looper is idled, so each test continues
     * only after the wait.
     */
    ScoreActivity start() throws Exception {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class, intent()).setup().get();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("please wait...", shadowOf(dialog).getMessage().toString());
        RunApp.waitForContent();
        return activity;
    }

    @Test
    public void showsTheScoreAndTheTestsExplanationAfterTheWait() throws Exception {
        ScoreActivity activity = start();
        assertEquals("2/3", ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
        WebView explanation = activity.findViewById(R.id.explanationId);
        // The expected page follows from "position": test2.json becomes exp/test2.html.
        assertEquals("file:///android_asset/exp/test2.html", shadowOf(explanation).getLastLoadedUrl());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void buttonsShareRateAndOpenTheNextTest() throws Exception {
        ScoreActivity activity = start();

        // Sharing is expected as a plain-text send wrapped in a chooser.
        activity.findViewById(R.id.shareId).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://" + STORE));

        activity.findViewById(R.id.starId).performClick();
        // Robolectric does not check for a handler by default, so the market link is recorded as
        // started.
        assertEquals(Uri.parse("market://details?id=com.obnotro.telugubiology"), shadowOf(activity).getNextStartedActivity().getData());

        // Without a store app the market link has no handler, and the web link opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        // Registers a made-up browser for the web link; once checkActivities(true) is on, starting
        // an intent that has no handler fails, so the market link is refused and the web link is
        // expected instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.starId).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // The flag is tested bitwise, so other flags may be set along with
        // FLAG_ACTIVITY_CLEAR_TOP.
        activity.findViewById(R.id.nextQuestion).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrandTestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void leavingDuringTheWaitStopsTheTimerAndDialog() throws Exception {
        // Teardown starts from the same extras, with the dialog still showing.
        RunApp.destroyDuringWait(Robolectric.buildActivity(ScoreActivity.class, intent()).setup());
    }
}
