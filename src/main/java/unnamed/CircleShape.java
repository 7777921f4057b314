package unnamed;

/**
 * The node name is "circle". The handle brushes are public and start null.
 */
public final class CircleShape extends SvgElementNode {
    public Brush rotateHandle;
    public Brush sizeHandle;
    public Brush anchor;

    @Override
    public final String getNodeName() {
        return "circle";
    }
}
