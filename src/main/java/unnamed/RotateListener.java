package unnamed;

/**
 * The shape-crop main screen as seen by its option lists and pages, which report picks and
 * adjustments to it.
 */
public interface RotateListener {
}
