package unnamed;

/** A loaded image resource: its class, value and size in bytes, recycled when no longer used. */
public interface ImageBuffer {
    Class getResourceClass();

    Object get();

    int getSize();

    /**
     * After recycle, the value from get() is no longer to be used.
     */
    void recycle();
}
