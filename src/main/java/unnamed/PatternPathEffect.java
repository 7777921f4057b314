package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Stretches a pattern path so its first point lands on one given point and its last on another.
 */
public final class PatternPathEffect extends PathEffectBase {

    // This will hold the path transformed into the
    // line separating two points.
    public final Path transformedPath;

    // Re-usable matrix used in 'getPath'
    public final Matrix matrix;

    public PatternPathEffect(Path path) {
        this.transformedPath = new Path();
        this.matrix = new Matrix();

        // Extract the first and last
        // points in the input path
        PathMeasure measure = new PathMeasure(path, false);
        // Position at full length is the end point, at 0 the start.
        float pathLength = measure.getLength();
        float[] p1 = new float[2];
        measure.getPosTan(pathLength, p1, null);
        float[] p0 = new float[2];
        measure.getPosTan(0, p0, null);
        float x1 = p1[0];
        float y1 = p1[1];
        float x0 = p0[0];
        float y0 = p0[1];

        // The pattern must not end
        // where it starts
        if (x0 == x1 && y0 == y1)
            throw new IllegalArgumentException("pattern must not end at the starting point");

        // Determine the matrix that modifies
        // the input path into the line which
        // separates the two points
        matrix.setTranslate(-x0, -y0);
        float dx = x1 - x0;
        float dy = y1 - y0;
        // Inverse of the start-to-end distance, e.g. endpoints 3 and 4 apart on each axis give d =
        // 1/5, so the pattern spans length 1. The check above keeps the distance nonzero.
        float d = 1 / (float) Math.sqrt(dx * dx + dy * dy);
        matrix.postScale(d, d);
        // Rotating by minus the chord angle puts the end point at (1, 0).
        double radians = -Math.atan2(dy, dx);
        float angle = (float) Math.toDegrees(radians);
        matrix.postRotate(angle);
        path.transform(matrix, transformedPath);
    }

    @Override
    public final Path getPath(float x0, float y0, float x1, float y1) {

        // Determine the matrix that rotates the
        // x-axis line segment into the line that
        // separates the two input points
        float dx = x1 - x0;
        float dy = y1 - y0;
        // Equal points give length 0 and collapse the pattern to a point.
        float lineLength = (float) Math.sqrt(dx * dx + dy * dy);
        double radians = Math.atan2(dy, dx);
        float angle = (float) Math.toDegrees(radians);
        // Reverses the normalization: scale by segment length, rotate to its angle, move to (x0,
        // y0), so (0,0) maps to the first point and (1,0) to the second.
        matrix.setScale(lineLength, lineLength);
        matrix.postRotate(angle);
        matrix.postTranslate(x0, y0);

        // Use the matrix to transform the pattern along
        // the line segment between the two input points
        Path dst = new Path();
        transformedPath.transform(matrix, dst);
        return dst;
    }
}
