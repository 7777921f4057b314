package unnamed;

import java.util.List;

/**
 * An SVG element that holds child objects.
 */
public interface SvgChildContainer {
    /**
     * A raw list of this element's child objects.
     */
    List getChildren();

    /**
     * Throws when this element does not take the child.
     */
    void addChild(SvgNode child) throws SvgParseException;
}
