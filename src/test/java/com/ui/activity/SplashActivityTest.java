/*
 * Checks the launcher handover: after 1500 ms of main-looper time the splash has started the home
 * activity and is finishing. The recorded intent is then used to build the home screen, whose
 * pager is expected to hold four pages.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J1: the launcher hands over to the home screen through DispatchRunnable kind 22 and closes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensTheHomeScreenAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's handover runs as posted work, so the paused looper must advance before any
        // started activity is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(NEWBusinessCardMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        NEWBusinessCardMainActivity main = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, home).setup().get();
        ViewPager tabs = main.findViewById(R.id.viewpager);
        assertNotNull(tabs.getAdapter());
        // Four pages match the tab indexes up to 3 that the other tests select on this screen.
        assertEquals(4, tabs.getAdapter().getCount());
    }
}
