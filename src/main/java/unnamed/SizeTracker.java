/*
 * Records a requested size, marks it dirty and applies each dimension unless it is
 * Integer.MIN_VALUE, which leaves that side unchanged; when swapped, the arguments fill the
 * opposite sides.
 */
package unnamed;

public final class SizeTracker {
    public int width;
    public int height;
    public int pendingWidth;
    public int pendingHeight;
    public int offsetX;
    public int offsetY;
    public boolean swapped;
    public boolean dirty;

    /**
     * The pending fields keep the raw arguments, MIN_VALUE included.
     */
    public final void setSize(int w, int h) {
        pendingWidth = w;
        pendingHeight = h;
        dirty = true;
        if (swapped) {
            if (h != Integer.MIN_VALUE) {
                width = h;
            }
            if (w != Integer.MIN_VALUE) {
                height = w;
                return;
            }
            return;
        }
        if (w != Integer.MIN_VALUE) {
            width = w;
        }
        if (h != Integer.MIN_VALUE) {
            height = h;
        }
    }
}
