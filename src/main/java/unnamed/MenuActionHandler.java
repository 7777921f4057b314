package unnamed;

/**
 * The host's handler for the shape-crop menu, kept in AppState.actionHandler.
 */
public interface MenuActionHandler {
}
