package unnamed;

/**
 * Unit of an SVG length (CSS units; percent is relative to the viewport).
 */
public enum SvgUnit {
    /**
     * The names are lower case unit spellings. Percent is spelled out because "%" cannot be a
     * name.
     */
    px, em, ex, in, cm, mm, pt, pc, percent
}
