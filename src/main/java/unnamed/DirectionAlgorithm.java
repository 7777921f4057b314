package unnamed;

/** Decides a text direction from a position: 0 right-to-left, 1 left-to-right, 2 unknown. */
public interface DirectionAlgorithm {
    /**
     * Returns 2 when the text from start decides neither direction.
     */
    int checkRtl(CharSequence text, int start);
}
