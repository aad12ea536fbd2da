/*
 * Checks the practice-test list screen. Started from the launcher intent, it should list two tests
 * once the wait is over, and a tap on one should start TestActivity with that test's asset file
 * name. A second test checks that leaving during the wait stops the timer and dialog.
 */
package com.obnotro.telugubiology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GrandTestActivityTest {

    @Test
    public void launcherListsThePracticeTestsAndTappingOneOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Using the launch intent also makes the test expect GrandTestActivity to be the
        // manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GrandTestActivity activity = Robolectric.buildActivity(GrandTestActivity.class, launch).setup().get();
        // The list is read only after the "please wait..." dialog has closed or the waiting loop
        // has given up.
        RunApp.waitForContent();

        ListView list = activity.findViewById(R.id.listQ);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("ప్రాక్టీస్ టెస్ట్ 1: కణం", list.getAdapter().getItem(0));
        assertEquals("ప్రాక్టీస్ టెస్ట్ 2: మానవ శరీరం", list.getAdapter().getItem(1));

        // Position 1 is the second entry, so "test2.json" is expected as the "position" extra, the
        // asset that TestActivity opens.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("test2.json", next.getStringExtra("position"));
    }

    @Test
    public void leavingDuringTheWaitStopsTheTimerAndDialog() throws Exception {
        RunApp.destroyDuringWait(Robolectric.buildActivity(GrandTestActivity.class).setup());
    }
}
