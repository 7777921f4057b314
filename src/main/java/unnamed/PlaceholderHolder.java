package unnamed;

/**
 * A width and a height in pixels.
 */
public final class PlaceholderHolder {
    /**
     * Both are final, so a changed size needs a new instance.
     */
    public final int width;
    public final int height;

    public PlaceholderHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
