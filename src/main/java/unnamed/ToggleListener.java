package unnamed;

/**
 * Marker of an object that follows a toggle.
 */
public interface ToggleListener {
}
