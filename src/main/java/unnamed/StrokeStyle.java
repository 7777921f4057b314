package unnamed;

/**
 * Stroke style of a paint shape.
 */
public interface StrokeStyle {
}
