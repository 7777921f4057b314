package unnamed;

/**
 * Told by the eraser settings panel about a new brush size (or auto threshold) and cursor offset;
 * commit is true when the drag ended.
 */
public interface EraserListener {
    void setEraserSize(int size, boolean commit);

    void setCursorOffset(int offset, boolean commit);
}
