/*
 * Immutable name with two scale factors; the constructor takes scaleY before scaleX, so callers
 * must pass them in that order.
 */
package unnamed;

public final class StyledLabel {

    public final java.lang.String name;

    public final float scaleX;

    public final float scaleY;

    public StyledLabel(java.lang.String name, float scaleY, float scaleX) {
        super();
        this.name = name;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
