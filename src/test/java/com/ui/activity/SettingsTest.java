/*
 * Drives the settings page, tab index 3 of the home screen, through two flows. The first sets the
 * system notification state through the shadow NotificationManager before and after a trip to the
 * system page, and checks both the switch and the stored "open_notification" preference. A pause
 * and resume stands for coming back from that page. The second registers a mail handler in the
 * shadow package manager and builds each screen from the intent the home screen recorded. It then
 * checks the feedback mail's subject and text and the About Us version label.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AboutUsFragment;
import unnamed.FeedbackFragment;
import unnamed.PremiumManager;

/**
 * J20: the settings' notification switch shows and stores the system state and leads to the system page;
 * Feedback mails the written text, About Us shows the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void notificationSwitchFollowsTheSystemAndStoresIt() {
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Set before the activity is built so its first read sees notifications off.
        shadowOf(manager).setNotificationsEnabled(false);
        ActivityController<NEWBusinessCardMainActivity> controller = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup();
        NEWBusinessCardMainActivity home = controller.get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SwitchCompat notifications = home.findViewById(R.id.switchNotification);
        assertFalse(notifications.isChecked());
        // The default of true means a false result can only come from a stored false, not a
        // missing key; the later check uses false as its default for the same reason.
        assertFalse(PremiumManager.getInstance().preferences.getBoolean("open_notification", true));

        // A real down and up pair with the same time goes through the switch's touch handling as a
        // tap would; the test then expects the system settings page to be started.
        long now = SystemClock.uptimeMillis();
        notifications.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        notifications.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // getNextStartedActivity removes the intent from the recorded queue, so it is read only
        // once here.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());

        // Back from the system page with notifications allowed.
        shadowOf(manager).setNotificationsEnabled(true);
        // Pausing and resuming runs onResume again, where the screen is expected to reread the
        // system state and store it; the same switch object is checked, since pause and resume
        // keep the view hierarchy.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifications.isChecked());
        assertTrue(PremiumManager.getInstance().preferences.getBoolean("open_notification", false));
    }

    @Test
    public void feedbackMailsTheTextAndAboutUsShowsTheVersion() throws Exception {
        // A mail composer activity that accepts ACTION_SEND with type message/rfc822 in the
        // default category is registered, so the feedback screen's send intent resolves to an
        // activity in the shadow package manager.
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("message/rfc822");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gmail);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gmail, send);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        home.findViewById(R.id.btnFeedBack).performClick();
        // The feedback screen is built from the intent the home screen recorded, just as the
        // system would launch it.
        BaseFragmentActivity feedback = Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(feedback.getHostedFragment() instanceof FeedbackFragment);
        ((EditText) feedback.findViewById(R.id.edtFeedback)).setText("Please add more birthday templates");
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals("FeedBack (" + feedback.getString(R.string.app_name) + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // startsWith lets the mail body carry more text after the user's words.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please add more birthday templates"));

        home.findViewById(R.id.btnAboutUs).performClick();
        BaseFragmentActivity about = Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(about.getHostedFragment() instanceof AboutUsFragment);
        // isFinishing stays false, showing the About Us screen did not close itself on setup.
        assertFalse(about.isFinishing());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.txtAppVersion)).getText().toString());
    }
}
