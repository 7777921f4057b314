package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.invitationcardmaker.videomaker.R;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import testsupport.StandInServer;

/** Shared steps of the audio picker tests (tag audio): the editor's picker set-up, permissions, tiny audio. */
public final class AudioTestSupport {
    /**
     * Holds static steps only, so it is never instantiated.
     */
    private AudioTestSupport() {
    }

    /**
     * Grants the storage and microphone permissions and sets the picker's config as the editor's
     * openAudioPicker does (PRO locks on, purchase state from PremiumManager). Returns the list
     * the purchase-screen requests ("from" values) land in.
     */
    public static List<String> configureAsTheEditor() throws ReflectiveOperationException {
        // Dexter's pending request is cleared first (see grant), so the picker's permission check
        // runs fresh and finds all four granted.
        EditorHarness.grant(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
        // The callback below closes over this list, so requests made after this method returns
        // still land in it.
        List<String> purchaseScreens = new ArrayList<>();
        AppConfig config = AppConfig.getInstance();
        config.outputPath = "tok-audio";
        config.showHints = true;
        config.showWatermark = true;
        config.showTutorial = true;
        // This is read once here, so a purchase made later in the test does not change the
        // picker's config.
        config.isPremium = PremiumManager.getInstance().isPremium();
        config.audioSettings = new AdCallbacks() {
            @Override
            public void openInHouseAdsLibraryCallback() {
            }

            @Override
            public void openPurchaseScreenCallback(String from) {
                // Each request is appended in order, and repeats are kept, so a test can count
                // them.
                purchaseScreens.add(from);
            }
        };
        return purchaseScreens;
    }

    /** The picker on the given tab, as request 111 of the editor opens it. */
    public static ObAudioPickerMainActivity openPicker(int tab) {
        ObAudioPickerMainActivity picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class).setup().get();
        // Passing false switches the page without a scroll animation; idling then runs the page's
        // posted set-up before the picker is returned.
        picker.viewPager.setCurrentItem(tab, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return picker;
    }

    /** A tone of the given length made by Debian's ffmpeg (format from the extension, or forced). */
    public static File tone(File file, double seconds, String format) throws Exception {
        // The result of mkdirs is not checked: a folder that already exists is fine, and ffmpeg
        // fails on a missing one.
        file.getParentFile().mkdirs();
        // -y overwrites an earlier file of the same name. The lavfi sine source makes a 440 Hz
        // tone at 16 kHz; seconds 1.5 becomes "duration=1.5".
        List<String> cmd = new ArrayList<>(List.of("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=16000:duration=" + seconds));
        // With a null format, ffmpeg picks the container from the file's extension. A -f given
        // here applies to the output path added after it.
        if (format != null) {
            cmd.addAll(List.of("-f", format));
        }
        cmd.add(file.getPath());
        // inheritIO puts ffmpeg's errors in the test log; any exit code other than 0 fails the
        // test here.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    /**
     * The picker's result (44444) handed back to the editor over a 2 s background video that has no
     * sound (Add Music, Music Library), then Save (a free user keeps the watermark) and "Normal
     * Video": ffprobe's reading of the exported MP4.
     */
    public static double[] exportedWith(Intent pickerResult) throws Exception {
        MediaFixture.dropPlayer();
        // The length that the device's MediaMetadataRetriever reads of the handed-back file.
        File audio = new File(pickerResult.getStringExtra("TRIM_FILE_PATH"));
        // The probed length in seconds becomes whole milliseconds: 2.05 s gives "2050", and the
        // cast cuts off any rest.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(audio)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf((long) (MediaFixture.probe(audio)[0] * 1000)));
        File background = MediaFixture.video("bg.mp4", 2, 64, 128, false);
        EditorFragment editor = MediaFixture.openEditor("file://" + background.getPath());
        try {
            // Started screens are listed for the whole test: drop those of the steps before.
            while (shadowOf(editor.getActivity()).getNextStartedActivity() != null) {
            }
            editor.getView().findViewById(R.id.btnMusic).performClick();
            AlertDialog music = (AlertDialog) ShadowDialog.getLatestDialog();
            music.getListView().performItemClick(null, 0, 0);
            Intent picker = shadowOf(editor.getActivity()).getNextStartedActivity();
            shadowOf(editor.getActivity()).receiveResult(picker, 44444, pickerResult);
            MediaFixture.idle();
            editor.saveButton.performClick();
            // Only a free user's Save shows this dialog; its negative button keeps the watermark
            // and goes on.
            if (!PremiumManager.getInstance().isPremium()) {
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
            // Waits for a new list dialog, not the music one still recorded as shown.
            StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != music && ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            // peek only waits and leaves the screen pending; the get below then takes it.
            StandInServer.idleUntil(() -> shadowOf(editor.getActivity()).peekNextStartedActivity() != null);
            return MediaFixture.probe(new File(shadowOf(editor.getActivity()).getNextStartedActivity().getStringExtra("img_path")));
        } finally {
            // The player is released even when a step above throws.
            MediaFixture.releasePlayer();
        }
    }
}
