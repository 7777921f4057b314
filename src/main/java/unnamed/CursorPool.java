package unnamed;

/**
 * Pool of unused buffer cursors.
 */
public final class CursorPool {
}
