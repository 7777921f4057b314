package unnamed;

/**
 * Progress reported to a ResultCallback3.
 */
public interface ProgressInfo {
}
