package unnamed;

import android.content.DialogInterface;

import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

/**
 * Receives image-picker events for EditorFragment: dialog button clicks, a boolean result and
 * the picked images.
 */
public final class PickImageCallback implements MessageListener, ResultListener, ChoiceListener {
    public final EditorFragment fragment;

    public PickImageCallback(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        EditorFragment fragment = this.fragment;
        // -1 is DialogInterface.BUTTON_POSITIVE. Only that button finishes the activity, and only
        // while the activity is alive and the fragment is added.
        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded() && i == -1) {
            fragment.activity.finish();
        }
        // Any other button turns hardware layers back on, whether or not the fragment is still
        // attached.
        if (i != -1) {
            fragment.setSoftwareRendering(true);
        }
    }

    @Override
    public void onBooleanResult(Object obj) {
        EditorFragment fragment = this.fragment;
        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            fragment.activity.runOnUiThread(new DelayedRunnable(fragment, 3));
        }
    }

    @Override
    public void onImagesPicked(final List list) {
        // Any Throwable here is printed and swallowed, including a ClassCastException from an
        // element that is not a ChosenImage.
        try {
            list.size();
            // An empty result shows the pick-failed message instead of indexing into the list.
            // Otherwise only the first picked image is used.
            if (list.size() == 0) {
                EditorFragment fragment = this.fragment;
                fragment.loadPreviewImage(fragment.getString(R.string.err_failed_to_pick_img));
                return;
            }
            final ChosenImage chosenImage = (ChosenImage) list.get(0);
            EditorFragment fragment2 = this.fragment;
            if (ShareUtils.isContextAlive(fragment2.activity) && fragment2.isAdded()) {
                fragment2.activity.runOnUiThread(new TaskRunnable(18, this, chosenImage));
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        
    }
}
