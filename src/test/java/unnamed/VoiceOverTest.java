/*
 * Robolectric tests for the Recording tab of the audio picker, page 3. A PRO user presses record
 * and the shadow recorder enters its recording state. The test then writes a two-second tone where
 * the recorder would have saved, advances the clock and stops the recording. It confirms the take
 * in the preview dialog, after which one mp3 row must be listed and must be heard in an exported
 * video. A free user is sent to the "record_audio" purchase screen and the record panel never
 * opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.time.Duration;
import java.util.List;

import testsupport.StandInServer;

/** J15: a voice-over recorded in the picker's Recording tab is saved as mp3 and listed; the tab is PRO. */
@RunWith(RobolectricTestRunner.class)
public class VoiceOverTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.get();
    }

    /**
     * Waits until the picker's fragment manager holds a fragment of the type, then returns the
     * first one. It throws AssertionError if none is there after the wait.
     */
    private static <T> T shown(ObAudioPickerMainActivity picker, Class<T> type) {
        StandInServer.idleUntil(() -> picker.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError();
    }

    @Test
    public void aRecordingIsConvertedToMp3AndListedInTheRecordingTab() throws Exception {
        PremiumManager.getInstance().setPurchased(true);
        AudioTestSupport.configureAsTheEditor();
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(3);
        RecordingFragment recordings = (RecordingFragment) picker.pages[3];
        recordings.getView().findViewById(R.id.createNewTTS).performClick();
        RecordTrimFragment panel = shown(picker, RecordTrimFragment.class);

        panel.recordButton.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(panel.mediaRecorder).getState());
        // What the microphone would have written: two seconds of sound at the recorder's path.
        AudioTestSupport.tone(new File(shadowOf(panel.mediaRecorder).getOutputPath()), 2, "wav");
        // Moves the main looper's clock 2.1 s ahead, just past the two-second tone, so the timed
        // work the panel posted while recording runs before the stop click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        panel.recordButton.performClick();

        MusicPreviewDialog preview = shown(picker, MusicPreviewDialog.class);
        preview.getDialog().findViewById(R.id.btnAddMusic).performClick();
        // The mp3 conversion and the list refresh finish later, so the test waits until exactly
        // one item is listed.
        StandInServer.idleUntil(() -> recordings.items.size() == 1);

        Analytics2 row = (Analytics2) recordings.items.get(0);
        // The path is the failure message, so a failed check shows which file was found.
        assertTrue(row.getData(), row.getData().endsWith(".mp3") && new File(row.getData()).length() > 0);
        assertEquals(1, recordings.recyclerView.getAdapter().getItemCount());
        // The recording, chosen whole, is handed back to the editor and heard in the exported video.
        double[] video = AudioTestSupport.exportedWith(new Intent().putExtra("TRIM_FILE_PATH", row.getData()));
        // Index 0 of the exported video is compared with the tone's 2 s, within 0.3 s.
        assertEquals(1, video[3], 0);
        assertEquals(2, video[0], 0.3);
    }

    @Test
    public void recordingIsLockedForAFreeUser() throws Exception {
        List<String> purchaseScreens = AudioTestSupport.configureAsTheEditor();
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(3);
        ((RecordingFragment) picker.pages[3]).getView().findViewById(R.id.createNewTTS).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("record_audio"), purchaseScreens);
        // The only purchase screen is "record_audio", and no RecordTrimFragment was ever attached.
        assertTrue(picker.getSupportFragmentManager().getFragments().stream().noneMatch(RecordTrimFragment.class::isInstance));
    }
}
