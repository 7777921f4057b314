package unnamed;

import android.graphics.Rect;

/**
 * A crop-window handle: the horizontal and/or vertical Edge it drags, and how a drag to (x, y)
 * resizes the window at a fixed aspect ratio inside the bounds.
 */
public abstract class AbstractEdgeHandler {
    /**
     * Both edges are fixed at construction, so a handle always drags the same edges.
     */
    public final Edge horizontalEdge;
    public final Edge verticalEdge;

    public AbstractEdgeHandler(Edge horizontalEdge, Edge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    public abstract void resize(float x, float y, float aspectRatio, Rect bounds, float snapRadius);
}
