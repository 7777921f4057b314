/*
 * Checks the home screen's two tabs against StandInServer replies: the template feed, which logs
 * in as a guest when there is no token, and the category tab, which loads on retry. The feed and
 * lastStarted helpers find the feed fragment and the last started activity of a given class. Tests
 * cover the normal feed load and card tap, a 401 whose cause carries a new token, a server error
 * that shows the error view, and opening a catalog from the category list.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.StandInServer;
import unnamed.FilterFragment;
import unnamed.PremiumManager;
import unnamed.SampleImageListFragment;

/**
 * J2: the home feed logs in as a guest, loads its template page and opens a tapped card; the
 * category tab loads the categories and a category card opens its catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * One free sample card, json id 11 in catalog 3, and no next page.
     */
    private static final String PAGE = "{\"code\":200,\"data\":{\"sample_cards\":[{\"json_id\":11,\"catalog_id\":3,"
            + "\"is_free\":1,\"is_offline\":0,\"width\":1080,\"height\":1920,\"sample_image\":\"\"}],\"is_next_page\":false}}";

    @Test
    public void feedLoadsFromTheServerAndACardOpensTheEditor() throws Exception {
        StandInServer server = StandInServer.get()
                .reply("doLoginForGuest", 200, "{\"code\":200,\"data\":{\"session_token\":\"tok-guest\"}}")
                .reply("getJsonSampleDataWithLastSyncTime_webp", 200, PAGE);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        SampleImageListFragment feed = feed(home);
        StandInServer.idleUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(0) != null);

        // No token yet: the guest login comes first, and the page request carries its token.
        assertEquals("tok-guest", PremiumManager.getInstance().getSessionToken());
        List<StandInServer.Call> pages = server.calls("getJsonSampleDataWithLastSyncTime_webp");
        assertEquals("Bearer tok-guest", pages.get(pages.size() - 1).authorization());
        assertEquals(View.GONE, feed.mErrorView.getVisibility());

        RecyclerView list = feed.recyclerView;
        // The tap goes to the card's layCard view inside the row, not to the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = lastStarted(home, EditActivity.class);
        assertEquals(11, editor.getIntExtra("json_id", 0));
        assertEquals(1, editor.getIntExtra("is_free", 0));
    }

    @Test
    public void expiredTokenIsReplacedByTheOneInTheReplyAndThePageRetried() throws Exception {
        PremiumManager.getInstance().setSessionToken("tok-old");
        // replyTo answers the 401 only to a request carrying the old token; the later page reply
        // comes after it.
        StandInServer server = StandInServer.get()
                .replyTo("getJsonSampleDataWithLastSyncTime_webp", "Bearer tok-old", 401, "{\"code\":401,\"message\":\"Token Expired.\",\"cause\":\"tok-new\"}")
                .reply("getJsonSampleDataWithLastSyncTime_webp", 200, PAGE);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        SampleImageListFragment feed = feed(home);
        // Only the new token gets the page, so the card shows once the 401's cause was taken up.
        StandInServer.idleUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(0) != null);

        List<StandInServer.Call> pages = server.calls("getJsonSampleDataWithLastSyncTime_webp");
        // The first page request still carries the old token, the token is then taken from the
        // 401's cause, and no guest login is made.
        assertEquals("Bearer tok-old", pages.get(0).authorization());
        assertEquals("tok-new", PremiumManager.getInstance().getSessionToken());
        assertTrue(server.calls("doLoginForGuest").isEmpty());
    }

    @Test
    public void unreachableServerShowsTheErrorView() throws Exception {
        // The 500 reply carries HTML instead of JSON, and the feed ends with the error view shown
        // and no items.
        StandInServer.get().reply("doLoginForGuest", 200, "{\"data\":{\"session_token\":\"tok\"}}")
                .reply("getJsonSampleDataWithLastSyncTime_webp", 500, "<html>down</html>");
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        SampleImageListFragment feed = feed(home);
        StandInServer.idleUntil(() -> feed.mErrorView.getVisibility() == View.VISIBLE);
        assertEquals(0, feed.items.size());
    }

    @Test
    public void categoryTabLoadsOnRetryAndACategoryOpensItsCatalog() throws Exception {
        StandInServer.get().reply("doLoginForGuest", 200, "{\"data\":{\"session_token\":\"tok\"}}")
                .reply("getCatalogBySubCategoryIdWithLastSyncTime", 200, "{\"code\":200,\"data\":{\"category_list\":"
                        + "[{\"catalog_id\":7,\"name\":\"Wedding\",\"is_featured\":1}],\"last_sync_time\":\"2026-12-14 01:00:00\"}}");
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        FilterFragment categories = null;
        // The loop keeps the last FilterFragment the fragment manager lists.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilterFragment) {
                categories = (FilterFragment) f;
            }
        }
        // Nothing synced yet: only the custom-design row, so the error view offers a retry.
        assertEquals(View.VISIBLE, categories.errorView.getVisibility());
        categories.errorView.performClick();
        RecyclerView list = categories.categoryList;
        StandInServer.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);

        // Position 1 is the Wedding catalog from the reply, and its tap starts
        // BusinessCardMainActivity with catalog_id 7.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(7, lastStarted(home, BusinessCardMainActivity.class).getIntExtra("catalog_id", 0));
    }

    static SampleImageListFragment feed(NEWBusinessCardMainActivity home) {
        // Returns the first SampleImageListFragment the fragment manager holds, and fails the test
        // if there is none.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SampleImageListFragment) {
                return (SampleImageListFragment) f;
            }
        }
        throw new AssertionError("no home feed");
    }

    /** The last activity the screen started of the given class (others, e.g. ads, may come first). */
    static Intent lastStarted(android.app.Activity from, Class<?> target) {
        Intent found = null;
        // Each call removes one intent from the queue, so the loop drains it and keeps the last
        // one whose component is the target class; intents without a component are skipped.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                found = i;
            }
        }
        // If no intent matched, the test fails with the target's simple name.
        if (found == null) {
            throw new AssertionError(target.getSimpleName() + " was not started");
        }
        return found;
    }
}
