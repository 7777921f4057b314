package unnamed;

/**
 * Told the colour picked on the colour picker dialog's spectrum: its position on the black-white
 * (vertical) axis and the colour.
 */
public interface ColorPickListener {
    /**
     * From a spectrum touch this is the touched row of the scaled bitmap, clamped into it.
     */
    void onColorSelected(int blackAndWhitePosition, int color);
}
