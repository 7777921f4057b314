package unnamed;

import android.content.DialogInterface;

/**
 * Choice of the editor's "Add Music" list (kind 0): item 0 opens the music library with the
 * current track, item 1 removes the music and mutes it.
 */
public final class EditorListCallbacks implements ChoiceListener {
    public final EditorFragment fragment;
    public final int kind;

    public EditorListCallbacks(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int which) {
        if (kind != 0) {
            return;
        }
        if (which == 0) {
            fragment.openAudioPicker(fragment.audioUrl);
        } else if (which == 1) {
            fragment.edited = true;
            fragment.stopAudio(false);
        }
    }
}
