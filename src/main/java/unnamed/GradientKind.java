package unnamed;

/**
 * Gradient kinds of GradientDrawableBuilder: GradientDrawable's linear, radial and sweep
 * gradients.
 */
public enum GradientKind {
    /**
     * LINEAR needs no type call in GradientDrawableBuilder, since it is the default.
     */
    LINEAR, RADIAL, SWEEP
}
