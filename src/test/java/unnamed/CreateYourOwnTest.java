/*
 * Drives the ratio picker hosted in BaseFragmentActivity under Robolectric. ratioScreen builds the
 * host with fragment code 9 and checks that it shows CustomRatioFragment. Each test then clicks
 * one button and reads what the shadow activity started. The first test follows a preset ratio
 * into the background screen and back. The second checks that the custom ratio button opens the
 * screen for fragment code 4 and nothing else.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.StandInServer;

/** J4: the ratio screen (BaseFragmentActivity 9) opens the background screen for the chosen size. */
@RunWith(RobolectricTestRunner.class)
public class CreateYourOwnTest {

    static BaseFragmentActivity ratioScreen() throws Exception {
        // StandInServer.get() is called before the activity is built, so whatever it sets up is
        // already in place when the fragment loads.
        StandInServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 9);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        // Draining the main looper lets pending main-thread work, such as the fragment
        // transaction, run before the hosted fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getHostedFragment() instanceof CustomRatioFragment);
        return host;
    }

    @Test
    public void ratioOpensTheBackgroundScreenAndTheEditorsStartClosesThePicker() throws Exception {
        BaseFragmentActivity host = ratioScreen();
        // Free user, no interstitial loaded: the click goes on to the background screen.
        host.findViewById(R.id.btn_gen_portrait_13_16).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The for-result record keeps the started intent, which is needed below to deliver the
        // background screen's result back to the host.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(BackgroundActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        Bundle bundle = started.intent.getBundleExtra("bundle");
        // The 13:16 button sends a 1040 x 1280 sample: 1040 / 80 = 13 and 1280 / 80 = 16.
        assertEquals(1040f, bundle.getFloat("sample_width"), 0f);
        assertEquals(1280f, bundle.getFloat("sample_height"), 0f);
        assertEquals(ApiEndpoints.MIN_VERSION, bundle.getInt("orientation"));
        assertTrue(bundle.getBoolean("selected_create_your_own"));

        // The background screen started the editor itself (result code 3112): the picker closes.
        assertFalse(host.isFinishing());
        // Handing the result back with the same intent routes it to the host's result handling;
        // result code 3112 is what must make the picker finish.
        shadowOf(host).receiveResult(started.intent, 3112, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }

    @Test
    public void customRatioIsProOnly() throws Exception {
        BaseFragmentActivity host = ratioScreen();
        host.findViewById(R.id.btnCustomRatio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 0));
        // The queue must be empty after that one intent, so the click opens only the fragment code
        // 4 screen and not a custom ratio screen as well.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
