package unnamed;

/**
 * Kind of a color gradient.
 */
public enum GradientType {
    /**
     * The same three kinds as GradientKind, used by GradientSpinnerDrawable.
     */
    LINEAR,
    RADIAL,
    SWEEP
}
