package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.invitationcardmaker.videomaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** J24: the watermark goes with a watched reward (for the day) or PRO; a free user keeps it. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {

    @Before
    public void dropOldPlayer() {
        MediaFixture.dropPlayer();
    }

    @After
    public void releasePlayer() {
        MediaFixture.releasePlayer();
    }

    /**
     * The stored day of the last watermark reward; "0" when none has been stored.
     */
    static String reward() {
        return PremiumManager.getInstance().preferences.getString("reward_time_watermark", "0");
    }

    /** The job: a free user sees the watermark; save asks to remove it; "No" saves with it. */
    @Test
    public void freeUserWithoutRewardKeepsTheWatermark() {
        EditorFragment editor = MediaFixture.openEditor();
        // layoutPanelR is the watermark; VISIBLE means a free user still has it.
        assertEquals(View.VISIBLE, editor.layoutPanelR.getVisibility());

        editor.saveButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you like to remove watermark?", shadowOf(ask).getMessage().toString());
        // "No" saves with the watermark and must store no reward.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        MediaFixture.idle();

        assertEquals(View.VISIBLE, editor.layoutPanelR.getVisibility());
        assertEquals("0", reward());
    }

    /** A reward earned and its ad closed hides the watermark, stores today, and save asks nothing. */
    @Test
    public void earnedRewardRemovesTheWatermark() {
        EditorFragment editor = MediaFixture.openEditor();
        editor.layoutPanelR.performClick();
        // Closing an ad with no reward earned leaves the watermark in place.
        editor.onAdClosed();
        assertEquals(View.VISIBLE, editor.layoutPanelR.getVisibility());

        editor.onUserEarnedReward(new RewardItem() {
            public String getType() {
                return "coins";
            }

            public int getAmount() {
                return 1;
            }
        });
        // The watermark is hidden only when the ad closes after the reward.
        editor.onAdClosed();
        assertEquals(View.GONE, editor.layoutPanelR.getVisibility());
        assertEquals(ShareUtils.currentDate(), reward());
        assertFalse(EditorFragment.isWatermarkExpired());
        // The same latest dialog after save means that save showed no new alert.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        editor.saveButton.performClick();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Watch Video with no ad loaded asks for one again; with no fill its spinner stops and the failure is told. */
    @Test
    public void watchVideoWithoutAnAdRetriesTheLoad() {
        EditorFragment editor = MediaFixture.openEditor();
        MediaFixture.idle();
        editor.layoutPanelR.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchVideo).performClick();
        MediaFixture.idle();
        assertEquals(View.GONE, editor.progressBar2.getVisibility());
        assertEquals(AdManager2.getInstance().rewardedAdUnitId, ShadowToast.getTextOfLatestToast());
    }

    /** No reward, or one from an earlier day, has expired; today's has not. */
    @Test
    public void rewardLastsForItsDay() {
        // Nothing is stored yet, so the default "0" counts as expired.
        assertTrue(EditorFragment.isWatermarkExpired());
        // 86,400,000 ms is one day, so this is yesterday's date in yyyy-MM-dd form.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 86_400_000L));
        // commit() writes synchronously, so the next check reads the new value.
        PremiumManager.getInstance().editor.putString("reward_time_watermark", yesterday).commit();
        assertTrue(EditorFragment.isWatermarkExpired());
        PremiumManager.getInstance().editor.putString("reward_time_watermark", ShareUtils.currentDate()).commit();
        assertFalse(EditorFragment.isWatermarkExpired());
    }

    /** A PRO user has no watermark and is not asked on save. */
    @Test
    public void proUserHasNoWatermark() {
        PremiumManager.getInstance().setPurchased(true);
        EditorFragment editor = MediaFixture.openEditor();
        assertEquals(View.GONE, editor.layoutPanelR.getVisibility());
        editor.saveButton.performClick();
        MediaFixture.idle();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // A null dialog is accepted, because a PRO save may show no dialog at all.
        assertTrue(shown == null || !shadowOf(shown).getMessage().toString().contains("watermark"));
    }
}
