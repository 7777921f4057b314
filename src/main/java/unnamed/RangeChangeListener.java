package unnamed;

/**
 * Told when the range of a RangeSeekBar changes; action is 0 down, 1 up, 2 move, thumb the one
 * touched.
 */
public interface RangeChangeListener {
    /**
     * Called on down, on up and on every move, so it fires often during a drag.
     */
    void updateTrimRange(long selectedMin, long selectedMax, int action, ValueBound thumb);
}
