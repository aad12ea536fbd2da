/*
 * Runs TestActivity over test1.json. It checks that the first question is numbered from 1 and has
 * four choices, then taps the second choice three times. It expects ScoreActivity to start with
 * "2/3" and the same position, and the test screen to finish.
 */
package com.obnotro.telugubiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void answeringEveryQuestionOpensTheScoreWithTheNumberRight() {
        // No waiting is needed here, since onCreate loads the questions and shows the first one
        // straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("position", "test1.json");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        TextView question = activity.findViewById(R.id.qText);
        ListView choices = activity.findViewById(R.id.listChoices);
        assertEquals("1. కణానికి శక్తి కేంద్రం ఏది?", question.getText().toString());
        assertEquals(4, choices.getAdapter().getCount());
        // Item index 1 is the second choice, the same position the taps below use.
        assertEquals("మైటోకాండ్రియా", choices.getAdapter().getItem(1));

        // The second choice is right in questions 1 and 3, wrong in question 2.
        choices.performItemClick(null, 1, 1);
        assertEquals("2. కిరణజన్య సంయోగక్రియ జరిగే కణాంగం ఏది?", question.getText().toString());
        // After the third tap the index reaches the list size of 3, so the score intent is sent: 2
        // right out of 3 gives "2/3".
        choices.performItemClick(null, 1, 1);
        choices.performItemClick(null, 1, 1);

        Intent score = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("2/3", score.getStringExtra("tscore"));
        assertEquals("test1.json", score.getStringExtra("position"));
        // The test screen finishes after starting the score screen.
        assertTrue(activity.isFinishing());
    }
}
