package unnamed;

/**
 * The editor (EditorFragment) as seen by its option screens; they hand their changes to it.
 */
public interface EditorCallback {
}
