package unnamed;

/**
 * Marker of a callback tied to item decoration.
 */
public interface ItemDecorationCallback {
}
