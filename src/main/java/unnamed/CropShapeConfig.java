package unnamed;

/**
 * The host's hook into the shape-crop module; set in AppState.config while the module may ask it
 * for a new session.
 */
public interface CropShapeConfig {
}
