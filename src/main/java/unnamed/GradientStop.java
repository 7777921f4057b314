package unnamed;

/**
 * A stop of an SVG gradient: its offset along the gradient (0 to 1).
 */
public final class GradientStop extends SvgElementNode {
    /**
     * Null when the stop has no offset.
     */
    public Float offset;

    @Override
    public String getNodeName() {
        return "stop";
    }
}
