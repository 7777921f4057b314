/*
 * On each ExoPlayer error for the editor, restarts playback of the tag on the editor's player view
 * and counts the attempt in errorCount. Once the count exceeds 10, it shows a processing error,
 * records the error with Crashlytics and resets the count.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PlayerEventForwarder3 implements Player.Listener {
    public final String tag;
    public final EditorFragment editor;

    public PlayerEventForwarder3(EditorFragment editor, String tag) {
        this.editor = editor;
        this.tag = tag;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // After too many failures report the error, otherwise retry playback
        if (editor.errorCount > 10) {
            EditorFragment.showProcessingError(editor);
            String msg = DebugLog.formatError("NEWEditorFragment", error, tag);
            StringUtils.recordException(msg, FirebaseCrashlytics.getInstance());
            // Starting from 0, eleven retries (counts 0 through 10) come before the twelfth error
            // is reported. The reset lets the cycle begin again.
            editor.errorCount = 0;
        } else {
            PlayerManager.getInstance().play(editor.playerView, false, 0,
                    tag, null, 2, true);
            editor.errorCount++;
        }
    }
}
