/*
 * Shows cursor rows as a square photo grid and lets the user pick photos, counting repeat picks of
 * the same path. Data comes only through swapCursor, which sets dataValid and the cached _id
 * column; the count, id and bind methods all depend on that state. onBindViewHolder wires each
 * cell's taps to togglePhoto and redraws its badge from selectedPhotos. togglePhoto blocks picks
 * once the summed counts reach maxSelectable. After each accepted pick it writes the photo into
 * the first unmodified sticker of the hosting PhotoPickerActivity and reapplies that activity's
 * JSON.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.invitationcardmaker.videomaker.R;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.obgallarylib.model.Photo;
import com.ui.obgallarylib.widget.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case picks are only recorded. When set, its target is treated as the
     * hosting PhotoPickerActivity.
     */
    public AdLoader2 listener;
    /**
     * In onBindViewHolder, mode 1 also makes the checkbox view toggle the photo, mode 2 hides it,
     * and any other value leaves it unchanged.
     */
    public final int pickMode;
    // Grid size
    public final int itemSize;
    // Selected photos
    public final ArrayList selectedPhotos;
    public final LayoutInflater inflater;
    public final ImageLoader2 imageLoader;

    // Cursor
    public Cursor cursor = null;
    public int idColumnIndex;
    /**
     * Gates getItemCount, getItemId and onBindViewHolder. It is true only after swapCursor has
     * installed a non-null cursor.
     */
    public boolean dataValid = false;
    public final CursorContentObserver mContentObserver;
    public final CursorDataSetObserver mDataSetObserver;
    /**
     * The cap applies to the sum of all counts, so picking one photo twice uses two slots.
     */
    public int maxSelectable;
    public final Context context;
    public final Context appContext;

    /**
     * Count 0 returns the cell to its plain state. Any other count shows the number, darkens the
     * photo with a multiply tint and shows the minus button.
     */
    public static void setBadgeCount(SquareRelativeLayout cell, int count) {
        cell.checkBoxView.setText((CharSequence)String.valueOf(count));
        if (count == 0) {
            cell.checkBoxView.setVisibility(View.GONE);
            cell.photoView.clearColorFilter();
            cell.minusButton.setVisibility(View.GONE);
        } else {
            cell.checkBoxView.setVisibility(View.VISIBLE);
            cell.photoView.setColorFilter(-12303292, PorterDuff.Mode.MULTIPLY);
            cell.minusButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The first parameter is the adapter itself. When the cap is reached, a Snackbar with the
     * limit message is shown and nothing is recorded or forwarded to the listener.
     */
    public static void togglePhoto(PhotoPickerAdapter getAdapterPosition, SquareRelativeLayout cell, Photo photo) {
        String message = null;
        if (!getAdapterPosition.isMaxReached()) {
            Iterator iterator = getAdapterPosition.selectedPhotos.iterator();
            SelectedPhoto selectedPhoto;
            // Each path is stored once. A new path gets count 1, while a repeat pick bumps its
            // count, so a second tap on one photo shows badge 2.
            while(true) {
                if (!iterator.hasNext()) {
                    getAdapterPosition.selectedPhotos.add(new SelectedPhoto(photo.path));
                    setBadgeCount(cell, 1);
                    break;
                }

                selectedPhoto = (SelectedPhoto)iterator.next();
                if (selectedPhoto.path.equals(photo.path)) {
                    setBadgeCount(cell, ++selectedPhoto.count);
                    break;
                }
            }
        } else {
            Context getContext = getAdapterPosition.context;
            message = getContext.getResources().getString(R.string.obgallerylib_error_maximun_nine_photos, new Object[]{getAdapterPosition.maxSelectable});

            try {
                // The Snackbar needs a live context and an anchor view. Any failure here is only
                // printed, so a blocked pick never crashes the grid.
                if (ContextUtils.isContextValid(getContext) && cell != null && message != null && !message.isEmpty()) {
                    Snackbar snackbar = Snackbar.make(cell, message, 0);
                    snackbar.show();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        AdLoader2 listener = getAdapterPosition.listener;
        if (listener != null) {
            String addPhotoItems = photo.path;
            PhotoPickerActivity adLoader = (PhotoPickerActivity) listener.target;
            // Each accepted pick fills at most one sticker, the first one not yet marked modified.
            // Once every sticker is modified, later picks change no sticker, but the JSON is still
            // reapplied.
            if (adLoader.imageStickers != null && adLoader.currentJson != null) {
                // Put the picked photo into the first sticker that has not been modified yet
                for (ImageStickerJson lastModifier : (ArrayList<ImageStickerJson>) adLoader.imageStickers) {
                    lastModifier.isModified();
                    if (!lastModifier.isModified()) {
                        lastModifier.setImageStickerImage(FileUtils.addFileScheme(addPhotoItems));
                        lastModifier.setModified(true);
                        break;
                    }
                }
                // Re-applies the current JSON so the updated sticker image is drawn.
                adLoader.applyJson(adLoader.currentJson);
            }
        }
    }

    /**
     * Sums the counts of every entry. For example, counts 2 and 1 with maxSelectable 3 give 3 >=
     * 3, so the next tap is refused.
     */
    public final boolean isMaxReached() {
        int total = 0;
        for (Iterator iterator = this.selectedPhotos.iterator(); iterator.hasNext();) {
            SelectedPhoto selectedPhoto = (SelectedPhoto) iterator.next();
            total += selectedPhoto.count;
        }
        return total >= this.maxSelectable;
    }

    public final void swapCursor(Cursor newCursor) {
        // Passing the current cursor again does nothing, so no rebind is triggered.
        if (newCursor != this.cursor) {
            // Observers are detached from the old cursor before it is dropped, so it can no longer
            // notify this adapter.
            if (this.cursor != null) {
                if (this.mContentObserver != null) {
                    this.cursor.unregisterContentObserver(this.mContentObserver);
                }

                if (this.mDataSetObserver != null) {
                    this.cursor.unregisterDataSetObserver(this.mDataSetObserver);
                }
            }

            this.cursor = newCursor;
            if (newCursor != null) {
                if (this.mContentObserver != null) {
                    newCursor.registerContentObserver(this.mContentObserver);
                }

                if (this.mDataSetObserver != null) {
                    newCursor.registerDataSetObserver(this.mDataSetObserver);
                }

                // Throws when the cursor has no _id column. The cached index feeds getItemId,
                // which stable ids rely on.
                this.idColumnIndex = newCursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                this.notifyDataSetChanged();
            } else {
                // A null cursor empties the grid, because getItemCount then returns 0.
                this.idColumnIndex = -1;
                this.dataValid = false;
                this.notifyDataSetChanged();
            }

        }
    }

    public PhotoPickerAdapter(Context context, int pickMode, int columnCount) {
        super();
        this.context = context;
        this.cursor = null;
        this.idColumnIndex = -1;
        this.mContentObserver = new CursorContentObserver(this);
        this.mDataSetObserver = new CursorDataSetObserver(this, 0);
        // Ids come from the _id column through getItemId, so every row needs a distinct id.
        this.setHasStableIds(true);
        // The default allows a single pick until the caller raises the limit.
        this.maxSelectable = 1;
        this.inflater = LayoutInflater.from(context);
        // Integer division of the width by the column count, so 1080 across 3 columns gives
        // 360-pixel cells; the same size is requested when loading thumbnails.
        this.itemSize = ScreenMetrics.screenSize.x / columnCount;
        this.selectedPhotos = new ArrayList();
        this.pickMode = pickMode;
        this.appContext = context;
        this.imageLoader = new ImageLoader2(context.getApplicationContext());
    }

    @Override
    public final int getItemCount() {
        if (this.dataValid && this.cursor != null) {
            return this.cursor.getCount();
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // Returns 0 when there is no valid cursor or the position cannot be reached.
        if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.idColumnIndex);
        }
        return 0L;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding needs a valid cursor positioned on the row; both checks throw rather than show a
        // wrong photo.
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }

        if (!this.cursor.moveToPosition(position)) {
            throw new IllegalStateException(FontListUtils.concatIntString(position, "couldn't move cursor to position "));
        }

        Cursor cursor = this.cursor;
        try {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            String event = cursor.getString(cursor.getColumnIndex("_display_name"));
            String source = cursor.getString(cursor.getColumnIndex("_data"));
            Photo photo = new Photo(event, id, source);
            cursor.getPosition();
            if (PhotoPickerAdapter.this.imageLoader != null) {
                // Loads the file path as a file-scheme Uri, resized to the square cell size.
                PhotoPickerAdapter.this.imageLoader.loadUriResized(photoViewHolder.cell.photoView, (new Uri.Builder()).scheme("file").path(source).build(), PhotoPickerAdapter.this.itemSize, PhotoPickerAdapter.this.itemSize);
            }

            SquareRelativeLayout cell = photoViewHolder.cell;

            cell.photoView.setOnClickListener(new PhotoClickListener(this, photoViewHolder, photo, 0));
            cell.minusButton.setOnClickListener(new CellClickListener(12, this, photo));
            // The photo view always toggles a pick, and the minus button gets its own handler.
            // Only the checkbox view's behaviour depends on pickMode.
            switch (pickMode) {
                case 1:
                    cell.checkBoxView.setOnClickListener(new PhotoClickListener(this, photoViewHolder, photo, 1));
                    break;
                case 2:
                    cell.checkBoxView.setVisibility(4);
                    break;
            }
            SquareRelativeLayout badgeCell = photoViewHolder.cell;
            // Recycled cells may still show an earlier photo's badge, so the cell is reset first.
            // Then the count is reapplied only if this row's path is among selectedPhotos.
            badgeCell.checkBoxView.setVisibility(View.GONE);
            badgeCell.photoView.clearColorFilter();
            badgeCell.minusButton.setVisibility(View.GONE);
            Iterator iterator = PhotoPickerAdapter.this.selectedPhotos.iterator();

            SelectedPhoto selectedPhoto;
            while (iterator.hasNext()) {
                selectedPhoto = (SelectedPhoto) iterator.next();
                if (selectedPhoto.path.equals(source)) {
                    PhotoPickerAdapter.setBadgeCount(badgeCell, selectedPhoto.count);
                }
            }

            // Tags the cell with its file path. Exceptions in this block are only printed, which
            // can leave the row partly bound.
            photoViewHolder.cell.setTag(source);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.obgallerylib_picker_photo_item, parent, false);

        try {
            SquareRelativeLayout cell = itemView.findViewById(R.id.photo_cell);
            // The image view is built in code with center-crop scaling and installed into the
            // cell, which bind later reaches as cell.photoView.
            ImageView photoView = new ImageView(this.appContext);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setPhotoView(photoView);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        PhotoViewHolder photoViewHolder = new PhotoViewHolder(itemView);
        // The holder keeps the cell so bind can set listeners and the badge without further
        // lookups.
        photoViewHolder.cell = itemView.findViewById(R.id.photo_cell);
        return photoViewHolder;
    }
}
