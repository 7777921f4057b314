/*
 * Holds seven spec parts in final fields that the constructor sets once, in the order passed. Six
 * parts are untyped Objects; only animation has a declared type.
 */
package unnamed;

/** The immutable spec built from a SpecBuilder's parts. */
public final class ComposedSpec {
    public final Object size;
    public final Object start;
    public final Object end;
    public final Object controlPoint;
    public final Object minLine;
    public final Object axis;
    public final AnimationContext animation;

    /**
     * Each argument is stored as given with no checks, so a null part stays null.
     */
    public ComposedSpec(Object size, Object start, Object end, Object controlPoint, Object minLine, Object axis,
                        AnimationContext animation) {
        this.size = size;
        this.start = start;
        this.end = end;
        this.controlPoint = controlPoint;
        this.minLine = minLine;
        this.axis = axis;
        this.animation = animation;
    }
}
