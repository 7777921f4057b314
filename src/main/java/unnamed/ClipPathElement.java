package unnamed;

/**
 * Its tag name is always "clipPath". hidden stays null until it is assigned.
 */
public final class ClipPathElement extends ElementBase implements MarkerInterface {
    public Boolean hidden;

    @Override
    public final String getTagName() {
        return "clipPath";
    }
}
