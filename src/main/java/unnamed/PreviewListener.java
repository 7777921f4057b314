package unnamed;

/**
 * Preview hook of the shape-crop image lists (ImageListAdapter, ShapeListAdapter); the lists only
 * hold it.
 */
public interface PreviewListener {
}
