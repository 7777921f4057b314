package unnamed;

/**
 * Marker of SVG elements that are not rendered directly, only when referenced.
 */
public interface MarkerInterface {
}
