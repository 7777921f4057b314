/*
 * Loads images from the device MediaStore for a photo picker, either all of them or one album's
 * bucket, and feeds the cursor to the picker's adapter, showing the activity's empty view when
 * nothing came back. The fields are set from outside and read on each callback; a null adapter or
 * manager is skipped. expandItems turns the adapter's selection into a flat path list.
 */
package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.obgallarylib.model.Album;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoLoaderCallbacks implements LoaderManager.LoaderCallbacks
{
    public AdLoader2 manager;
    public Activity activity;
    public LoaderManager loaderManager;
    public PhotoPickerAdapter adapter;
    
    /**
     * Repeats each selected path by its count: a photo picked with count 3 appears three times; a
     * count of 0 or less adds nothing.
     */
    public final ArrayList expandItems() {
        final PhotoPickerAdapter adapter = this.adapter;
        adapter.getClass();
        final ArrayList list = new ArrayList();
        final Iterator iterator = adapter.selectedPhotos.iterator();
        while (iterator.hasNext()) {
            final SelectedPhoto albumItem = (SelectedPhoto)iterator.next();
            int i = albumItem.count;

            while (i > 0) {
                list.add(albumItem.path);
                --i;
            }
        }
        return list;
    }
    
    public final Loader onCreateLoader(final int n, final Bundle bundle) {
        // The bundle must not be null; without an ARGS_ALBUM album no loader is made.
        final Album album = (Album)bundle.getParcelable("ARGS_ALBUM");
        if (album == null) {
            return null;
        }
        final Activity activity = this.activity;
        final String[] media_PROJECTION = MediaCursorLoader.PROJECTION;
        final String name = album.album;
        // INVALID_ID means no album filter. Both queries keep rows with a positive or unknown size
        // and sort newest taken first.
        if (Album.INVALID_ID.equals(name)) {
            return new MediaCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media_PROJECTION, "_size > ? or _size is null", new String[] { "0" }, "datetaken DESC");
        }
        return new MediaCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media_PROJECTION, "bucket_id = ? and (_size > ? or _size is null)", new String[] { name, "0" }, "datetaken DESC");
    }
    
    public final void onLoadFinished(final Loader loader, final Object o) {
        final Cursor cursor = (Cursor)o;
        final PhotoPickerAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.swapCursor(cursor);
            final AdLoader2 manager = this.manager;
            if (manager != null) {
                final int itemCount = this.adapter.getItemCount();
                // manager.target must be the PhotoPickerActivity; 8 is View.GONE and 0
                // View.VISIBLE.
                final View emptyView = ((PhotoPickerActivity)manager.target).emptyView;
                if (emptyView != null) {
                    if (itemCount > 0) {
                        emptyView.setVisibility(8);
                    }
                    else {
                        emptyView.setVisibility(0);
                    }
                }
            }
        }
    }
    
    public final void onLoaderReset(final Loader loader) {
        final PhotoPickerAdapter adapter = this.adapter;
        if (adapter != null) {
            // Passing null drops the old cursor so the adapter stops reading it.
            adapter.swapCursor(null);
        }
    }
}
