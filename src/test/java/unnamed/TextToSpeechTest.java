package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import com.invitationcardmaker.videomaker.R;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.Locale;

import testsupport.StandInServer;

/** J16: typed text is spoken to a file, converted to mp3 and handed back to the editor; TTS is PRO. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.get();
    }

    @Test
    public void typedTextIsSavedAsMp3AndReturnedToTheEditor() throws Exception {
        // TTS is PRO, so the user is marked as purchased; the last test covers a free user.
        PremiumManager.getInstance().setPurchased(true);
        AudioTestSupport.configureAsTheEditor();
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(4);
        ((TextToSpeechFragment) picker.pages[4]).getView().findViewById(R.id.createNewTTS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        // EXTRA_FRAGMENT_SIGNUP 4 picks the speech screen; later tests start it directly with the
        // same extra.
        assertEquals(4, started.intent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        ObBaseAudioActivity screen = Robolectric.buildActivity(ObBaseAudioActivity.class, started.intent).setup().get();
        TextToSpeechFragment2 speech = (TextToSpeechFragment2) screen.getHostedFragment();
        ((EditText) screen.findViewById(R.id.edittxt)).setText("Welcome to our wedding");
        screen.findViewById(R.id.btnAddSpeech).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // permissions granted: Dexter answers at once
        // "Do you want to save this speech?" - yes: the text is kept, it says so, and the speech is made.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Speech saved.", ((TextView) speech.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString());

        ShadowTextToSpeech engine = shadowOf(speech.tts);
        File wav = engine.getLastSynthesizeToFile();
        assertEquals("Welcome to our wedding", engine.getLastSynthesizeToFileText());
        // The wav is written into the folder set as AppConfig's output.
        assertEquals(new File(AppConfig.getInstance().output), wav.getParentFile());
        // The engine writes the speech and reports the utterance done.
        AudioTestSupport.tone(wav, 2, "wav");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(wav.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // onDone starts the conversion to mp3 and the return to the caller.
        engine.getUtteranceProgressListener().onDone("Welcome to our wedding");
        StandInServer.idleUntil(screen::isFinishing);

        // The editor reads the speech by result code 44444 and the TRIM_FILE_PATH extra.
        assertEquals(44444, shadowOf(screen).getResultCode());
        String mp3 = shadowOf(screen).getResultIntent().getStringExtra("TRIM_FILE_PATH");
        // The mp3 sits next to the wav, and only the extension changes.
        assertEquals(wav.getPath().replace(".wav", ".mp3"), mp3);
        assertTrue(new File(mp3).length() > 0);
        // Back in the editor, the speech is heard in the exported video.
        double[] video = AudioTestSupport.exportedWith(shadowOf(screen).getResultIntent());
        assertEquals(1, video[3], 0);
        // The exported video must be about 2 s long, within 0.3 s, which matches the speech.
        assertEquals(2, video[0], 0.3);
    }

    /** The engine has English, French and Hindi: the language picked by its name is the one spoken. */
    @Test
    public void theChosenLanguageIsUsed() throws Exception {
        PremiumManager.getInstance().setPurchased(true);
        // The device's engine has these languages with their countries: the shadow answers 1 (language
        // and country available) for a locale that differs only in its variant.
        for (Locale locale : new Locale[] {Locale.US, Locale.FRANCE, new Locale("hi", "IN")}) {
            ShadowTextToSpeech.addLanguageAvailability(new Locale(locale.getLanguage(), locale.getCountry(), "ENGINE"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObBaseAudioActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        ObBaseAudioActivity screen = Robolectric.buildActivity(ObBaseAudioActivity.class, intent).setup().get();
        TextToSpeechFragment2 speech = (TextToSpeechFragment2) screen.getHostedFragment();
        // The engine's init callback is fired by hand with SUCCESS before the test waits for the
        // language spinner.
        shadowOf(speech.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        StandInServer.idleUntil(() -> speech.spinnerLanguage.getCount() > 0);

        // The spinner lists the names sorted; the engine's own list is in the platform's order.
        for (int i = 0; i < speech.spinnerLanguage.getCount(); i++) {
            speech.spinnerLanguage.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Each spinner entry must select the locale whose display name it shows, even though
            // the spinner is sorted and the engine's list is not.
            assertEquals(speech.spinnerLanguage.getItemAtPosition(i), shadowOf(speech.tts).getCurrentLanguage().getDisplayName());
        }
    }

    @Test
    public void counterFollowsDeletingTheLastCharacter() throws Exception {
        PremiumManager.getInstance().setPurchased(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObBaseAudioActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        ObBaseAudioActivity screen = Robolectric.buildActivity(ObBaseAudioActivity.class, intent).setup().get();
        EditText text = screen.findViewById(R.id.edittxt);
        text.setText("Hello");
        // Deleting a character must update the counter just as typing does: 5 characters minus 1
        // is 4 of 4000.
        text.getText().delete(4, 5);
        assertEquals("4/4000", ((TextView) screen.findViewById(R.id.Counter)).getText().toString());
    }

    @Test
    public void textToSpeechIsLockedForAFreeUser() throws Exception {
        List<String> purchaseScreens = AudioTestSupport.configureAsTheEditor();
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(4);
        ((TextToSpeechFragment) picker.pages[4]).getView().findViewById(R.id.createNewTTS).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A free user gets exactly one purchase screen, tagged "tts", and no speech screen opens.
        assertEquals(List.of("tts"), purchaseScreens);
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
