package unnamed;

/** Current width, height and radius of a drop animation of the page indicator. */
public final class IndicatorValue implements Sizeable {
    /**
     * All three are 0 until the animation sets them.
     */
    public int width;
    public int height;
    public int radius;
}
