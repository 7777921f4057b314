package unnamed;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table: its buffer, position and vtable, and the offset of each field from the vtable.
 */
public abstract class PlaceholderBase {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * The offset of the field at vtableOffset, or 0 when the table does not have it.
     */
    public int getFieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        // A table starts with a signed int that points back to its vtable: vtable = position minus
        // that int.
        int vtable = position - bb.getInt(position);
        // The vtable's first short is its byte size. An offset beyond it means the field is
        // absent, so 0.
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
