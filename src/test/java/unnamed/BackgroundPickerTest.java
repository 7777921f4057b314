package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.utils.AMPFileProvider;
import com.ui.activity.PreviewActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import testsupport.StandInServer;

/** J5: change the design's background to a catalog video (tabs, list, preview, download, result). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPickerTest {
    /**
     * Two catalogs, one of them featured. Only the non-featured one, id 7, becomes a tab next to
     * Pick Your Own, which is why the waits below expect two pages.
     */
    static final String CATALOGS = "{\"data\":{\"category_list\":[{\"catalog_id\":7,\"name\":\"Floral\",\"is_free\":1,"
            + "\"is_featured\":0},{\"catalog_id\":8,\"name\":\"Featured\",\"is_free\":1,\"is_featured\":1}]}}";

    static String videos(StandInServer server) {
        return "{\"data\":{\"image_list\":[{\"img_id\":31,\"webp_thumbnail\":\"\",\"is_free\":1,\"width\":1080,\"height\":1920,"
                + "\"video_file\":\"" + System.getProperty("content_base_url") + "video/bg31.mp4\"}]}}";
    }

    static BackgroundActivityPortrait openScreen() {
        // The screen reads its orientation and ratio from a bundle nested under the extra
        // "bundle". The 1080 by 1920 ratio matches the listed video's size.
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        bundle.putFloat("image_ratio_width", 1080f);
        bundle.putFloat("image_ratio_height", 1920f);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundActivityPortrait.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(BackgroundActivityPortrait.class, intent).setup().get();
    }

    /** The catalog tab's list once its first card is on screen. */
    static BackgroundListFragment catalogPage(BackgroundOptionsFragment options) {
        // The pager gains its second page only after the catalog reply arrives.
        StandInServer.idleUntil(() -> options.pagerAdapter.getCount() == 2);
        options.viewPager.setCurrentItem(1);
        BackgroundListFragment list = (BackgroundListFragment) options.pagerAdapter.getItem(1);
        // The RecyclerView is null until the page's view exists, so it is checked before asking
        // for the first row.
        StandInServer.idleUntil(() -> list.recyclerView != null && list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void catalogVideoIsPreviewedDownloadedAndReturned() throws Exception {
        StandInServer server = StandInServer.get()
                .reply("doLoginForGuest", 200, "{\"data\":{\"session_token\":\"tok\"}}")
                .reply("getCatalogBySubCategoryId", 200, CATALOGS);
        // videos runs after get(), once content_base_url points at this server, so the listed URL
        // reaches it.
        server.reply("getBkgVideosByCatalogId", 200, videos(server)).reply("bg31.mp4", 200, "video-bytes");
        BackgroundActivityPortrait screen = openScreen();
        BackgroundOptionsFragment options = (BackgroundOptionsFragment) screen.getHostedFragment();
        BackgroundListFragment list = catalogPage(options);

        // Tabs: "Pick Your Own" and the one catalog that is not featured; its list asked for catalog 7.
        assertEquals(2, options.tabLayout.getTabCount());
        assertEquals("Floral", options.tabLayout.getTabAt(1).getText().toString());
        List<StandInServer.Call> calls = server.calls("getBkgVideosByCatalogId");
        // The list request names catalog 7 in its body and carries the guest login's token.
        assertTrue(calls.get(0).body().contains("\"catalog_id\":7"));
        assertEquals("Bearer tok", calls.get(0).authorization());

        // A free user taps the card; no interstitial is loaded, so the preview opens (3112).
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bgCardView).performClick();
        // The preview is not started during the click, so the looper runs until it is recorded.
        StandInServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult preview = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3112, preview.requestCode);
        assertEquals(PreviewActivity.class.getName(), preview.intent.getComponent().getClassName());

        // "Use" downloads the video into the app's folder and returns its path.
        PreviewActivity previewScreen = Robolectric.buildActivity(PreviewActivity.class, preview.intent).setup().get();
        previewScreen.findViewById(R.id.btnUse).performClick();
        StandInServer.idleUntil(previewScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(previewScreen).getResultCode());
        String path = shadowOf(previewScreen).getResultIntent().getStringExtra("img_path");
        assertTrue(path.endsWith("bg31.mp4") && new File(path).length() == "video-bytes".length());

        // The background screen hands it back to the editor that asked.
        shadowOf(screen).receiveResult(preview.intent, Activity.RESULT_OK, shadowOf(previewScreen).getResultIntent());
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("file://" + path, shadowOf(screen).getResultIntent().getStringExtra("img_path"));

        // The editor plays it as the local file (its length as the device reads it).
        MediaFixture.dropPlayer();
        EditorFragment editor = MediaFixture.openEditor();
        // Robolectric's MediaMetadataRetriever has no length for this file, so 1000 ms is
        // registered for its URI before the editor reads it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(new File(path))),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // openBackgroundEditor starts the background screen for result. Feeding that screen's
        // result back must load the file into the shared player.
        editor.openBackgroundEditor();
        shadowOf(editor.getActivity()).receiveResult(shadowOf(editor.getActivity()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("file://" + path, PlayerManager.getInstance().player.getCurrentMediaItem().localConfiguration.uri.toString());
        MediaFixture.releasePlayer();
    }

    @Test
    public void expiredTokenOnTheListIsReplacedAndTheListRetried() throws Exception {
        // An old token is stored so the first list call carries it. The 401 reply's cause then
        // supplies the new one.
        PremiumManager.getInstance().setSessionToken("tok-old");
        String expired = "{\"code\":401,\"message\":\"Token Expired.\",\"cause\":\"tok-new\"}";
        // Twice: Volley itself retries a 401 once with the same request before the app hears it.
        StandInServer server = StandInServer.get().reply("getCatalogBySubCategoryId", 200, CATALOGS)
                .reply("getBkgVideosByCatalogId", 401, expired).reply("getBkgVideosByCatalogId", 401, expired);
        // The two queued 401 replies are polled one after the other. After that this 200 reply is
        // alone in the queue and repeats.
        server.reply("getBkgVideosByCatalogId", 200, videos(server));
        BackgroundListFragment list = catalogPage((BackgroundOptionsFragment) openScreen().getHostedFragment());

        List<StandInServer.Call> calls = server.calls("getBkgVideosByCatalogId");
        assertEquals("Bearer tok-old", calls.get(0).authorization());
        // The first call used the old token and the last used the new one. The new token is saved,
        // and with no guest login it can only have come from the 401 cause.
        assertEquals("Bearer tok-new", calls.get(calls.size() - 1).authorization());
        assertEquals("tok-new", PremiumManager.getInstance().getSessionToken());
        assertEquals(1, list.items.size());
        assertTrue(server.calls("doLoginForGuest").isEmpty());
    }

    /** The background screen with its "Pick Your Own" page's button tapped. */
    static BackgroundActivityPortrait tapOnPickYourOwn(int button) throws Exception {
        // The guest login and catalog replies are queued so the pager can reach two pages.
        StandInServer.get().reply("doLoginForGuest", 200, "{\"data\":{\"session_token\":\"tok\"}}").reply("getCatalogBySubCategoryId", 200, CATALOGS);
        BackgroundActivityPortrait screen = openScreen();
        BackgroundOptionsFragment options = (BackgroundOptionsFragment) screen.getHostedFragment();
        StandInServer.idleUntil(() -> options.pagerAdapter.getCount() == 2);
        ((BackgroundPickYourOwnFragment) options.pagerAdapter.getItem(0)).getView().findViewById(button).performClick();
        // The tapped button starts its picker for result, which the caller takes from the shadow.
        StandInServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return screen;
    }

    @Test
    public void aVideoChosenFromTheDeviceIsReturned() throws Exception {
        BackgroundActivityPortrait screen = tapOnPickYourOwn(R.id.btnChooseVideo);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The video button asks the system for any video content.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());

        File video = MediaFixture.video("beach.mp4", 2, 64, 96, false);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // A short video needs no trim: it goes back to the editor that asked.
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("file://" + video.getPath(), shadowOf(screen).getResultIntent().getStringExtra("img_path"));
    }

    @Test
    public void aCapturedVideoIsReturned() throws Exception {
        // The camera permission is granted and the device reports a camera before the capture
        // button is tapped.
        EditorHarness.grant(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        BackgroundActivityPortrait screen = tapOnPickYourOwn(R.id.btnCaptureVideo);
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());

        // The camera records into the file the picker's provider hands it.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Robolectric does not create the picker's file provider, so it is built for the output
        // URI's authority before that URI is opened for writing.
        Robolectric.buildContentProvider(AMPFileProvider.class)
                .create(RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(output.getAuthority(), 0));
        File video = MediaFixture.video("recorded.mp4", 2, 64, 96, false);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            Files.copy(video.toPath(), out);
        }
        // The capture result carries no data; the recording is only in the output file that was
        // handed to the camera.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
        StandInServer.idleUntil(screen::isFinishing);
        String path = shadowOf(screen).getResultIntent().getStringExtra("img_path");
        assertTrue(path, path.endsWith(".mp4") && new File(path.substring(7)).length() == video.length());
    }
}
