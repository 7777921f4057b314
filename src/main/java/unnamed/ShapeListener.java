package unnamed;

/**
 * Configuration of an ImageListAdapter's shape list: the screen the picked shape is opened from.
 */
public interface ShapeListener {
}
