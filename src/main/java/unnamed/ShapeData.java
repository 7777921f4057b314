/*
 * Holds a path shape as a start point, a closed flag and a list of curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {

    public final ArrayList curves;
    public boolean closed;
    public PointF startPoint;

    public ShapeData() {
        this.curves = new ArrayList();
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not reach
     * this shape; the curve objects themselves stay shared.
     */
    public ShapeData(PointF startPoint, boolean closed, List curves) {
        this.startPoint = startPoint;
        this.closed = closed;
        this.curves = new ArrayList(curves);
    }


    /**
     * Creates the start point on first use, then reuses and updates the same PointF.
     */
    public final void setPoint(float x, float y) {
        if (this.startPoint == null) {
            this.startPoint = new PointF();

        }

        this.startPoint.set(x, y);
    }


    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
    }
}
