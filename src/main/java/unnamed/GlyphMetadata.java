package unnamed;

import java.nio.ByteBuffer;

/** Flat-buffer table of one emoji glyph's metadata (id, codepoints, width, height). */
public final class GlyphMetadata {
    public Object buffer;
    public int position;

    /** Offset of the field at the given vtable slot, relative to position; 0 when the field is absent. */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        // The table starts with a signed offset back to its vtable.
        int vtable = position - bb.getInt(position);
        // The vtable's first short is its size; slots beyond that size are absent fields.
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
