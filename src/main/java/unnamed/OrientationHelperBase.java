/*
 * Declares the measurements a RecyclerView layout manager needs along one axis: decorated child
 * edges and sizes, padded start and end, total space, measure modes and shifting all children.
 * Subclasses supply each of these from the shared layoutManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Measures children and padding of a layout manager along one axis. */
public abstract class OrientationHelperBase {
    /**
     * Layout manager whose children and padding every measurement reads; it is fixed at
     * construction.
     */
    public final RecyclerView.LayoutManager layoutManager;
    /** Scratch bounds shared by the transformed-edge queries. */
    public final Rect tmpRect = new Rect();

    public OrientationHelperBase(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStartWithTransform(View view);

    public abstract int getDecoratedEndWithTransform(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getPaddingEnd();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceChange();

    public abstract int getMode();

    public abstract int getModeInOther();

    /**
     * Moves every child by amount pixels along this helper's axis.
     */
    public abstract void offsetChildren(int amount);
}
