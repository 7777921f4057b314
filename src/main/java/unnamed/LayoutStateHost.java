package unnamed;

/**
 * Marker of a layout that hosts layout state.
 */
public interface LayoutStateHost {
}
