package unnamed;

import android.graphics.Path;

/**
 * Gives the path drawn between two points.
 */
public abstract class PathEffectBase {
    /**
     * Gets the start and end point, and returns the Path to draw between them.
     */
    public abstract Path getPath(float x0, float y0, float x1, float y1);
}
