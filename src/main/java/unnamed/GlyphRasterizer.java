package unnamed;

import java.nio.ByteBuffer;

/**
 * One emoji of a metadata repository (an ImageLoader2 over its flatbuffer metadata list): its index
 * there and its processing flags.
 */
public final class GlyphRasterizer {
    public final Object metadataRepo;
    public final int index;
    public int flags;

    public GlyphRasterizer(ImageLoader2 metadataRepo, int index) {
        this.metadataRepo = metadataRepo;
        this.index = index;
    }

    /**
     * The metadata item of this emoji: element index of the list's vector field 6.
     */
    public GlyphMetadata getMetadata() {
        PlaceholderBase list = (PlaceholderBase) ((ImageLoader2) metadataRepo).context;
        ByteBuffer bb = (ByteBuffer) list.buffer;
        // The field's offset leads to the vector: a 4-byte length, then 4-byte element offsets.
        int field = list.position + list.getFieldOffset(6);
        // index must be below that length; index 2 reads the slot 12 bytes past the vector start.
        int element = field + bb.getInt(field) + 4 + index * 4;
        GlyphMetadata item = new GlyphMetadata();
        item.buffer = bb;
        // Each element holds an offset relative to its own position.
        item.position = element + bb.getInt(element);
        return item;
    }

    /**
     * Number of codepoints of this emoji (length of the item's vector field 16).
     */
    public int getLength() {
        GlyphMetadata item = getMetadata();
        int offset = item.fieldOffset(16);
        // An absent field means no codepoints.
        if (offset == 0) {
            return 0;
        }
        ByteBuffer bb = (ByteBuffer) item.buffer;
        int field = item.position + offset;
        // The vector's first int is its element count.
        return bb.getInt(field + bb.getInt(field));
    }
}
