/*
 * Keeps a fixed point and a direction that starts as the unit vector of the constructor's (dx, dy)
 * and grows by adding more unit directions through addPoint or addVector. The sum is left
 * unnormalized. When an added direction is exactly opposite the current one, the sum would be
 * zero, so the direction is instead set to the added direction turned a quarter turn and reversed
 * is set.
 */
package unnamed;

public final class PolylineCursor {

    public final float x;

    public final float y;

    public float dirX;

    public float dirY;

    public boolean reversed;

    public PolylineCursor(float x, float y, float dx, float dy) {
        this.dirX = 0.0f;
        this.dirY = 0.0f;
        this.reversed = false;
        this.x = x;
        this.y = y;
        double norm = Math.sqrt(dx * dx + dy * dy);
        // A zero (dx, dy) leaves the direction at (0, 0) instead of dividing by zero.
        if (norm != 0.0d) {
            this.dirX = (float) (dx / norm);
            this.dirY = (float) (dy / norm);
        }
    }

    public final void addPoint(float x, float y) {
        float dx = x - this.x;
        float dy = y - this.y;
        double norm = Math.sqrt(dx * dx + dy * dy);
        if (norm != 0.0d) {
            dx = (float) (dx / norm);
            dy = (float) (dy / norm);
        }
        float f = this.dirX;
        // Example: direction (1, 0) and a point straight back along -x give a unit step of (-1,
        // 0), so the direction becomes (0, -1).
        if (dx == -f && dy == -this.dirY) {
            this.reversed = true;
            this.dirX = -dy;
            this.dirY = dx;
            return;
        }
        // Otherwise the plain sum is kept: (1, 0) plus a step of (0, 1) gives (1, 1).
        this.dirX = f + dx;
        this.dirY += dy;
    }

    public final void addVector(PolylineCursor v) {
        // Unlike addPoint, the other cursor's direction is used as stored, without normalizing.
        if (v.dirX == (-this.dirX) && v.dirY == (-this.dirY)) {
            this.reversed = true;
            this.dirX = -v.dirY;
            this.dirY = v.dirX;
            return;
        }
        this.dirX += v.dirX;
        this.dirY += v.dirY;
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + " " + this.dirX + "," + this.dirY + ")";
    }
}
