package unnamed;

public final class IndexedBase extends BoundedCache {
    /**
     * Passes the size straight to BoundedCache and adds nothing.
     */
    public IndexedBase(int i) {
        super(i);
    }
}
