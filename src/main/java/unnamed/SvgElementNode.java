package unnamed;

/**
 * An SVG element; getNodeName gives its tag name.
 */
public abstract class SvgElementNode extends SvgNode {
    /**
     * Each subclass supplies the tag name of its own element.
     */
    public abstract String getNodeName();
}
