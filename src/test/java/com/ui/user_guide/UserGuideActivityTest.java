/*
 * Drives the user guide screen under Robolectric, starting from a first run. Two NEXT taps walk to
 * the second page and then to the last, checking the button label, the page that is resumed and
 * the skip control. A third tap must finish the activity and clear the first-run flag in the
 * shared preferences.
 */
package com.ui.user_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.PremiumManager;
import unnamed.UserGuideTwoFragment;

/** J25: NEXT pages through the guide's three pages, the last page offers DONE, and leaving it ends the first run. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    @Test
    public void nextReachesDoneAndDoneClosesTheGuideForGood() {
        // TestApp clears the preferences at every start, so the first-run flag has to be set again
        // here, before the activity is built.
        PremiumManager.getInstance().editor.putBoolean("is_first_time", true).commit();
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        TextView next = guide.findViewById(R.id.btnNext);
        View skip = guide.findViewById(R.id.btnSkip);

        next.performClick();
        // A second of main-looper time lets the page change and any posted label update run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("NEXT", next.getText().toString());
        assertTrue(guide.getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof UserGuideTwoFragment && page.isResumed()));

        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On the last page the label becomes DONE, and skip is hidden but still takes its space.
        assertEquals("DONE", next.getText().toString());
        assertEquals(View.INVISIBLE, skip.getVisibility());

        next.performClick();
        // The third tap finishes the screen with no idling needed.
        assertTrue(guide.isFinishing());
        assertFalse(PremiumManager.getInstance().preferences.getBoolean("is_first_time", true));
    }
}
