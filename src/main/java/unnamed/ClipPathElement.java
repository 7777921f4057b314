package unnamed;

/**
 * Its node name is always "clipPath". hidden stays null until it is assigned.
 */
public final class ClipPathElement extends SvgElementNode implements MarkerInterface {
    public Boolean hidden;

    @Override
    public final String getNodeName() {
        return "clipPath";
    }
}
