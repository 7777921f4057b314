/*
 * Builds a whole byte-string API on two abstract operations, size and getByte. Copying, iteration,
 * prefix tests, ordering, equality, hashing and hex printing all go through them. A subclass such
 * as a leaf or a concatenation therefore only supplies those two.
 */
package unnamed;

/**
 * Immutable string of bytes, ordered by unsigned byte value.
 */
public abstract class ByteSequence implements Comparable<ByteSequence>, java.io.Serializable {
    public static final ByteSequence EMPTY = new TreeLeaf(new byte[0]);

    public abstract int size();

    public abstract byte getByte(int index);

    public boolean isEmpty() {
        return size() == 0;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = getByte(i);
        }
        return bytes;
    }

    public ValueSupplier iterator() {
        // The iterator keeps its own position and throws NoSuchElementException past the end.
        return new ReadOnlyIterator() {
            private int position;

            @Override
            public byte nextByte() {
                if (position >= size()) {
                    throw new java.util.NoSuchElementException();
                }
                return getByte(position++);
            }

            @Override
            public boolean hasNext() {
                return position < size();
            }
        };
    }

    public boolean startsWith(ByteSequence prefix) {
        if (prefix.size() > size()) {
            return false;
        }
        for (int i = 0; i < prefix.size(); i++) {
            if (getByte(i) != prefix.getByte(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int compareTo(ByteSequence other) {
        int n = Math.min(size(), other.size());
        for (int i = 0; i < n; i++) {
            // Bytes compare unsigned, so 0x80 (128) sorts after 0x7f (127). When one sequence is a
            // prefix of the other, the shorter sorts first.
            int a = getByte(i) & 0xff, b = other.getByte(i) & 0xff;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return Integer.compare(size(), other.size());
    }

    @Override
    public boolean equals(Object o) {
        // Sizes are compared first, so sequences of unequal length are rejected before any byte is
        // read.
        return o instanceof ByteSequence && ((ByteSequence) o).size() == size() && compareTo((ByteSequence) o) == 0;
    }

    @Override
    public int hashCode() {
        // Mixes the size and the signed byte values; a result of 0 is turned into 1.
        int h = size();
        for (int i = 0; i < size(); i++) {
            h = h * 31 + getByte(i);
        }
        return h == 0 ? 1 : h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[hex=");
        for (int i = 0; i < size(); i++) {
            sb.append(String.format("%02x", getByte(i) & 0xff));
        }
        return sb.append(']').toString();
    }
}
