package unnamed;

/**
 * An SVG viewBox: the user-space rectangle mapped onto the viewport.
 */
public final class ViewBox {
    public float minX;
    public float minY;
    /**
     * Zero or negative sizes are held as given, with no check.
     */
    public float width;
    public float height;
}
