package unnamed;

/** A list position kept for a later click (the row's position when it was bound). */
public final class PositionHolder {
    /**
     * Read when the click happens, so it holds whatever was stored last. That can differ from the
     * row's current adapter position.
     */
    public int position;

    public PositionHolder(int position) {
        this.position = position;
    }
}
