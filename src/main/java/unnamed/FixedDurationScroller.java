/*
 * Scroller whose scrolls always last 350 ms, because every mode replaces the requested duration.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    @Override
    public final void startScroll(int i, int i2, int i3, int i4, int i5) {
        // Mode 0, mode 1 and any other value all pass 350; for example, a request for 1000 ms runs
        // in 350.
        switch (mode) {
            case 0:
                super.startScroll(i, i2, i3, i4, 350);
                return;
            case 1:
                super.startScroll(i, i2, i3, i4, 350);
                return;
            default:
                super.startScroll(i, i2, i3, i4, 350);
                return;
        }
    }
    public final int mode;

    public FixedDurationScroller(Context context, Interpolator interpolator, int mode) {
        super(context, interpolator);
        this.mode = mode;
    }
}
