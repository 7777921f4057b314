package unnamed;

/**
 * A byte string held in one array (a leaf of a rope).
 */
public final class TreeLeaf extends ByteSequence {
    public final byte[] bytes;

    public TreeLeaf(byte[] bytes) {
        // The array is not copied, so later changes to it show through this leaf.
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte getByte(int index) {
        // An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
        return bytes[index];
    }
}
