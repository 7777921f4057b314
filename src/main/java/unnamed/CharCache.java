package unnamed;

import android.util.SparseArray;

import java.nio.ByteBuffer;

/** A node of the emoji trie: children by codepoint, and the emoji that ends here, if any. */
public final class CharCache {
    public final SparseArray<CharCache> children;
    public GlyphRasterizer data;

    public CharCache() {
        // Room for one child at first; the SparseArray grows as children are added.
        this(1);
    }

    public CharCache(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }

    public CharCache get(int codepoint) {
        return children.get(codepoint);
    }

    /** Adds the emoji's codepoints from start to end (inclusive) below this node. */
    public void put(GlyphRasterizer emoji, int start, int end) {
        int codepoint = codepointAt(emoji, start);
        CharCache node = get(codepoint);
        if (node == null) {
            node = new CharCache();
            children.put(codepoint, node);
        }
        // Walks one node per codepoint. data is set only on the node of the last codepoint, so a
        // sequence and a longer one that starts with it can both end in the trie. For example,
        // put(e, 0, 2) passes three nodes and marks the third.
        if (end > start) {
            node.put(emoji, start + 1, end);
        } else {
            node.data = emoji;
        }
    }

    /** The emoji's codepoint at the index (element of the metadata item's vector field 16). */
    private static int codepointAt(GlyphRasterizer emoji, int index) {
        GlyphMetadata item = emoji.getMetadata();
        int offset = item.fieldOffset(16);
        // A field offset of 0 means the field is absent from the table. Codepoint 0 is then used.
        if (offset == 0) {
            return 0;
        }
        ByteBuffer bb = (ByteBuffer) item.buffer;
        int field = item.position + offset;
        // The field holds a relative offset to the vector. +4 skips its length word, and elements
        // are 4 bytes each: index 2 is read at vector + 4 + 8. index is not checked against the
        // length.
        return bb.getInt(field + bb.getInt(field) + 4 + index * 4);
    }
}
