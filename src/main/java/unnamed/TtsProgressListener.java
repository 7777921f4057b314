/*
 * Reacts to text-to-speech events for a fragment that writes speech to a file. When an utterance
 * finishes, it reads the saved file's duration and converts the file to MP3 at outputFilepath.
 * Clips shorter than one second get an error posted to the UI thread instead, and so do synthesis
 * errors. UI work is posted only while the activity is alive and the fragment added.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.util.Objects;

public final class TtsProgressListener extends UtteranceProgressListener {

    public final TextToSpeechFragment2 owner;

    public TtsProgressListener(TextToSpeechFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDone(String s) {
        DebugLog.trace();
        File file = new File(owner.destFileName);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getAbsolutePath());
        // Quote characters are stripped before the millisecond duration is parsed; non-numeric
        // text throws NumberFormatException.
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).replace("\"", ""));

        File sourceFile = new File(owner.destFileName);

        // 1000 ms is the cut-off: 999 ms shows the error, while 1000 ms converts.
        if (duration >= 1000) {
            TextToSpeechFragment2.convertWavToMp3(owner, sourceFile, owner.outputFilepath, duration);
        } else {
            if (!AppUtils.isActivityAlive(owner.baseActivity) || !owner.isAdded()) {
                return;
            }
            owner.baseActivity.runOnUiThread(new SaveAudioErrorRunnable(this, 0));
        }
    }

    @Override
    public void onError(String s) {
        DebugLog.trace();
        if (AppUtils.isActivityAlive(owner.baseActivity) && owner.isAdded()) {
            owner.baseActivity.runOnUiThread(new SaveAudioErrorRunnable(this, 1));
        }
    }

    @Override
    public void onStart(String s) {
        DebugLog.trace();
        if (owner.tts != null) {
            // Throws NullPointerException when the utterance id is null while a TTS engine is set;
            // the id is not otherwise used.
            Objects.requireNonNull(s);
        }

    }
}
