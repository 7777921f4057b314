package unnamed;

/**
 * An object of an SVG document tree, with the container it belongs to.
 */
public abstract class SvgNode {
    /**
     * Public and mutable. Nothing here keeps it in step with the container's children.
     */
    public SvgChildContainer parent;
}
