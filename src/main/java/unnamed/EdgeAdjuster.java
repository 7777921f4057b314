/*
 * Resizes a crop rectangle after one edge is dragged while keeping a fixed aspect ratio. The four
 * Edge constants hold the rectangle's coordinates as shared state that each step reads and writes.
 * resize first moves the dragged edge. Then, depending on mode, it recenters either the left and
 * right edges or the top and bottom edges so the size matches aspectRatio. Finally it slides the
 * rectangle back inside cropRect where that still fits.
 */
package unnamed;

import android.graphics.Rect;

public final class EdgeAdjuster extends AbstractEdgeHandler {

    public final int mode;

    public final Edge edge;

    public EdgeAdjuster(final Edge edge, final int mode) {
        // With mode 1 the edge goes to the superclass as its second argument with null first; any
        // other mode swaps the two.
        super(mode == 1 ? null : edge, mode == 1 ? edge : null);
        this.mode = mode;
        this.edge = edge;
    }

    @Override
    public void resize(final float fx, final float fy, final float aspectRatio, final Rect cropRect,
        final float minSize) {
        switch (mode) {
            case 0: {
                this.edge.adjustCoordinate(fx, fy, cropRect, minSize, aspectRatio);

                float newLeft = Edge.LEFT.getCoordinate();
                float newTop = Edge.TOP.getCoordinate();
                float newRight = Edge.RIGHT.getCoordinate();
                float newBottom = Edge.BOTTOM.getCoordinate();

                final float newWidth = newRight - newLeft;
                final float newHeight = newBottom - newTop;
                // Width follows height: height 100 at aspectRatio 1.5 gives 150, and with a
                // current width of 120 each side moves out by 15; a negative expansion pulls both
                // sides in.
                final float adjustedWidth = newHeight * aspectRatio;
                final float adjustedExpansion = (adjustedWidth - newWidth) / 2.0f;

                newLeft -= adjustedExpansion;
                newRight += adjustedExpansion;

                Edge.LEFT.setCoordinate(newLeft);
                Edge.RIGHT.setCoordinate(newRight);

                if (Edge.LEFT.isOutsideMargin(cropRect, minSize)) {
                    if (!this.edge.isNewRectangleOutOfBounds(Edge.LEFT, cropRect, aspectRatio)) {
                        // LEFT is snapped onto cropRect, RIGHT is offset by the negated return of
                        // snapToRect, and the dragged edge is recomputed; this is skipped when the
                        // resulting rectangle would leave the bounds.
                        float offset = -Edge.LEFT.snapToRect(cropRect);
                        Edge.RIGHT.offset(offset);
                        this.edge.adjustCoordinate(aspectRatio);
                    }
                }

                // Checked after LEFT, so RIGHT sees any shift the LEFT step applied.
                if (Edge.RIGHT.isOutsideMargin(cropRect, minSize)) {
                    if (!this.edge.isNewRectangleOutOfBounds(Edge.RIGHT, cropRect, aspectRatio)) {
                        float offset = -Edge.RIGHT.snapToRect(cropRect);
                        Edge.LEFT.offset(offset);
                        this.edge.adjustCoordinate(aspectRatio);
                    }
                }
            }
            break;
            default: {
                this.edge.adjustCoordinate(fx, fy, cropRect, minSize, aspectRatio);

                float newLeft = Edge.LEFT.getCoordinate();
                float newTop = Edge.TOP.getCoordinate();
                float newRight = Edge.RIGHT.getCoordinate();
                float newBottom = Edge.BOTTOM.getCoordinate();

                final float newWidth = newRight - newLeft;
                final float newHeight = newBottom - newTop;
                // Height follows width: width 160 at aspectRatio 2 gives 80, and with a height of
                // 60 top and bottom each move out by 10.
                final float adjustedHeight = newWidth / aspectRatio;
                final float adjustedExpansion = (adjustedHeight - newHeight) / 2.0f;

                newTop -= adjustedExpansion;

                newBottom += adjustedExpansion;

                Edge.TOP.setCoordinate(newTop);
                Edge.BOTTOM.setCoordinate(newBottom);

                // Same bounds correction as for LEFT and RIGHT, applied to TOP first, then BOTTOM.
                if (Edge.TOP.isOutsideMargin(cropRect, minSize)) {
                    if (!this.edge.isNewRectangleOutOfBounds(Edge.TOP, cropRect, aspectRatio)) {
                        float offset = -Edge.TOP.snapToRect(cropRect);
                        Edge.BOTTOM.offset(offset);
                        this.edge.adjustCoordinate(aspectRatio);
                    }
                }

                if (Edge.BOTTOM.isOutsideMargin(cropRect, minSize)) {
                    if (!this.edge.isNewRectangleOutOfBounds(Edge.BOTTOM, cropRect, aspectRatio)) {
                        float offset = -Edge.BOTTOM.snapToRect(cropRect);
                        Edge.TOP.offset(offset);
                        this.edge.adjustCoordinate(aspectRatio);
                    }
                }
            }
            break;
        }
    }
}
