/*
 * Margin layout params with an extra column index and a flags value, both starting at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends ViewGroup.MarginLayoutParams {
    public int columnIndex;
    public int extraFlags = 0;

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLayoutParams(int i, int i2) {
        super(i, i2);
    }

    /**
     * Copies extraFlags but not columnIndex, which stays 0 in the copy.
     */
    public CustomLayoutParams(CustomLayoutParams customLayoutParams) {
        super(customLayoutParams);
        this.extraFlags = customLayoutParams.extraFlags;
    }

    /**
     * Generic params get extraFlags 0.
     */
    public CustomLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
