/*
 * Closed integer range first..last that treats any range whose first is greater than its last as
 * empty.
 */
package unnamed;

public final class IntRange extends IntProgression {
    /**
     * Canonical empty range, since 1 > 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, e.g. 5..2 equals 1..0; otherwise
            // both bounds must match, and step is never compared.
            if (!isEmpty() || !((IntRange)other).isEmpty()) {
                IntRange otherRange = (IntRange)other;
                if (this.first != otherRange.first || this.last != otherRange.last) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which matches equals; e.g. 2..5 hashes to 2*31+5 = 67.
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
