/*
 * Answers RecyclerView layout questions along one axis chosen by the orientation value: 0 reads
 * widths, left and right edges and horizontal offsets, and any other value reads the vertical
 * counterparts. Each method is a two-way switch over the same layoutManager, so a layout algorithm
 * can measure, position and scroll children without knowing the axis. The InOther methods answer
 * for the cross axis instead. The transform-aware edge methods share the base class's tmpRect as
 * scratch space.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationHelperImpl extends OrientationHelperBase {

    /**
     * 0 means horizontal; every other value is treated as vertical, not only 1.
     */
    public final int orientation;

    public OrientationHelperImpl(
            RecyclerView.LayoutManager layoutManager,
            int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    /**
     * The end edge includes decorations plus the end margin: a child whose decorated right is 300
     * with rightMargin 8 ends at 308.
     */
    @Override
    public final int getDecoratedEnd(View child) {
        switch (orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                return this.layoutManager.getDecoratedRight(child) + lp.rightMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                return this.layoutManager.getDecoratedBottom(child) + lp.bottomMargin;
            }
        }
    }

    /**
     * Full footprint along the axis: decorated measured size plus both margins, so width 200 with
     * margins 8 and 12 gives 220.
     */
    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            }
        }
    }

    /**
     * Same sum as getDecoratedMeasurement but for the cross axis, so horizontal orientation
     * reports height plus top and bottom margins.
     */
    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            }
        }
    }

    /**
     * The start edge moves outward by the start margin: decorated left 100 with leftMargin 8 gives
     * 92.
     */
    @Override
    public final int getDecoratedStart(View view) {
        switch (orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedLeft(view) - params.leftMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedTop(view) - params.topMargin;
            }
        }
    }

    /**
     * Whole extent including padding; getTotalSpaceChange below subtracts both paddings.
     */
    @Override
    public final int getTotalSpace() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getWidth();
            default:
                return this.layoutManager.getHeight();
        }
    }

    /**
     * With width 1080 and right padding 24 the usable end is 1056.
     */
    @Override
    public final int getEndAfterPadding() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getPaddingEnd() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getPaddingBottom();
        }
    }

    /**
     * Returns the measure-spec mode of the main axis; getModeInOther returns the cross-axis mode.
     */
    @Override
    public final int getMode() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getWidthMode();
            default:
                return this.layoutManager.getHeightMode();
        }
    }

    @Override
    public final int getModeInOther() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getHeightMode();
            default:
                return this.layoutManager.getWidthMode();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    /**
     * Usable length between paddings: width 1080 with paddings 16 and 24 gives 1040.
     */
    @Override
    public final int getTotalSpaceChange() {
        switch (orientation) {
            case 0:
                return (this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft())
                        - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop()
                        - this.layoutManager.getPaddingBottom();
        }
    }

    /**
     * Uses the bounding box after any view transform, decorations included, written into the
     * shared tmpRect; the value is read straight away because the next call overwrites the rect.
     */
    @Override
    public final int getDecoratedEndWithTransform(View child) {
        switch (orientation) {
            case 0: {
                Rect rect = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.right;
            }
            default: {
                Rect rect = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.bottom;
            }
        }
    }

    @Override
    public final int getDecoratedStartWithTransform(View child) {
        switch (orientation) {
            case 0: {
                Rect rect = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.left;
            }
            default: {
                Rect rect = this.tmpRect;
                this.layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.top;
            }
        }
    }

    /**
     * Shifts the children along the main axis by amount pixels; a negative amount moves them
     * toward the start.
     */
    @Override
    public final void offsetChildren(int amount) {
        switch (orientation) {
            case 0:
                this.layoutManager.offsetChildrenHorizontal(amount);
                return;
            default:
                this.layoutManager.offsetChildrenVertical(amount);
                return;
        }
    }
}
