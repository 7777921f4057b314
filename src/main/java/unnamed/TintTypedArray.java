/*
 * Wraps a TypedArray with its Context so attribute values that refer to resources are loaded
 * through the compat loaders. Inline values fall back to the raw TypedArray. Build one with obtain
 * or obtainWithDefaultStyle and call recycle when done; the TypedArray must not be read after
 * that.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class TintTypedArray {
    public final Context context;
    /**
     * Allocated on the first getFont call that finds a resource ID and reused by later ones.
     */
    public TypedValue tempValue;
    public final TypedArray typedArray;

    public static TintTypedArray obtain(Context context, AttributeSet set, int[] attrs) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs));
    }

    public static TintTypedArray obtainWithDefaultStyle(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public TintTypedArray(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public final ColorStateList getColorStateList(int index) {
        if (this.typedArray.hasValue(index)) {
            int resourceId = this.typedArray.getResourceId(index, 0);
            // A resource reference goes through ContextCompat. If that gives null, or the value is
            // inline, the TypedArray's own lookup is used.
            if (resourceId != 0) {
                ColorStateList value = ContextCompat.getColorStateList(this.context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return this.typedArray.getColorStateList(index);
    }

    public final Drawable getDrawable(int index) {
        if (this.typedArray.hasValue(index)) {
            int id = this.typedArray.getResourceId(index, 0);
            if (id != 0) {
                // Resource references load through AppCompatResources, which also handles vector
                // drawables on older platforms.
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, id);
            }
        }
        return this.typedArray.getDrawable(index);
    }

    public final Typeface getFont(int index, int style, ResourcesCompat.FontCallback fontCallback) {
        int id = this.typedArray.getResourceId(index, 0);
        // No resource ID gives null. A restricted context also gives null, checked after tempValue
        // is set up.
        if (id == 0) {
            return null;
        }
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        if (this.context.isRestricted()) {
            return null;
        }
        return ResourcesCompat.getFont(this.context, id, this.tempValue, style, fontCallback);
    }

    public final Drawable getCachedDrawable(int index) {
        if (this.typedArray.hasValue(index)) {
            int id = this.typedArray.getResourceId(index, 0);
            if (id != 0) {
                // appcompat 1.3.1 keeps the "only if its tint is known" lookup package-private; the
                // public lookup returns the drawable whether or not a tint is known.
                return ResourceManagerInternal.get().getDrawable(this.context, id);
            }
        }
        // Unlike getDrawable there is no fallback: a missing or inline value gives null.
        return null;
    }

    public final void recycle() {
        this.typedArray.recycle();
    }
}
