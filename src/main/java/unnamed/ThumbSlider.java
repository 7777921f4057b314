package unnamed;

/** A switch whose thumb position (0 = off, 1 = on) can be animated. */
public class ThumbSlider {
    public float mThumbPosition;

    /**
     * Not clamped: values outside 0..1 are stored as given.
     */
    public void setThumbPosition(float position) {
        this.mThumbPosition = position;
    }
}
