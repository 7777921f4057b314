package unnamed;

/**
 * The type string is "circle". The handle brushes are public and start null.
 */
public final class CircleShape extends BaseShapeWithType {
    public Brush rotateHandle;
    public Brush sizeHandle;
    public Brush anchor;

    @Override
    public final String getShapeType() {
        return "circle";
    }
}
