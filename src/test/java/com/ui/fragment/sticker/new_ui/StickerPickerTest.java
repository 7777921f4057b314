/*
 * Tests the graphics picker against queued server replies from StandInServer, keyed by endpoint
 * name. In the first flow, two catalogs produce three pager pages after "Pick Your Own". The
 * helper page switches the pager and waits until a page shows its single sticker. A tap on the
 * non-free catalog's sticker must show a purchase dialog and keep the screen open. A tap on the
 * free one must finish with img_path set. In the second flow, the catalogs come back empty, so
 * only "Pick Your Own" remains. A Volley listener counts the catalog requests before the tap. A
 * picked image then goes through the crop step, which must return it at its original 60 by 40
 * size.
 */
package com.ui.fragment.sticker.new_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.invitationcardmaker.videomaker.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import testsupport.StandInServer;
import unnamed.ActionRouter;
import unnamed.ApiEndpoints;
import unnamed.EditorHarness;
import unnamed.StickerListFragment;
import unnamed.StickerMainFragment;

/**
 * J9: the graphics screen lists the server's catalogs after the "Pick Your Own" tab; a sticker of a free
 * catalog is returned as img_path, one of a PRO catalog stays locked for a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPickerTest {

    /**
     * Selects the pager page, then waits until that page's adapter exists, holds exactly one item
     * and has bound row 0; the count of one matches the single image in the queued reply, so a
     * different reply would make this wait never end.
     */
    private static StickerListFragment page(StickerMainFragment main, int index) {
        main.viewPager.setCurrentItem(index);
        EditorHarness.idle();
        StickerListFragment list = (StickerListFragment) main.pagerAdapter.fragmentList.get(index);
        EditorHarness.idleUntil(() -> list.stickerAdapter != null && list.stickerAdapter.getItemCount() == 1
                && list.stickerRecycler.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** The graphics screen as the editor opens it. */
    private static StickerActivityPortrait openGraphics() {
        Bundle bundle = new Bundle();
        // The orientation value is taken from ApiEndpoints.MIN_VERSION instead of a literal.
        bundle.putInt("orientation", ApiEndpoints.MIN_VERSION);
        bundle.putInt("logo_sticker_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityPortrait.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(StickerActivityPortrait.class, intent).setup().get();
    }

    @Test
    public void freeStickerIsReturnedProStickerStaysLocked() throws Exception {
        // A guest login reply comes first, then two catalogs (7 free, 8 with is_free 0), and one
        // free image returned for any catalog request.
        StandInServer.get()
                .reply("doLoginForGuest", 200, "{\"code\":200,\"data\":{\"session_token\":\"tok\"}}")
                .reply("getCatalogBySubCategoryId", 200, "{\"code\":200,\"data\":{\"category_list\":["
                        + "{\"catalog_id\":7,\"name\":\"Party\",\"is_free\":1},{\"catalog_id\":8,\"name\":\"Gold\",\"is_free\":0}]}}")
                .reply("getImagesByCatalogId", 200, "{\"code\":200,\"data\":{\"image_list\":["
                        + "{\"img_id\":1,\"compressed_img\":\"balloon.png\",\"original_img\":\"balloon.png\",\"is_free\":1}]}}");
        StickerActivityPortrait activity = openGraphics();
        StickerMainFragment main = (StickerMainFragment) activity.getHostedFragment();
        // Three pages means "Pick Your Own" plus one per catalog, in reply order.
        EditorHarness.idleUntil(() -> main.pagerAdapter.fragmentList.size() == 3);
        assertEquals("Pick Your Own", main.pagerAdapter.titleList.get(0));
        assertEquals("Party", main.pagerAdapter.titleList.get(1));

        // Page 2 is the Gold catalog; its image is marked free, yet the tap is expected to lock
        // it, so the catalog's flag decides.
        StickerListFragment pro = page(main, 2);
        pro.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditorHarness.idle();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnPurchase));
        ShadowDialog.getLatestDialog().dismiss();
        // 600 ms of looper time let work posted by the dismissal run before the pager moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        StickerListFragment free = page(main, 1);
        free.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditorHarness.idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Both image names in the reply are balloon.png, so this check does not show whether the
        // compressed or the original name is used.
        assertEquals(ApiEndpoints.RESOURCE_BASE_URL + "balloon.png", shadowOf(activity).getResultIntent().getStringExtra("img_path"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageChosenOnPickYourOwnIsCroppedAndReturned() throws Exception {
        EditorHarness.grant(Manifest.permission.CAMERA);
        // An empty catalog list leaves only the "Pick Your Own" page.
        StandInServer.get().reply("doLoginForGuest", 200, "{\"code\":200,\"data\":{\"session_token\":\"tok\"}}")
                .reply("getCatalogBySubCategoryId", 200, "{\"code\":200,\"data\":{\"category_list\":[]}}");
        // The screen asks for its catalogs twice and rebuilds its pages on each empty reply: the tap
        // waits until both replies are handled, as a user's tap would come after them.
        AtomicInteger finished = new AtomicInteger();
        // The AtomicInteger gives the lambda a counter it can change; only requests whose URL ends
        // in getCatalogBySubCategoryId are counted.
        RequestQueue.RequestFinishedListener<Object> counter = request -> {
            if (request.getUrl().endsWith("getCatalogBySubCategoryId")) {
                finished.incrementAndGet();
            }
        };
        RequestQueue queue = ActionRouter.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        queue.addRequestFinishedListener(counter);
        StickerActivityPortrait activity = openGraphics();
        StickerMainFragment main = (StickerMainFragment) activity.getHostedFragment();
        // Waits for both catalog replies, since each empty reply rebuilds the pages and could
        // replace the page that is about to be tapped.
        EditorHarness.idleUntil(() -> finished.get() == 2);
        // The request queue comes from a shared ActionRouter instance, so the listener is removed
        // before anything else uses it.
        queue.removeRequestFinishedListener(counter);
        assertEquals(1, main.pagerAdapter.fragmentList.size());
        main.pagerAdapter.fragmentList.get(0).getView().findViewById(R.id.btnAddToGallery).performClick();
        EditorHarness.idle();
        EditorHarness.chooseInDialog(1); // Choose Image
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = EditorHarness.png("photo.png", 60, 40);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the crop request has been recorded, as loading the picked file happens after
        // receiveResult returns.
        EditorHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        String cropped = UCrop.getOutput(EditorHarness.cropStarted(activity)).toString();
        EditorHarness.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(cropped, shadowOf(activity).getResultIntent().getStringExtra("img_path"));
        Bitmap image = BitmapFactory.decodeFile(cropped.substring(7));
        // 60 by 40 equals the source image, so the crop step is expected to keep the picked
        // image's full size.
        assertEquals(60, image.getWidth());
        assertEquals(40, image.getHeight());
    }
}
