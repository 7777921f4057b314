/*
 * Holds a text scale factor together with a display label.
 */
package unnamed;

public final class TextScale {
    public float scale;

    public String label;
}
