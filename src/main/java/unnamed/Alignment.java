package unnamed;

/**
 * Alignment of a viewBox in its viewport (SVG preserveAspectRatio).
 */
public enum Alignment {
    /**
     * none allows non-uniform scaling. The constant names match the SVG keywords letter for
     * letter.
     */
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
