package unnamed;

/** Receives the colour (or value) chosen in a picker. */
public interface ColorSelectionListener {
    /**
     * The picked colour is passed as a single int value.
     */
    void onColorPicked(int color);
}
