/*
 * Caches a message's serialized size: the schema computes it on the first call, and later calls
 * return the value stored on the ConfigSource view of this same object.
 */
package unnamed;

public abstract class AbstractMessage implements RawFieldInfo {
    protected int memoizedHashCode;

    public final int getSerializedSize(MessageSchema messageSchema) {
        // The cast throws ClassCastException unless the concrete class also extends ConfigSource.
        ConfigSource configSource = (ConfigSource) this;
        int i = configSource.memoizedSerializedSize;
        // -1 means not yet computed. Any other stored value is returned as is, even if a different
        // schema is passed later.
        if (i != -1) {
            return i;
        }
        int size = messageSchema.sizeOf(this);
        configSource.memoizedSerializedSize = size;
        return size;
    }
}
