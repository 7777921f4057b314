package unnamed;

/**
 * Selection state held by the shared ShapeSelectListener (getInstance starts it at NONE).
 */
public enum SelectionState {
    /**
     * The only state, so the shared listener can only ever hold NONE.
     */
    NONE
}
