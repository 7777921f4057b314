package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of an editor alert; kind 13 is the "can't crop" alert, whose OK resumes the playback
 * paused before it was shown.
 */
public final class FragmentActionCallback implements ChoiceListener {
    public final EditorFragment fragment;
    public final int kind;

    public FragmentActionCallback(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int which) {
        // A null dialog is tolerated; the dialog closes before playback is toggled.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // Any button of kind 13 toggles playback, not only OK.
        if (kind == 13) {
            fragment.togglePlayback();
        }
    }
}
