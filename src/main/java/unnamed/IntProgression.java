/*
 * Holds an arithmetic run of ints and hands iteration to IntRangeIterator. The constructor snaps
 * the end to the last value actually reached, so equality, hashing and text work from first, last
 * and step alone.
 */
package unnamed;

import java.util.Iterator;

/**
 * Ints from first to last (last made reachable from first by whole steps), stepping by step.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    /**
     * Remainder in 0..b-1 for positive b; Java's % would give mod(-1, 3) as -1, while this gives
     * 2.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    /**
     * Example 0..10 step 3: mod(10,3)=1 and mod(0,3)=0, so last is 10-1=9. Downward 10..0 step -3:
     * mod(10,3)-mod(0,3)=1, so last is 0+1=1.
     */
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }

    @Override
    public boolean equals(Object other) {
        // All empty progressions are equal whatever their fields, and hashCode gives each of them
        // -1 to match.
        return other instanceof IntProgression && (isEmpty() && ((IntProgression) other).isEmpty()
                || first == ((IntProgression) other).first && last == ((IntProgression) other).last
                && step == ((IntProgression) other).step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
