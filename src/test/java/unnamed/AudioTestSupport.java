package unnamed;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the audio picker tests (tag audio): the editor's picker set-up, permissions, tiny audio. */
public final class AudioTestSupport {
    private AudioTestSupport() {
    }

    /**
     * Grants the storage and microphone permissions and sets the picker's config as the editor's
     * openAudioPicker does (PRO locks on, purchase state from PremiumManager). Returns the list
     * the purchase-screen requests ("from" values) land in.
     */
    public static List<String> configureAsTheEditor() throws ReflectiveOperationException {
        EditorHarness.grant(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
        List<String> purchaseScreens = new ArrayList<>();
        AppConfig config = AppConfig.getInstance();
        config.outputPath = "tok-audio";
        config.showHints = true;
        config.showWatermark = true;
        config.showTutorial = true;
        config.isPremium = PremiumManager.getInstance().isPremium();
        config.audioSettings = new AdCallbacks() {
            @Override
            public void openInHouseAdsLibraryCallback() {
            }

            @Override
            public void openPurchaseScreenCallback(String from) {
                purchaseScreens.add(from);
            }
        };
        return purchaseScreens;
    }

    /** The picker on the given tab, as request 111 of the editor opens it. */
    public static ObAudioPickerMainActivity openPicker(int tab) {
        ObAudioPickerMainActivity picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class).setup().get();
        picker.viewPager.setCurrentItem(tab, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return picker;
    }

    /** A tone of the given length made by Debian's ffmpeg (format from the extension, or forced). */
    public static File tone(File file, double seconds, String format) throws Exception {
        file.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(List.of("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=16000:duration=" + seconds));
        if (format != null) {
            cmd.addAll(List.of("-f", format));
        }
        cmd.add(file.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }
}
