/*
 * Click listener for one photo cell in the picker adapter. Each click toggles the given photo on
 * the holder's cell.
 */
package unnamed;

import android.view.View;

import com.ui.obgallarylib.model.Photo;

public final class PhotoClickListener implements View.OnClickListener {

    public final PhotoPickerAdapter adapter;
    public final PhotoViewHolder holder;
    public final Photo photo;
    public final int mode;

    public PhotoClickListener(PhotoPickerAdapter adapter, PhotoViewHolder holder, Photo photo, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run the same toggle call, so the mode value does not change
        // what a click does.
        switch (mode) {
            case 0: {
                PhotoPickerAdapter.togglePhoto(adapter, holder.cell, photo);
                return;
            }
            default: {
                PhotoPickerAdapter.togglePhoto(adapter, holder.cell, photo);
                return;
            }
        }
    }
}
