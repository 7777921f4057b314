/*
 * Turns the commands of a PathSource into a list of PolylineCursor entries. Each drawing command
 * adds its first point to the current cursor, appends it to cursors, and starts a new cursor at
 * the end point whose vector is the end minus the previous control or start point. Arcs go to
 * TextMeasurer.addArc with this builder as the consumer. A closed subpath merges its last cursor
 * into the one at subpathStart. The constructor runs the whole conversion and then flushes the
 * last cursor.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder implements PathConsumer {
    public final ArrayList cursors;

    public PolylineCursor current;

    public boolean afterCurve;

    public boolean closePending;

    public float lastY;

    public boolean smoothCurves;

    public int subpathStart;

    public float lastX;

    public PathBuilder(PathSource pathSource) {
        super();
        cursors = new ArrayList();
        this.current = null;
        this.afterCurve = false;
        this.smoothCurves = true;
        this.subpathStart = -1;

        if (pathSource == null) {
            return;
        }

        pathSource.emitTo(this);
        // A close as the final command is resolved here as moveTo would, before the last cursor is
        // appended.
        if (this.closePending) {
            // addVector combines the subpath's first cursor into the current one, which then
            // replaces it, so start and closing point share one entry.
            this.current.addVector((PolylineCursor) cursors.get(subpathStart));
            cursors.set(this.subpathStart, this.current);
            this.closePending = false;
        }
        PolylineCursor polylineCursor1 = this.current;
        if (polylineCursor1 != null) {
            cursors.add(polylineCursor1);
        }
    }

    @Override
    public final void quadTo(float f1, float f2, float f3, float f4) {
        this.current.addPoint(f1, f2);
        cursors.add(this.current);
        // Vector is end minus control point; control (2,0) and end (4,4) give (2,4).
        this.current = new PolylineCursor(f3, f4, f3 - f1, f4 - f2);
        this.closePending = false;
    }

    @Override
    public final void moveTo(float f1, float f2) {
        if (this.closePending) {
            this.current.addVector((PolylineCursor) cursors.get(subpathStart));
            cursors.set(this.subpathStart, this.current);
            this.closePending = false;
        }
        PolylineCursor polylineCursor1 = this.current;
        if (polylineCursor1 != null) {
            cursors.add(polylineCursor1);
        }
        this.lastX = f1;
        this.lastY = f2;
        this.current = new PolylineCursor(f1, f2, 0.0F, 0.0F);
        // Index the current cursor will get when appended, so close can find it.
        this.subpathStart = cursors.size();
    }

    @Override
    public final void cubicTo(float f1, float f2, float f3, float f4, float f5, float f6) {
        // During an arc smoothCurves is false, so only the first cubic after arcTo appends the
        // previous cursor; later arc segments replace current without appending.
        if (this.smoothCurves || this.afterCurve) {
            this.current.addPoint(f1, f2);
            cursors.add(this.current);
            this.afterCurve = false;
        }
        this.current = new PolylineCursor(f5, f6, f5 - f3, f6 - f4);
        this.closePending = false;
    }

    @Override
    public final void close() {
        // lastX and lastY are set only by moveTo, so this draws back to the subpath start; any
        // later drawing command clears closePending again.
        lineTo(this.lastX, this.lastY);
        this.closePending = true;
    }

    @Override
    public final void arcTo(float f1, float f2, float f3, boolean bl, boolean bl2, float f4, float f5) {
        PolylineCursor polylineCursor1 = this.current;
        // The arc starts at the current cursor, so a moveTo must have run first or current is
        // null.
        float f6 = polylineCursor1.x;
        float f7 = polylineCursor1.y;
        this.afterCurve = true;
        this.smoothCurves = false;
        TextMeasurer.addArc(f6, f7, f1, f2, f3, bl, bl2, f4, f5, this);
        this.smoothCurves = true;
        this.closePending = false;
    }

    @Override
    public final void lineTo(float f1, float f2) {
        this.current.addPoint(f1, f2);
        cursors.add(this.current);
        PolylineCursor polylineCursor1 = this.current;
        float f3 = f1 - polylineCursor1.x;
        float f4 = f2 - polylineCursor1.y;
        this.current = new PolylineCursor(f1, f2, f3, f4);
        this.closePending = false;
    }
}
