/*
 * Exercises the rate-us dialog from the settings tab and from the share screen, and tests its show
 * gate directly. Each test clears the rating preferences, then opens the dialog by the rate button
 * or by setting up the share screen. It then checks the preference keys written (rate status, app
 * version, feedback date) and the intents started. The gate test rewrites those keys and the
 * session's first-launch time to step shouldShowDialog through each of its conditions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** J23: the rate-us dialog of the settings and of the share screen, its star and feedback branches, and when it may show. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    SharedPreferences prefs;
    NEWBusinessCardMainActivity home;

    @Before
    public void setUp() {
        // The rating preferences are opened once per process: each test starts from none stored.
        prefs = (SharedPreferences) ImageLoader2.getCurrentActiveSession().context;
        // Clearing before the activity is built means a status stored by an earlier test cannot
        // suppress the dialog here.
        prefs.edit().clear().commit();
        home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
    }

    /**
     * Selects tab 3 and runs a second of looper time. It then clicks the rate button, idles, and
     * returns the latest dialog. When the click shows nothing new, the earlier dialog is still the
     * latest one, which the first test checks with assertSame.
     */
    RatingDialog rateUs() {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.btnRateUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (RatingDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void likingTheAppOpensTheStoreAndTheDialogDoesNotAskAgain() {
        RatingDialog dialog = rateUs();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_confirm_rating_yes).performClick();
        // Answering yes reveals the rate button. Clicking it starts the store page, closes the
        // dialog and stores status 1 together with the current app version.
        assertEquals(View.VISIBLE, dialog.rateButton.getVisibility());
        dialog.rateButton.performClick();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(1, prefs.getInt("obrateusdialog_rate_status", 0));
        assertEquals(ImageLoader2.getCurrentActiveSession().getAppVersion().intValue(), prefs.getInt("obrateusdialog_app_version", -1));

        // Rated on this version: "rate us" shows nothing more.
        assertSame(dialog, rateUs());
    }

    /** The feedback mail goes to Gmail only. */
    void installGmail() throws Exception {
        // Registers a Gmail compose activity with an ACTION_SEND filter for message/rfc822 in the
        // shadow package manager. This lets an intent aimed at that package resolve during the
        // test.
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("message/rfc822");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(gmail);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(gmail, send);
    }

    @Test
    public void notLikingItSendsTheWrittenFeedbackOnly() throws Exception {
        installGmail();
        RatingDialog dialog = rateUs();
        // Answering no stores status 2 at once, before any feedback is sent, and shows the
        // feedback field.
        dialog.findViewById(R.id.dialog_confirm_rating_no).performClick();
        assertEquals(2, prefs.getInt("obrateusdialog_rate_status", 0));
        assertEquals(View.VISIBLE, dialog.feedbackEditText.getVisibility());

        // Blank feedback is not sent.
        dialog.feedbackEditText.setText("  ");
        // The input is two spaces, so whitespace-only text must count as blank: the dialog stays
        // open and nothing is started.
        dialog.feedbackButton.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        dialog.feedbackEditText.setText("More fonts please");
        dialog.feedbackButton.performClick();
        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.gm", mail.getPackage());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("More fonts please"));
        // The stored feedback date uses RatingUtils.dateFormat, so matching today's formatted date
        // shows it was written when the mail was sent.
        assertEquals(RatingUtils.dateFormat.format(new Date()), prefs.getString("obrateusdialog_last_feedback_given_date", ""));
    }

    @Test
    public void shareScreenAsksForARatingAndMailsTheFeedback() throws Exception {
        installGmail();
        Intent export = new Intent(home, ShareImgActivity.class).putExtra("img_path", new File(home.getFilesDir(), "card.gif").getPath());
        // Setting up the share screen with an img_path extra is enough for the rating dialog to
        // show; no button is pressed.
        ShareImgActivity share = Robolectric.buildActivity(ShareImgActivity.class, export).setup().get();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_confirm_rating_no).performClick();
        dialog.feedbackEditText.setText("Export was slow");
        dialog.feedbackButton.performClick();
        Intent mail = shadowOf(share).getNextStartedActivity();
        assertEquals("FeedBack (" + share.getString(R.string.app_name) + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Export was slow"));
    }

    /**
     * Formats today minus the given days with the dialog's own date formatter; daysAgo(0) is
     * today.
     */
    static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return RatingUtils.dateFormat.format(calendar.getTime());
    }

    @Test
    public void launchGateCountsLaunchesSessionTimeAndDays() {
        // A dialog that is built but never shown, used only to query shouldShowDialog against the
        // preferences and the session.
        RatingDialog dialog = new RatingDialog(home, new RatingConfig(home));
        ImageLoader2 session = ImageLoader2.getCurrentActiveSession();
        // The session object outlives this test, so its first-launch time is saved here and put
        // back in the finally block.
        String sessionStart = session.firstLaunchDate;
        try {
            // Two launches, the first one six minutes ago.
            session.firstLaunchDate = RatingUtils.dateTimeFormat.format(new Date(System.currentTimeMillis() - 6 * 60000));
            prefs.edit().putInt("obrateusdialog_number_of_app_launches", 1).commit();
            // With the session six minutes old, one launch keeps the gate shut and two open it.
            assertFalse(dialog.shouldShowDialog());
            prefs.edit().putInt("obrateusdialog_number_of_app_launches", 2).commit();
            assertTrue(dialog.shouldShowDialog());

            // Once a day at most.
            prefs.edit().putString("obrateusdialog_last_dialog_show_date", daysAgo(0)).commit();
            assertFalse(dialog.shouldShowDialog());
            prefs.edit().putString("obrateusdialog_last_dialog_show_date", daysAgo(1)).commit();
            assertTrue(dialog.shouldShowDialog());

            // Feedback given: quiet for seven days.
            prefs.edit().putInt("obrateusdialog_rate_status", 2).putString("obrateusdialog_last_feedback_given_date", daysAgo(6)).commit();
            // Six days after feedback still blocks while seven passes, so the quiet period ends on
            // the seventh day.
            assertFalse(dialog.shouldShowDialog());
            prefs.edit().putString("obrateusdialog_last_feedback_given_date", daysAgo(7)).commit();
            assertTrue(dialog.shouldShowDialog());

            // Rated: quiet until another app version.
            prefs.edit().putInt("obrateusdialog_rate_status", 1).putInt("obrateusdialog_app_version", session.getAppVersion()).commit();
            assertFalse(dialog.shouldShowDialog());
            prefs.edit().putInt("obrateusdialog_app_version", session.getAppVersion() + 1).commit();
            assertTrue(dialog.shouldShowDialog());

            // Within five minutes of the session start.
            session.firstLaunchDate = RatingUtils.dateTimeFormat.format(new Date(System.currentTimeMillis() - 4 * 60000));
            // Each earlier condition is left passing, so this step isolates the session-age rule:
            // four minutes since first launch blocks the dialog.
            assertFalse(dialog.shouldShowDialog());
        } finally {
            session.firstLaunchDate = sessionStart;
        }
    }
}
