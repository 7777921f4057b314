package unnamed;

/**
 * Marker of an element that carries a description.
 */
public interface Described {
}
