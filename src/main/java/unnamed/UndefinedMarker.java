package unnamed;

/**
 * Marker for "no element": compared by identity, printed by its name.
 */
public final class UndefinedMarker {
    public static final UndefinedMarker NONE = new UndefinedMarker("NONE");
    public final String name;

    public UndefinedMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // NONE prints as <NONE>.
        return '<' + name + '>';
    }
}
