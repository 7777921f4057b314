package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.invitationcardmaker.videomaker.R;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.StandInServer;

/** J22: the in-house "more apps" list from the ads server, and which users get AdMob ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Builds one link_list entry as JSON. Only ads_id, name and url vary, and cta_bg_color is the
     * colour the first test expects on the install button.
     */
    static String ad(int id, String name) {
        return "{\"ads_id\":" + id + ",\"name\":\"" + name + "\",\"content_type\":1,\"cta_is_visible\":1,\"cta_text\":\"Get\",\"cta_bg_color\":\"#1565C0\","
                + "\"url\":\"https://apps.example/" + id + "\",\"app_description\":\"d\"}";
    }

    Activity host;
    final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Every stored advert is deleted by id, so the list sizes waited on later come only from
        // this test's sync replies.
        AdvertiseDao dao = new AdvertiseDao(host);
        for (AdsAdvertise stored : dao.getAdvertiseList()) {
            dao.delete(stored.getAdsId());
        }
        // Consent as the main screen gathers it (the stand-in finds it not required).
        ConsentManager.getInstance(host).gatherConsent(host, error -> { });
    }

    @After
    public void tearDown() {
        // The fake ads live in static fields and the ad-free flag lives in a singleton, so both
        // are reset for the next test.
        InterstitialAd.testAd = null;
        RewardedAd.testAd = null;
        AdManager2.getInstance().purchaseAdFree = false;
    }

    @Test
    public void moreAppsListsTheSyncedAppsAndOpensOne() throws Exception {
        // Only one reply is queued, and StandInServer repeats a lone reply, so it answers both
        // this sync and the second sync the list screen makes.
        StandInServer server = StandInServer.get().reply("getLinkWithLastSyncTime", 200, "{\"data\":{\"last_sync_time\":\"2026-12-14 01:00:00\","
                + "\"link_list\":[" + ad(1, "Poster Maker") + "," + ad(2, "Logo Maker") + "]}}");
        AdManager.getInstance().openMainActivity(host);
        // openMainActivity only starts the list screen. The intent is taken from the host's record
        // of started activities and built into a real screen below.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ObAdsMainActivity.class.getName(), intent.getComponent().getClassName());
        StandInServer.idleUntil(() -> AdManager.getInstance().getAdList().size() == 2);
        // The first sync sends "0" as its last-sync time, since nothing is stored yet.
        assertTrue(server.calls("getLinkWithLastSyncTime").get(0).body().contains("\"last_sync_time\":\"0\""));

        ObAdsMainActivity screen = Robolectric.buildActivity(ObAdsMainActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.listAllApp);
        // Waiting for the second row to be bound means both synced apps are laid out before the
        // empty view and the colours are read.
        StandInServer.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());
        // Each app's install button takes the app's colour.
        View install = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnInstall);
        // getCurrent takes the drawable the background shows in its present state. Its fill colour
        // must equal the entry's cta_bg_color.
        assertEquals(Color.parseColor("#1565C0"), ((GradientDrawable) install.getBackground().getCurrent()).getColor().getDefaultColor());
        // The screen syncs again from the time the first reply gave.
        StandInServer.idleUntil(() -> server.calls("getLinkWithLastSyncTime").size() == 2);
        // The second request carries the sync time taken from the first reply's last_sync_time.
        assertTrue(server.calls("getLinkWithLastSyncTime").get(1).body().contains("\"last_sync_time\":\"2026-12-14 01:00:00\""));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The advert is read from the adapter's items, so the opened URL is compared with what the
        // tapped row holds.
        AdsAdvertise tapped = (AdsAdvertise) ((AdsCardAdapter) list.getAdapter()).items.get(0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(tapped.getUrl(), opened.getDataString());
    }

    @Test
    public void appsTheServerWithdrawsAreDropped() throws Exception {
        StandInServer.get().reply("getLinkWithLastSyncTime", 200, "{\"data\":{\"last_sync_time\":\"t1\","
                + "\"link_list\":[" + ad(1, "A") + "," + ad(2, "B") + "]}}");
        new BannerHolder(host).syncAdvertiseLinks();
        StandInServer.idleUntil(() -> AdManager.getInstance().getAdList().size() == 2);
        // Calling get() again clears the first queue, so this reply alone answers the next sync.
        // It withdraws id 1 through advertise_id_list and adds nothing new.
        StandInServer.get().reply("getLinkWithLastSyncTime", 200, "{\"data\":{\"last_sync_time\":\"t2\",\"advertise_id_list\":[1],\"link_list\":[]}}");
        new BannerHolder(host).syncAdvertiseLinks();
        StandInServer.idleUntil(() -> AdManager.getInstance().getAdList().size() == 1);
        // Only id 2 remains, and the sync time from the latest reply is stored under
        // advertise_last_sync.
        assertEquals(2, ((AdsAdvertise) AdManager.getInstance().getAdList().get(0)).getAdsId().intValue());
        assertEquals("t2", PremiumManager.getInstance().preferences.getString("advertise_last_sync", ""));
    }

    /** Records what the ad coordinator tells a screen. */
    class Listener implements OnStickerChangeListener, InterstitialAdListener {
        public void onRetryRewardedAdLoading() { heard.add("loading"); }
        public void onAdOpened() { heard.add("opened"); }
        public void onAdFailedToLoad(LoadAdError error) { heard.add("failedToLoad"); }
        public void onAdLoaded() { heard.add("dismissed"); }
        public void onAdFailedToShow(AdError error, String code) { heard.add("failedToShow"); }
        public void onUserEarnedReward(RewardItem reward) { heard.add("reward"); }
        public void notLoadedYetGoAhead() { heard.add("goAhead"); }
        public void onAdClosed() { heard.add("closed"); }
        public void hideProgressDialog() { heard.add("hideProgress"); }
        public void showProgressDialog() { heard.add("showProgress"); }
    }

    /**
     * show grants one reward and then reports dismissal, in that order, with no ad UI. It relies
     * on the coordinator having set the callback before show.
     */
    static final class FakeRewarded extends RewardedAd {
        FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            listener.onUserEarnedReward(new RewardItem() {
                public String getType() { return "coins"; }

                public int getAmount() { return 1; }
            });
            callback.onAdDismissedFullScreenContent();
        }
    }

    /**
     * Counts how often it is shown and reports dismissal at once, so the test can tell whether the
     * countdown ended in a show.
     */
    static final class FakeInterstitial extends InterstitialAd {
        FullScreenContentCallback callback;
        int shown;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

        public void show(Activity activity) {
            shown++;
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Test
    public void rewardOnlyForAFreeUserWhoWatchedALoadedAd() {
        AdManager2 ads = AdManager2.getInstance();
        Listener listener = new Listener();
        // No ad was served (the stand-in never fills): a retried show fails and grants nothing.
        ads.getRewardedHandler().rewardedAd = null;
        ads.showRetryRewardedAd(listener);
        StandInServer.idleUntil(() -> heard.contains("failedToShow"));
        assertFalse(heard.contains("reward"));

        // A PRO user's request loads nothing even when an ad is there.
        RewardedAd.testAd = new FakeRewarded();
        // Even with testAd set, an ad-free user's load must leave nothing loaded. The idle lets
        // any posted load work run before the check.
        ads.purchaseAdFree = true;
        ads.loadRewardedVideoAd(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isAdLoadedRewardedAd());

        ads.purchaseAdFree = false;
        heard.clear();
        // Back as a free user, the load picks up testAd. Showing it records reward before
        // dismissal and leaves nothing loaded, so each ad is shown once.
        ads.loadRewardedVideoAd(listener);
        StandInServer.idleUntil(ads::isAdLoadedRewardedAd);
        ads.showRewardedAd(listener, host);
        assertEquals(List.of("reward", "dismissed"), heard);
        assertFalse(ads.isAdLoadedRewardedAd());
    }

    @Test
    public void interstitialShownToAFreeUserAfterTheCountdownNeverToPro() {
        AdManager2 ads = AdManager2.getInstance();
        Listener listener = new Listener();
        FakeInterstitial ad = new FakeInterstitial();
        InterstitialAd.testAd = ad;
        ads.purchaseAdFree = true;
        // With ad-free set, no save-placement ad is kept, and showing reports goAhead at once so
        // the caller carries on without an ad.
        ads.requestNewInterstitialAd(AdPlacement.SAVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ads.getInterstitialHandler().saveAd);
        ads.showInterstitialAd(host, listener, AdPlacement.SAVE, false);
        assertEquals(List.of("goAhead"), heard);

        heard.clear();
        ads.purchaseAdFree = false;
        ads.requestNewInterstitialAd(AdPlacement.SAVE);
        StandInServer.idleUntil(() -> ads.getInterstitialHandler().saveAd != null);
        ads.showInterstitialAd(host, listener, AdPlacement.SAVE, false);
        // With a loaded ad, a free user first gets showProgress only; the ad itself waits for the
        // countdown.
        assertEquals(List.of("showProgress"), heard);
        // Three seconds of looper time run the countdown. The fake is shown once, then progress
        // hides and closed follows its dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ad.shown);
        assertEquals(List.of("showProgress", "hideProgress", "closed"), heard);
    }
}
