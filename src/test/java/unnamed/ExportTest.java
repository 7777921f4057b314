package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.ShareImgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotification;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import testsupport.StandInServer;

/** J18: export the design over its background video and share the file. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Before
    public void dropOldPlayer() {
        // The shared player survives between tests; see MediaFixture.dropPlayer.
        MediaFixture.dropPlayer();
    }

    @After
    public void releasePlayer() {
        MediaFixture.releasePlayer();
    }

    /** The export options as the save step leaves the editor (local background video, overlay PNG); picks one. */
    static Intent export(int option) throws Exception {
        EditorFragment editor = MediaFixture.openEditor();
        // A 1 s, 64 x 128 background video with no audio.
        File background = MediaFixture.video("bg.mp4", 1, 64, 128, false);
        File overlay = new File(background.getParent(), "overlay.png");
        // The overlay has the same 1:2 shape as the background and the 100 x 200 design. It is
        // half-transparent red, so both layers count in the result.
        Bitmap frame = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.argb(128, 255, 0, 0));
        try (FileOutputStream out = new FileOutputStream(overlay)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // showExportOptions takes only the overlay path; the background video path goes in
        // fontName.
        editor.fontName = background.getPath();
        editor.showExportOptions(overlay.getPath());
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The option positions, as the tests below use them: 0 "Normal Video", 1 "HD Video", 2
        // "Normal GIF".
        assertEquals(4, options.getListView().getCount());
        options.getListView().performItemClick(null, option, option);
        // The export runs off the main thread; it is done once it starts the share screen.
        StandInServer.idleUntil(() -> shadowOf(editor.getActivity()).peekNextStartedActivity() != null);
        // The export ran behind its progress dialog, which reached 100%.
        assertEquals("100%", editor.progressText.getText().toString());
        // This call also removes the intent from the started queue.
        return shadowOf(editor.getActivity()).getNextStartedActivity();
    }

    /** The job from the editor: Save over a background video writes the overlay and offers the export. */
    @Test
    public void saveOverABackgroundVideoOffersTheExport() throws Exception {
        File background = MediaFixture.video("bg.mp4", 1, 64, 128, false);
        EditorFragment editor = MediaFixture.openEditor("file://" + background.getPath());
        editor.saveButton.performClick();
        // Save first asks with an alert; its negative button leads on to the export options.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The first alert has no list, so the wait is for an AlertDialog that has one.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        // audioFileName holds the URI of the written overlay, which must not be empty.
        assertTrue(new File(Uri.parse(editor.audioFileName).getPath()).length() > 0);
        // Over the video the overlay has no background or frame picture (no grey placeholder square).
        assertNull(editor.backgroundImageView.getDrawable());
        assertNull(editor.frameImage.getDrawable());
    }

    /** The job: "Normal Video" renders the overlay on the background at 720 px and opens the share screen. */
    @Test
    public void normalVideoExportOpensTheShareScreen() throws Exception {
        Intent share = export(0);
        assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("img_path").endsWith(".mp4"));
        double[] video = MediaFixture.probe(new File(share.getStringExtra("img_path")));
        // probe gives {seconds, width, height, audio streams}. The 1:2 background rendered at 720
        // px high comes out 360 x 720.
        assertEquals(360, video[1], 0);
        assertEquals(720, video[2], 0);
        // The export keeps the 1 s length of the background, within 0.3 s.
        assertEquals(1, video[0], 0.3);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ShadowNotification ready = shadowOf(shadowOf(notifications).getAllNotifications().get(0));
        assertEquals("Your video is ready!", ready.getContentTitle().toString());
    }

    /** "Normal GIF" writes an animated GIF of the same size. */
    @Test
    public void normalGifExportIsAGif() throws Exception {
        Intent share = export(2);
        File gif = new File(share.getStringExtra("img_path"));
        assertTrue(gif.getName().endsWith(".gif"));
        byte[] head = new byte[6];
        try (FileInputStream in = new FileInputStream(gif)) {
            // Every GIF89a file starts with these six ASCII bytes.
            assertEquals(6, in.read(head));
        }
        assertEquals("GIF89a", new String(head, StandardCharsets.US_ASCII));
        // The GIF is as wide as the video export: 360 px.
        assertEquals(360, MediaFixture.probe(gif)[1], 0);
    }

    /** HD is PRO: a free user choosing "HD Video" gets the PRO screen and no export runs. */
    @Test
    public void hdExportAsksFreeUserToGoPro() throws Exception {
        EditorFragment editor = MediaFixture.openEditor();
        // No overlay file is written here; choosing the PRO option must stop before any export.
        editor.showExportOptions(new File(editor.getActivity().getFilesDir(), "overlay.png").getPath());
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 1, 1);
        MediaFixture.idle();
        Intent next = shadowOf(editor.getActivity()).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        // fontFamilies stays null when no export has run.
        assertNull(editor.fontFamilies);
    }

    /**
     * "More" shares the file through the app's FileProvider by the chooser; an app that is not
     * installed (WhatsApp here) gets "no app found" and nothing starts.
     */
    @Test
    public void shareSendsTheFileThroughTheChooser() throws Exception {
        // FileProvider keeps its roots in a static cache, and each Robolectric test has another data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection is needed. A cached root would point into an earlier
        // test's data folder, and getUriForFile throws for files outside its roots.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ComponentName other = new ComponentName("com.other.app", "com.other.app.ShareActivity");
        // Another app that takes ACTION_SEND for images, so the chooser has a target while the app
        // on the first button stays missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(other).exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(other, filter);
        // The file is named export.mp4 so the shared URI's path can be checked by its end.
        File video = MediaFixture.video("export.mp4", 0.4, 32, 32, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImgActivity.class).putExtra("img_path", video.getPath());
        ShareImgActivity screen = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();

        screen.findViewById(R.id.btnWhatsApp).performClick();
        MediaFixture.idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.err_no_app_found), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btnShareMore).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus ".provider"; it must match the FileProvider
        // declared for the app.
        assertEquals("com.invitationcardmaker.videomaker.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("export.mp4"));
    }
}
