package unnamed;

/**
 * The screen that owns a VideoSliceSeekBarH; the bar writes the selected times into its labels.
 */
public interface SeekBarChangeListener {
}
