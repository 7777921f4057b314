package unnamed;

/**
 * Told by the shape list's scroll listener whether the scroll-to-top control should show.
 */
public interface ScrollStateListener {
    /**
     * True shows the control, false hides it.
     */
    void setScrollTopVisible(boolean visible);
}
