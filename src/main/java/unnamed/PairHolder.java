/*
 * Holds two untyped slots, first and second, and implements several unrelated callbacks and
 * helpers. Each method casts the slots to the types it needs: a Room database and writer, a digest
 * cache and pool, a list of time ranges, window-inset state, stock-video UI objects, or Glide
 * streams. So an instance serves only the methods that match how its slots were filled; any other
 * call fails with ClassCastException. No method changes the slots except through the objects they
 * refer to.
 */
package unnamed;

import android.util.Log;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import androidx.appcompat.app.AlertDialog;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.play_billing.zzhe;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

import java.io.IOException;
import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class PairHolder implements StringCallback, ResultCallback2, DataFetcher.DataCallback, WindowInsetsListener, Downsampler.DecodeCallbacks {
    /**
     * Its type depends on the role; see the cast in each method.
     */
    public Object first;
    public Object second;

    /**
     * The arguments come in reverse order: the first one is stored in second.
     */
    public PairHolder(Object second, Object first) {
        this.second = second;
        this.first = first;
    }

    public PairHolder(RoomDatabase db, int mode) {
        // Mode 9 builds the writer with 3; every other mode builds it with 1. first is the
        // database in both cases.
        switch (mode) {
            case 9:
                first = db;
                second = new EntityWriter(db, 3);
                return;
            default:
                first = db;
                second = new EntityWriter(db, 1);
                return;
        }
    }

    public PairHolder() {
        super();
    }

    /**
     * Returns null both when no row has the key and when its long_value is SQL NULL. Only the
     * first row is read.
     */
    public Long findLongValue(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        statement.bindString(1, key);
        RoomDatabase db = (RoomDatabase) first;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(statement);
        try {
            Long result = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    result = Long.valueOf(cursor.getLong(0));
                }
            }
            return result;
        } finally {
            // The cursor and the pooled query are released even if reading throws, so the
            // statement goes back to its pool.
            cursor.close();
            statement.release();
        }
    }

    public void insertItem(TimedKey key) {
        RoomDatabase db = (RoomDatabase) first;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        try {
            ((EntityWriter) second).insert(key);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onLoadFailed(Exception exception) {
        // glide's SourceGenerator (package-private): reports the failure only while this load is
        // still its active one.
        LibraryCalls.invoke(second, "onLoadFailedInternal", first, exception);
    }

    @Override
    public void onDataReady(Object data) {
        // glide's SourceGenerator (package-private): results of a load that is no longer active
        // are dropped; null goes straight to the callback, cacheable data is stored and the load
        // rescheduled.
        LibraryCalls.invoke(second, "onDataReadyInternal", first, data);
    }

    public QueryProductDetailsParams.Product build() {
        // The checks run in this order, so type "first_party" is rejected even when a product id
        // is present. Otherwise a missing id is reported before a missing type.
        if ("first_party".equals(second)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        } else if (first == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        } else if (second == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        } else {
            return QueryProductDetailsParams.Product.newBuilder().setProductId((String) first).setProductType((String) second).build();
        }
    }

    /**
     * Digests the key with a MessageDigest borrowed from second's pool and returns it as
     * lowercase-or-uppercase hex from DrawUtils.HEX_DIGITS. The holder is always handed back in
     * finally.
     */
    public String hexDigest(ImageOp key) {
        String result;
        DigestHolder container = (DigestHolder) ((AnimationContext) second).acquire();
        try {
            key.updateDigest(container.messageDigest);
            byte[] bytes = container.messageDigest.digest();
            char[] buffer = DrawUtils.HEX_BUFFER;
            synchronized (buffer) {
                // Each byte becomes two hex digits, high nibble first. For example, byte 0x1A is
                // 26: 26 >>> 4 = 1 and 26 & 15 = 10. HEX_BUFFER is shared, so filling it and
                // copying it happen under its lock.
                for (int i = 0; i < bytes.length; i++) {
                    int value = bytes[i] & 255;
                    int index = i * 2;
                    char[] digits = DrawUtils.HEX_DIGITS;
                    buffer[index] = digits[value >>> 4];
                    buffer[index + 1] = digits[value & 15];
                }
                // The string takes the whole buffer, so the buffer's length sets the result's
                // length, not the digest's length.
                result = new String(buffer);
            }
            return result;
        } finally {
            ((AnimationContext) second).release(container);
        }
    }

    /**
     * Reads first as a cache under its own lock and computes the digest outside the lock on a
     * miss. It then stores the value under the lock again. The value is put back even on a hit.
     */
    public String getOrComputeDigest(ImageOp key) {
        String orig;
        synchronized (((SizedCache) first)) {
            orig = (String) ((SizedCache) first).get(key);
        }
        String hexDigest2 = orig;
        if (hexDigest2 == null) {
            hexDigest2 = hexDigest(key);
        }
        synchronized (((SizedCache) first)) {
            ((SizedCache) first).put(key, hexDigest2);
        }
        return hexDigest2;
    }

    /**
     * Returns the first pair whose inclusive [first, second] range holds currentTime, or null. For
     * example, with ranges 0-100 and 100-200, a time of 100 matches the first one.
     */
    public ObjectPair findRange(long currentTime) {
        for (ObjectPair holder : (ArrayList<ObjectPair>) first) {
            if (((Long) holder.first).longValue() <= currentTime && currentTime <= ((Long) holder.second).longValue()) {
                return holder;
            }
        }
        return null;
    }

    /**
     * A null event is ignored. Otherwise a record is built through named calls on the billing
     * library class, with first and the event set, and passed to second's logBillingEvent.
     */
    public void logEvent(Object event) {
        if (event != null) {
            try {
                // billing's internal log-record builder, reached by its names (not public).
                Object builder = LibraryCalls.invoke(zzhe.class, "zzy");
                LibraryCalls.invoke(builder, "zzn", first);
                LibraryCalls.invoke(builder, "zzl", event);
                ((ItemActionListener) second).logBillingEvent((zzhe) LibraryCalls.invoke(builder, "zzf"));
            } catch (Throwable error) {
                Log.w("BillingLogger", "Unable to log.", error);
            }
        }
    }

    /**
     * Same as logEvent, but the record carries stats set through a different builder call.
     */
    public void logStats(Object stats) {
        if (stats != null) {
            try {
                Object builder = LibraryCalls.invoke(zzhe.class, "zzy");
                LibraryCalls.invoke(builder, "zzn", first);
                LibraryCalls.invoke(builder, "zzm", stats);
                ((ItemActionListener) second).logBillingEvent((zzhe) LibraryCalls.invoke(builder, "zzf"));
            } catch (Throwable error) {
                Log.w("BillingLogger", "Unable to log.", error);
            }
        }
    }

    /**
     * Lets the view handle the insets first; if that consumes them, the result is returned
     * untouched.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat f = ViewCompat.onApplyWindowInsets(view, windowInsets);
        if (f.isConsumed()) {
            return f;
        }
        // first is a reused Rect that starts from the parent's system window insets.
        Rect rect = (Rect) first;
        rect.left = f.getSystemWindowInsetLeft();
        rect.top = f.getSystemWindowInsetTop();
        rect.right = f.getSystemWindowInsetRight();
        rect.bottom = f.getSystemWindowInsetBottom();
        ViewPager pager = (ViewPager) second;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every child gets the same unreduced insets, and each side keeps the smallest value
            // any child leaves. For example, if the top inset is 50 and one child returns 0 while
            // another keeps 50, the top becomes 0.
            WindowInsetsCompat b = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), f);
            rect.left = Math.min(b.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(b.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(b.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(b.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The view's own insets are returned with only the system window sides replaced by the
        // per-side minimum.
        return f.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void onResult(String result) {
        // The dialog in slot 0 of the array is dismissed before the search runs, so it closes even
        // if the search update then fails.
        StockVideoListFragment fragment = (StockVideoListFragment) second;
        ((AlertDialog[]) first)[0].dismiss();
        try {
            fragment.searchEditText.setText(result);
            EditText searchField = fragment.searchEditText;
            // Moves the cursor to the end of the inserted text before the search is submitted.
            searchField.setSelection(searchField.getText().length());
            fragment.onSearchSubmitted();
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onDismiss() {
        ((ObStockVidPreviewPortraitActivity) second).openVideo((String) first);
    }

    /**
     * The progress indicator is hidden first. The retry message then depends on noConnection: the
     * localized no-internet text when set, otherwise a fixed server-error text.
     */
    @Override
    public void onSelect(AdapterEvent event) {
        ObStockVidPreviewPortraitActivity previewActivity = (ObStockVidPreviewPortraitActivity) second;
        previewActivity.hideProgress();
        if (event.noConnection) {
            ObStockVidPreviewPortraitActivity.showRetryError(previewActivity, String.format(previewActivity.getString(R.string.obstockvideo_err_no_internet), previewActivity.getString(R.string.obstockvideo_application)));
        } else {
            ObStockVidPreviewPortraitActivity.showRetryError(previewActivity, "We are unable to connect with server. Tap to retry!");
        }
    }

    /**
     * Decoding finished. If the wrapped stream recorded an IOException, the decode is treated as
     * failed.
     */
    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {
        try {
            IOException error = ((ExceptionPassthroughInputStream) second).getException();
            if (error == null) {
                return;
            }
            // A bitmap decoded from a failed stream goes back to the pool instead of being
            // returned.
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw error;
        } catch (Throwable thrown) {
            // The caught IOException is rethrown as is, not wrapped, through sneakyThrow. The
            // outer throw only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onObtainBounds() {
        // The stream's mark limit becomes its buffer's length (fixMarkLimit takes the stream lock).
        ((RecyclableBufferedInputStream) first).fixMarkLimit();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
