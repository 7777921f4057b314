package unnamed;

/**
 * What a touch on the eraser's image view is doing.
 */
public enum TouchState {
    NONE,
    DRAG,
    ZOOM
}
