package unnamed;

/** A reusable key handed out by a pool (an InfoDialogCallback of kind 15) and given back to it after use. */
public final class PoolEntry {
    public final InfoDialogCallback pool;

    public PoolEntry(InfoDialogCallback pool) {
        this.pool = pool;
    }

    /** Returns this entry to its pool. */
    public void offer() {
        pool.addToPool(this);
    }
}
