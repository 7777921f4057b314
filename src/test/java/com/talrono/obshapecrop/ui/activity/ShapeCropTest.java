/*
 * Drives the shape-crop flow end to end under Robolectric, from the editor's sticker Crop page
 * through the shape list to the crop screen and back into the editor, with every request answered
 * by StandInServer. Small helpers build shape-list JSON pages, write PNG files into the app cache,
 * open the list activity and tap its rows once they are bound. Each test queues server replies
 * before the activity starts, waits with idleUntil and then checks requests, items and started
 * intents. The shared AppState singleton is reset before each test, so every test starts as a free
 * user without a session token.
 */
package com.talrono.obshapecrop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import testsupport.StandInServer;
import unnamed.AppState;
import unnamed.AppUtils2;
import unnamed.BgImage;
import unnamed.EditorFragment;
import unnamed.EditorHarness;
import unnamed.GradientColorFragment;
import unnamed.GradientViewHolder;
import unnamed.PremiumManager;
import unnamed.StickerCropFragment;
import unnamed.TemplateJson;

/** J12: crop an image into a shape picked from the catalog's shape list. */
@RunWith(RobolectricTestRunner.class)
public class ShapeCropTest {
    static final String LOGIN = "{\"data\":{\"session_token\":\"tok\"}}";

    /** A small opaque PNG on disk (the image to crop, or a shape mask). */
    static String png(String name, int width, int height) throws Exception {
        // The file goes into the application's cache directory, and its absolute path is returned
        // so a test can put it straight into a shape URL or an image path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file.getAbsolutePath();
    }

    static String page(boolean next, int... ids) {
        // The is_free flag is id % 2, so odd ids are free and even ids are PRO: page(false, 1, 2)
        // lists shape 1 with is_free 1 and shape 2 with is_free 0, which is why a free user's tap
        // on position 1 opens the purchase screen.
        StringBuilder json = new StringBuilder("{\"data\":{\"is_next_page\":" + next + ",\"result\":[");
        for (int id : ids) {
            // The comma goes before every entry whose id differs from the first id, so the entries
            // come out separated without a trailing comma.
            json.append(id == ids[0] ? "" : ",").append("{\"img_id\":").append(id).append(",\"original_img\":\"/shape")
                    .append(id).append(".png\",\"is_free\":").append(id % 2).append('}');
        }
        return json.append("]}}").toString();
    }

    /**
     * Shape-list requests must carry the session token as a Bearer header; the list activity reads
     * the image path and catalog id from a nested "bundle" extra, and setup() takes it through
     * create, start and resume so its first page request has been issued on return.
     */
    static ObCShapeListActivity openList(String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putString("img_path", imagePath);
        bundle.putInt("catalog_id", 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObCShapeListActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(ObCShapeListActivity.class, intent).setup().get();
    }

    static void tap(ObCShapeListActivity list, int position) {
        // A row only has a view holder once the RecyclerView has bound it, so the tap waits for
        // the holder rather than assuming the page has arrived.
        StandInServer.idleUntil(() -> list.contentView.findViewHolderForAdapterPosition(position) != null);
        list.contentView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Clearing the token forces a guest login before the first request, and isPurchased = false
     * keeps PRO shapes and gradients locked.
     */
    @Before
    public void freeUserWithoutToken() {
        AppState.getInstance().sessionToken = null;
        AppState.getInstance().isPurchased = false;
        AppState.getInstance().analyticsEvent = null;
    }

    /** From the editor: the sticker panel's Crop page opens the shape list; the shaped image replaces the sticker's. */
    @Test
    public void pickedShapeCropsTheStickerAndTheResultComesBack() throws Exception {
        StandInServer server = StandInServer.get().reply("doLoginForGuest", 200, LOGIN)
                .reply("getImagesByCatalogId", 200, page(false, 1, 2).replace("/shape1.png", png("shape1.png", 40, 20)));
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        String image = editor.stickerView.getAllSticker().get(0).stickerImage;
        StickerCropFragment page = EditorHarness.stickerPanelPage(editor, design, StickerCropFragment.class);
        page.requireView().findViewById(R.id.btnShapeCrop).performClick();
        ShadowActivity host = shadowOf(editor.requireActivity());
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        // The shape list gets the editor's current sticker image as img_path, the same path it
        // later hands to the crop screen.
        assertEquals(image, started.intent.getBundleExtra("bundle").getString("img_path"));
        // The list is built from the exact intent the editor started, so it sees the same bundle
        // the editor produced.
        ObCShapeListActivity list = Robolectric.buildActivity(ObCShapeListActivity.class, started.intent).setup().get();
        StandInServer.idleUntil(() -> list.items.size() == 2);
        List<StandInServer.Call> calls = server.calls("getImagesByCatalogId");
        // The token comes from the guest login reply in LOGIN, because the test began without one.
        assertEquals("Bearer tok", calls.get(calls.size() - 1).authorization());
        // The catalog id sent is the one in the app's string resource, compared in the first
        // request's JSON body.
        assertTrue(calls.get(0).body().contains("\"catalog_id\":" + list.getString(R.string.ob_cs_catalog_id)));

        // A free user's tap on a PRO shape opens the purchase screen, not the shape.
        tap(list, 1);
        Intent pro = host.getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), pro.getComponent().getClassName());
        assertEquals(4, pro.getIntExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 0));

        // Shape 1 is free, so this tap opens the crop screen for a result instead of the purchase
        // screen.
        tap(list, 0);
        ShadowActivity.IntentForResult crop = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1001, crop.requestCode);
        Bundle bundle = crop.intent.getBundleExtra("bundle");
        // The crop screen is given the shape's original_img, here the local PNG path substituted
        // into the page.
        assertEquals(((BgImage) list.items.get(0)).getOriginalImg(), bundle.getString("shapeUrl"));
        assertEquals(image, bundle.getString("img_path"));

        // The crop screen masks the image with the shape; Save returns the rendered PNG.
        ObCShapeMainActivity screen = Robolectric.buildActivity(ObCShapeMainActivity.class, crop.intent).setup().get();
        StandInServer.idleUntil(() -> screen.btnSave.isEnabled() && screen.maskLayout.getWidth() > 0);
        // The mask layout takes the shape's proportions: 40 / 20 = 2, within a tolerance of 0.05.
        assertEquals(2f, screen.maskLayout.getWidth() / (float) screen.maskLayout.getHeight(), 0.05f);
        screen.btnSave.performClick();
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String shaped = shadowOf(screen).getResultIntent().getStringExtra("crop_result");
        // The crop screen's result is handed to the list by hand; the list then finishes with a
        // result of its own.
        shadowOf(list).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(list.isFinishing());

        // The list's result goes back to the editor under the intent the editor started, which
        // completes the round trip.
        host.receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        EditorHarness.idleUntil(() -> ("file://" + shaped).equals(editor.stickerView.getAllSticker().get(0).stickerImage));
        assertEquals(1, editor.stickerView.getStickerCount());
    }

    @Test
    public void expiredTokenIsReplacedByTheServersAndThePageAskedAgain() throws Exception {
        // The stored token is old, and each 401 reply's cause field carries the replacement the
        // app must adopt.
        PremiumManager.getInstance().setSessionToken("tok-old");
        String expired = "{\"code\":401,\"message\":\"Token Expired.\",\"cause\":\"tok-new\"}";
        // Twice: Volley itself retries a 401 once before the app hears it.
        StandInServer server = StandInServer.get().reply("getImagesByCatalogId", 401, expired)
                .reply("getImagesByCatalogId", 401, expired).reply("getImagesByCatalogId", 200, page(false, 1));
        ObCShapeListActivity list = openList(null);
        StandInServer.idleUntil(() -> list.items.size() == 1);
        List<StandInServer.Call> calls = server.calls("getImagesByCatalogId");
        // The last page request uses the token from the 401's cause, which was also stored in
        // AppState, and no guest login happened.
        assertEquals("Bearer tok-new", calls.get(calls.size() - 1).authorization());
        assertEquals("tok-new", AppState.getInstance().sessionToken);
        assertTrue(server.calls("doLoginForGuest").isEmpty());
    }

    @Test
    public void failedLaterPageOffersARetryRowThatAsksThatPageAgain() throws Exception {
        PremiumManager.getInstance().setSessionToken("tok");
        // Three replies in order: page 1 with more to come, a 500 for page 2, then page 2 again
        // listing shapes 2 and 3.
        StandInServer server = StandInServer.get().reply("getImagesByCatalogId", 200, page(true, 1, 2))
                .reply("getImagesByCatalogId", 500, "oops")
                .reply("getImagesByCatalogId", 200, page(false, 2, 3));
        ObCShapeListActivity list = openList(null);
        StandInServer.idleUntil(() -> list.items.size() == 2);
        // Load-more is called directly with the last loaded page, so the failing second request
        // starts without scrolling.
        list.onLoadMore(list.loadedPage, Boolean.TRUE);
        // The wait also requires the third entry to be non-null, so a null entry at that position
        // does not end it; the entry that arrives is a row whose img id is -11.
        StandInServer.idleUntil(() -> list.items.size() == 3 && list.items.get(2) != null);
        assertEquals(-11, ((BgImage) list.items.get(2)).getImgId().intValue());

        // Tapping that row sends a third request, which must ask for page 2 again.
        tap(list, 2);
        // The wait ends only after the third call, with loading finished and a non-null last
        // entry.
        StandInServer.idleUntil(() -> server.calls("getImagesByCatalogId").size() == 3 && !list.isLoading
                && list.items.get(list.items.size() - 1) != null);
        List<StandInServer.Call> calls = server.calls("getImagesByCatalogId");
        // Page 2 returned shapes 2 and 3, but shape 2 was already listed, so the list grows only
        // by shape 3 and stays at three entries.
        assertEquals(3, list.items.size());
        assertTrue(calls.get(calls.size() - 1).body().contains("\"page\":2"));
        // Shape 2 was listed already: only shape 3 is added, and the retry row is gone.
        assertEquals(3, ((BgImage) list.items.get(2)).getImgId().intValue());
        assertEquals(View.GONE, list.errorView.getVisibility());
    }

    @Test
    public void refusedTokenShowsTheErrorViewAndTheRetryLogsInAgain() throws Exception {
        // The 400 reply's cause is empty, and the stored token ends up as the empty string while
        // the error view shows.
        PremiumManager.getInstance().setSessionToken("tok-bad");
        StandInServer server = StandInServer.get().reply("getImagesByCatalogId", 400, "{\"code\":400,\"message\":\"Bad\",\"cause\":\"\"}")
                .reply("getImagesByCatalogId", 200, page(false, 1)).reply("doLoginForGuest", 200, LOGIN);
        ObCShapeListActivity list = openList(null);
        StandInServer.idleUntil(() -> list.errorView.getVisibility() == View.VISIBLE);
        assertEquals("", PremiumManager.getInstance().getSessionToken());

        // The retry on the error view logs in as a guest exactly once, and the page request that
        // follows carries that login's token.
        list.errorView.performClick();
        StandInServer.idleUntil(() -> list.items.size() == 1);
        assertEquals(1, server.calls("doLoginForGuest").size());
        List<StandInServer.Call> calls = server.calls("getImagesByCatalogId");
        assertEquals("Bearer tok", calls.get(calls.size() - 1).authorization());
    }

    @Test
    public void lockedGradientsStayOffTheBackgroundForAFreeUser() {
        // The crop screen opens with an empty bundle, enough to reach its gradient sub-menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObCShapeMainActivity.class).putExtra("bundle", new Bundle());
        ObCShapeMainActivity screen = Robolectric.buildActivity(ObCShapeMainActivity.class, intent).setup().get();
        screen.findViewById(R.id.btnGradient).performClick();
        StandInServer.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.laySubMenu) instanceof GradientColorFragment);
        GradientColorFragment panel = (GradientColorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.laySubMenu);

        // The first ten asset gradients (positions 1-10) are free, the rest PRO.
        tapGradient(panel, 1);
        // assertSame checks the very object in the panel's colour list, not an equal copy.
        assertSame(panel.colors.get(1), AppUtils2.currentGradient);
        tapGradient(panel, 11);
        // A free user's tap on PRO position 11 leaves the free gradient from position 1 selected.
        assertSame(panel.colors.get(1), AppUtils2.currentGradient);
        AppState.getInstance().isPurchased = true;
        // With isPurchased set, the same tap is accepted and position 11 becomes the current
        // gradient.
        tapGradient(panel, 11);
        assertSame(panel.colors.get(11), AppUtils2.currentGradient);
    }

    static void tapGradient(GradientColorFragment panel, int position) {
        // Scrolling first makes the RecyclerView bind the row, since an unbound position has no
        // view holder to click.
        panel.recyclerView.scrollToPosition(position);
        StandInServer.idleUntil(() -> panel.recyclerView.findViewHolderForAdapterPosition(position) != null);
        ((GradientViewHolder) panel.recyclerView.findViewHolderForAdapterPosition(position)).mainCard.performClick();
    }
}
