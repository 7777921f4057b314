package unnamed;

/**
 * A generated message: its serialized size, remembered once computed (-1 until then).
 */
public abstract class ConfigSource extends AbstractMessage {
    /**
     * -1 means not yet computed, since a real size is never negative.
     */
    public int memoizedSerializedSize = -1;

    public abstract int getSerializedSize();
}
