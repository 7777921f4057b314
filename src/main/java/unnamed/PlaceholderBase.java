package unnamed;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table: its buffer and position, and the offset of each field from its vtable.
 */
public abstract class PlaceholderBase {
    public Object buffer;
    public int position;

    /**
     * The offset of the field at vtableOffset, or 0 when the table does not have it.
     */
    public int getFieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
