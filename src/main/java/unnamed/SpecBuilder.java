package unnamed;

/** Collects the parts of a composed spec (size, line, axis, start/end/control values, animation) before it is built. */
public final class SpecBuilder {
    /**
     * Every part starts null and is untyped, so nothing is checked before building.
     */
    public Object size;
    public Object minLine;
    public Object axis;
    public Object start;
    public Object end;
    public Object controlPoint;
    public Object animation;
}
