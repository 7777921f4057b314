/*
 * Builds an SVG-style elliptical arc out of cubic curves. addArc turns the endpoints into centre
 * form: it rotates the half-chord into the ellipse's frame, grows the radii if they cannot span
 * the endpoints, and finds the centre, start angle and signed extent. unitArc then lays out at
 * most 45-degree cubic segments on the unit circle. A Matrix scales, rotates and moves them onto
 * the ellipse before each segment goes to pather.cubicTo. The final point is forced to exactly (x,
 * y).
 */
package unnamed;

import android.graphics.Matrix;

/**
 * Path geometry of the SVG renderer: elliptical arcs turned into cubic Bézier curves.
 */
public final class TextMeasurer {
    private TextMeasurer() {
    }

    /**
     * Adds to pather the arc from (lastX, lastY) to (x, y) with radii rx, ry rotated by angle
     * degrees, as cubic curves (SVG path "A" semantics; zero radii give a straight line).
     */
    public static void addArc(float lastX, float lastY, float rx, float ry, float angle, boolean largeArc,
            boolean sweep, float x, float y, PathConsumer pather) {
        // Identical endpoints draw nothing, as an SVG arc with no length is omitted.
        if (lastX == x && lastY == y) {
            return;
        }
        if (rx == 0 || ry == 0) {
            pather.lineTo(x, y);
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        double rad = Math.toRadians(angle % 360.0);
        double cos = Math.cos(rad), sin = Math.sin(rad);
        double dx2 = (lastX - x) / 2.0, dy2 = (lastY - y) / 2.0;
        double x1 = cos * dx2 + sin * dy2;
        double y1 = -sin * dx2 + cos * dy2;
        double rxSq = rx * rx, rySq = ry * ry, x1Sq = x1 * x1, y1Sq = y1 * y1;
        double radiiCheck = x1Sq / rxSq + y1Sq / rySq;
        // When the radii are too small to span the endpoints (sum over 1), they are scaled up
        // until they just reach. The extra 1.00001 keeps sq from rounding below zero. Example: rx
        // = ry = 1 from (0,0) to (4,0) gives x1 = -2 and a check of 4, so the radii become
        // 2.00002.
        if (radiiCheck > 0.99999) {
            double scale = Math.sqrt(radiiCheck) * 1.00001;
            rx = (float) (scale * rx);
            ry = (float) (scale * ry);
            rxSq = rx * rx;
            rySq = ry * ry;
        }
        // Of the two possible centres, equal flags take the negative root and unequal flags the
        // positive one.
        double sign = largeArc == sweep ? -1 : 1;
        double sq = (rxSq * rySq - rxSq * y1Sq - rySq * x1Sq) / (rxSq * y1Sq + rySq * x1Sq);
        // max(0, …) clamps the tiny negative values that rounding leaves after the radii were
        // scaled.
        double coef = sign * Math.sqrt(Math.max(0, sq));
        double cx1 = coef * (rx * y1 / ry), cy1 = coef * -(ry * x1 / rx);
        double cx = (lastX + x) / 2.0 + (cos * cx1 - sin * cy1);
        double cy = (lastY + y) / 2.0 + (sin * cx1 + cos * cy1);
        double ux = (x1 - cx1) / rx, uy = (y1 - cy1) / ry, vx = (-x1 - cx1) / rx, vy = (-y1 - cy1) / ry;
        // The start angle is the angle of the unit vector u from the x axis, taking its sign from
        // uy.
        double start = Math.toDegrees((uy < 0 ? -1 : 1) * Math.acos(ux / Math.sqrt(ux * ux + uy * uy)));
        double p = (ux * vx + uy * vy) / Math.sqrt((ux * ux + uy * uy) * (vx * vx + vy * vy));
        double extent = Math.toDegrees((ux * vy - uy * vx < 0 ? -1 : 1) * Math.acos(Math.max(-1, Math.min(1, p))));
        // The extent's sign must match the sweep flag; for example, a sweep of false with +90
        // becomes -270.
        if (!sweep && extent > 0) {
            extent -= 360.0;
        } else if (sweep && extent < 0) {
            extent += 360.0;
        }
        // Angles are reduced modulo 360 before the segments are built. The matrix then scales by
        // the radii, rotates by angle and moves to the centre, in that order.
        float[] points = unitArc(start % 360.0, extent % 360.0);
        Matrix m = new Matrix();
        m.postScale(rx, ry);
        m.postRotate(angle);
        m.postTranslate((float) cx, (float) cy);
        m.mapPoints(points);
        // Overwriting the last end point with the exact target keeps float error from leaving a
        // gap before the next path command.
        points[points.length - 2] = x;
        points[points.length - 1] = y;
        for (int i = 0; i < points.length; i += 6) {
            pather.cubicTo(points[i], points[i + 1], points[i + 2], points[i + 3], points[i + 4], points[i + 5]);
        }
    }

    /**
     * Control and end points of cubic curves along the unit circle, at most 45 degrees each.
     */
    private static float[] unitArc(double startDeg, double extentDeg) {
        // One segment per started 45 degrees: an extent of 100 gives ceil(200 / 90) = 3 segments
        // of about 33.3 degrees each.
        int segments = (int) Math.ceil(Math.abs(extentDeg) * 2.0 / 90.0);
        double step = Math.toRadians(extentDeg / segments);
        // This is 4/3 · tan(step/4), written as sin over (1 + cos) of the half step. For a
        // 45-degree step it is about 0.2652.
        double control = 4.0 / 3.0 * Math.sin(step / 2.0) / (1.0 + Math.cos(step / 2.0));
        float[] coords = new float[segments * 6];
        int pos = 0;
        for (int i = 0; i < segments; i++) {
            double a = Math.toRadians(startDeg) + i * step;
            double dx = Math.cos(a), dy = Math.sin(a);
            // The first control point is the segment's start moved along its tangent (-dy, dx) by
            // control. The second control point is its end moved back along the tangent.
            coords[pos++] = (float) (dx - control * dy);
            coords[pos++] = (float) (dy + control * dx);
            a += step;
            dx = Math.cos(a);
            dy = Math.sin(a);
            coords[pos++] = (float) (dx + control * dy);
            coords[pos++] = (float) (dy - control * dx);
            coords[pos++] = (float) dx;
            coords[pos++] = (float) dy;
        }
        return coords;
    }
}
