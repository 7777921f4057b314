/*
 * Routes image-picker and layer-list callbacks into EditorFragment. UI work triggered by a result
 * or a picked image is posted with runOnUiThread, and only while the activity is alive and the
 * fragment is added. Layer drags and moves act on the fragment's itemTouchHelper and stickerView
 * and refresh the sticker menu.
 */
package unnamed;

import android.content.DialogInterface;

import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.sticker.StickerView;

import java.util.List;

/**
 * Receives image-picker events for EditorFragment: dialog button clicks, a boolean result and
 * the picked images.
 */
public final class PickImageCallback implements ImagePickerCallback, ResultListener, ChoiceListener, LayerListListener {
    public final EditorFragment fragment;

    public PickImageCallback(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        EditorFragment fragment = this.fragment;
        // -1 is DialogInterface.BUTTON_POSITIVE, so the positive button closes the activity and
        // every other button switches the fragment to software rendering instead.
        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded() && i == -1) {
            fragment.activity.finish();
        }
        if (i != -1) {
            fragment.setSoftwareRendering(true);
        }
    }

    @Override
    public void onResult(Object obj) {
        EditorFragment fragment = this.fragment;
        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            fragment.activity.runOnUiThread(new DelayedRunnable(fragment, 3));
        }
    }

    @Override
    public void onImagesChosen(final List<ChosenImage> list) {
        try {
            // An empty selection reports the failed-to-pick message through loadPreviewImage;
            // otherwise only the first chosen image is used.
            if (list.size() == 0) {
                EditorFragment fragment = this.fragment;
                fragment.loadPreviewImage(fragment.getString(R.string.err_failed_to_pick_img));
                return;
            }
            final ChosenImage chosenImage = list.get(0);
            EditorFragment fragment2 = this.fragment;
            if (ShareUtils.isContextAlive(fragment2.activity) && fragment2.isAdded()) {
                fragment2.activity.runOnUiThread(new TaskRunnable(18, this, chosenImage));
            }
        } catch (Throwable th2) {
            // Any throwable raised while handling the choice is printed here and does not reach
            // the picker.
            th2.printStackTrace();
        }
        
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Dragging starts only when the fragment has an itemTouchHelper set.
        if (fragment.itemTouchHelper != null) {
            fragment.itemTouchHelper.startDrag(holder);
        }
    }

    /** Rows run top layer first, the sticker view bottom first, so both indices are mirrored. */
    @Override
    public void onLayerMoved(int from, int to) {
        StickerView view = fragment.stickerView;
        if (view != null) {
            // Example: with 5 stickers, last is 4, so moving row 0 to row 1 swaps layers 4 and 3.
            int last = view.getStickerCount() - 1;
            view.swapLayers(last - from, last - to);
            fragment.showStickerMenu(7, view.getCurrentSticker());
        }
    }

    @Override
    public void onLayerChanged(Sticker sticker) {
        if (fragment.stickerView != null) {
            fragment.stickerView.invalidate();
        }
        fragment.showStickerMenu(7, sticker);
    }
}
