package unnamed;

/**
 * A fixed relative offset at the centre, x = 0.5 and y = 0.5.
 */
public final class RelativePoint extends OffsetSpec {

    /**
     * Every instance has the same coordinates, so equality and hash depend only on the type.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // every instance holds the same coordinates
        return o instanceof RelativePoint;
    }

    @Override
    public final int hashCode() {
        // A constant hash, matching equals where all instances are equal.
        return Double.hashCode(0.5) * 31 + Double.hashCode(0.5);
    }

    @Override
    public final String toString() {
        return "Relative(x=0.5, y=0.5)";
    }
}
