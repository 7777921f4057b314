/*
 * Joins two byte strings without copying them, sending each index to the left or the right part.
 */
package unnamed;

/**
 * A byte string made of two others, left then right (a node of a rope).
 */
public final class ByteSourceInput extends ByteSequence {
    public final ByteSequence left;
    public final ByteSequence right;
    private final int leftSize;
    /**
     * 0 for a leaf and one more than the deeper child for a node, so two leaves joined give 1.
     */
    private final int treeDepth;

    public ByteSourceInput(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.leftSize = left.size();
        this.treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    private static int depth(ByteSequence s) {
        return s instanceof ByteSourceInput ? ((ByteSourceInput) s).treeDepth : 0;
    }

    public int getTreeDepth() {
        return treeDepth;
    }

    @Override
    public int size() {
        return leftSize + right.size();
    }

    @Override
    public byte getByte(int index) {
        // With leftSize 3, index 5 reads right.getByte(2).
        return index < leftSize ? left.getByte(index) : right.getByte(index - leftSize);
    }
}
