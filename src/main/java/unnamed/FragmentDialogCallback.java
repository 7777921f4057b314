/*
 * Only the positive button of kind 1 opens the system app-details screen, and only while the
 * activity is alive and the fragment is attached. Any button then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Buttons of the editor's permission dialog (kind 1): the positive one opens the app's settings. */
public final class FragmentDialogCallback implements ChoiceListener {
    public final EditorFragment fragment;
    public final int kind;

    public FragmentDialogCallback(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int which) {
        // Fragment.startActivity throws when the fragment is not attached, so isAdded is checked
        // first.
        if (kind == 1 && which == DialogInterface.BUTTON_POSITIVE
                && ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            // The resulting "package:" URI tells the settings screen which app's details to show.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.activity.getPackageName(), null));
            fragment.startActivity(intent);
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
