/*
 * A step run before each test marks both mobile and wifi as disconnected. Each test then starts
 * one screen with its own extras and calls the shared helper. The helper taps netImg and expects
 * the screen to finish and the same class to start again with every original extra unchanged.
 */
package com.obnotro.telugubiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/** With no network each checking screen shows the net layout, and a tap on it relaunches the screen. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /**
     * Reuses ConnectionDetectorTest's network helper so that every test here starts with both
     * networks down.
     */
    @Before
    public void noNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ConnectionDetectorTest.network(ConnectivityManager.TYPE_MOBILE, false));
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ConnectionDetectorTest.network(ConnectivityManager.TYPE_WIFI, false));
    }

    void assertRetriesWithTheSameExtras(Class<? extends Activity> type, Intent intent) {
        // setClass points the given intent at the screen under test and keeps its extras; setup
        // drives the screen through create, start and resume.
        Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        activity.findViewById(R.id.netImg).performClick();
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), again.getComponent().getClassName());
        // An intent with no extras, as for the practice-test list, gives an empty key array, so
        // the loop is skipped instead of failing on null. Each extra is compared by value, so an
        // int "id" of 1 must come back as 1.
        for (String key : intent.getExtras() == null ? new String[0] : intent.getExtras().keySet().toArray(new String[0])) {
            assertEquals(intent.getExtras().get(key), again.getExtras().get(key));
        }
    }

    @Test
    public void practiceTestList() {
        assertRetriesWithTheSameExtras(GrandTestActivity.class, new Intent());
    }

    @Test
    public void answerPage() {
        assertRetriesWithTheSameExtras(InterviewAActivity.class, new Intent().putExtra("id", 1));
    }

    @Test
    public void shortcutPage() {
        assertRetriesWithTheSameExtras(SharCutViewActivity.class, new Intent().putExtra("id", 1));
    }

    @Test
    public void scorePage() {
        // The score screen needs two extras, and both must survive the relaunch.
        assertRetriesWithTheSameExtras(ScoreActivity.class, new Intent().putExtra("tscore", "1/3").putExtra("position", "test1.json"));
    }
}
