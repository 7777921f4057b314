package unnamed;

import android.graphics.Rect;

/**
 * The four edges of the crop window; each holds its current coordinate (x for LEFT/RIGHT, y for
 * TOP/BOTTOM) and moves within the image bounds, keeping the window at least MIN_CROP_LENGTH.
 */
public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    public static final float MIN_CROP_LENGTH = 40f;

    /**
     * Each constant holds one coordinate, so the four values together are the single crop window
     * shared by all callers.
     */
    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }

    /** Moves the edge to the touch point; within snapRadius of the bounds it snaps to them. */
    public void adjustCoordinate(float x, float y, Rect bounds, float snapRadius, float aspectRatio) {
        // The opposite edge stays at least MIN_CROP_LENGTH away in both directions at the ratio.
        float minWidth = MIN_CROP_LENGTH * Math.max(1f, aspectRatio);
        // For example, ratio 2 gives minWidth 80 and minHeight 40, while ratio 0.5 gives minWidth
        // 40 and minHeight 80.
        float minHeight = MIN_CROP_LENGTH * Math.max(1f, 1f / aspectRatio);
        switch (this) {
            case LEFT:
                // Snaps when the touch is within snapRadius of the bound or beyond it; otherwise
                // the edge stays at least minWidth left of RIGHT.
                coordinate = x - bounds.left < snapRadius ? bounds.left : Math.min(x, RIGHT.coordinate - minWidth);
                break;
            case TOP:
                coordinate = y - bounds.top < snapRadius ? bounds.top : Math.min(y, BOTTOM.coordinate - minHeight);
                break;
            case RIGHT:
                coordinate = bounds.right - x < snapRadius ? bounds.right : Math.max(x, LEFT.coordinate + minWidth);
                break;
            default:
                coordinate = bounds.bottom - y < snapRadius ? bounds.bottom : Math.max(y, TOP.coordinate + minHeight);
                break;
        }
    }

    /** Recomputes this edge from the other three so the window has the given width/height ratio. */
    public void adjustCoordinate(float aspectRatio) {
        // For example, with ratio 1.5, TOP 0, BOTTOM 100 and LEFT 10, RIGHT becomes 160.
        coordinate = forRatio(this, LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate, aspectRatio);
    }

    private static float forRatio(Edge edge, float left, float top, float right, float bottom, float ratio) {
        switch (edge) {
            case LEFT:
                // ratio is width over height; a zero ratio gives infinity for TOP and BOTTOM.
                return right - ratio * (bottom - top);
            case TOP:
                return bottom - (right - left) / ratio;
            case RIGHT:
                return left + ratio * (bottom - top);
            default:
                return top + (right - left) / ratio;
        }
    }

    /** True when the edge is closer than margin to (or past) its side of the rect. */
    public boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                // A negative distance (past the side) is also below margin, so it counts as
                // outside.
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    /**
     * True when snapping the given perpendicular edge to the bounds (its opposite moving the same
     * distance the other way) and then recomputing this edge for the ratio would leave the bounds.
     */
    public boolean isNewRectangleOutOfBounds(Edge edge, Rect bounds, float aspectRatio) {
        // shift is the signed distance from that edge to its side of bounds.
        float shift = edge.snapOffset(bounds);
        float left = LEFT.coordinate, top = TOP.coordinate, right = RIGHT.coordinate, bottom = BOTTOM.coordinate;
        switch (edge) {
            case LEFT:
                // The opposite edge moves the other way, keeping the window centred on the same
                // line.
                left += shift;
                right -= shift;
                break;
            case TOP:
                top += shift;
                bottom -= shift;
                break;
            case RIGHT:
                right += shift;
                left -= shift;
                break;
            default:
                bottom += shift;
                top -= shift;
                break;
        }
        // Only this edge is recomputed from the shifted rectangle; the pair that moved keeps its
        // shifted values.
        float value = forRatio(this, left, top, right, bottom, aspectRatio);
        switch (this) {
            case LEFT:
                left = value;
                break;
            case TOP:
                top = value;
                break;
            case RIGHT:
                right = value;
                break;
            default:
                bottom = value;
                break;
        }
        // Lying exactly on a bound is still inside; only going past it counts.
        return top < bounds.top || left < bounds.left || bottom > bounds.bottom || right > bounds.right;
    }

    /** Moves the edge onto its side of the rect and returns how far it moved. */
    public float snapToRect(Rect rect) {
        float moved = snapOffset(rect);
        coordinate += moved;
        return moved;
    }

    /**
     * Signed result: for example, LEFT at 30 with rect.left 10 gives -20.
     */
    private float snapOffset(Rect rect) {
        switch (this) {
            case LEFT:
                return rect.left - coordinate;
            case TOP:
                return rect.top - coordinate;
            case RIGHT:
                return rect.right - coordinate;
            default:
                return rect.bottom - coordinate;
        }
    }
}
