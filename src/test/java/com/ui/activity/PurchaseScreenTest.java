/*
 * Follows a free user from the home screen's strip to the purchase screen and presses buy. The
 * intent the home screen records is replayed to build BaseFragmentActivity, its hosted fragment is
 * checked, and ten seconds of looper time pass before the premium flag is read from the shared
 * PremiumManager singleton.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.PremiumManager;
import unnamed.PurchaseScreenFragment;

/**
 * J21, free user: the home's "go PRO" strip opens the purchase screen; with no Play Store the
 * billing client never connects, so buying leaves the user free.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {

    @Test
    public void freeUserReachesThePurchaseScreenAndStaysFree() {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.findViewById(R.id.pDrawerLayout).performClick();
        Intent pro = HomeTest.lastStarted(home, BaseFragmentActivity.class);
        // The int extra selects which fragment BaseFragmentActivity hosts; value 4 is expected to
        // mean the purchase screen, which the next screen's check confirms, and the 0 default
        // fails on a missing extra.
        assertEquals(4, pro.getIntExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 0));

        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class, pro).setup().get();
        assertTrue(screen.getHostedFragment() instanceof PurchaseScreenFragment);
        screen.findViewById(R.id.btnSubsPurchase).performClick();
        // Ten seconds of main-looper time let any posted connection attempt and its callbacks run
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(PremiumManager.getInstance().isPremium());
    }
}
