/*
 * Holds slots in an AtomicReferenceArray behind a volatile field. A read past the end returns null
 * instead of throwing, and a write past the end swaps in a larger copy. size reports the current
 * capacity, not the number of filled slots.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableAtomicArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        return i < atomicReferenceArray.length() ? atomicReferenceArray.get(i) : null;
    }

    // Stores the value, first copying into an array at least twice as large when the index is out of range.
    public final void setOrGrow(int i, SlotValue value) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, value);
            return;
        }
        // The new length is the larger of twice the old length and i+1: with length 4, index 5
        // gives 8 and index 12 gives 13, and with length 0 any index i gives i+1.
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i + 1 < length * 2 ? length * 2 : i + 1);
        for (int i2 = 0; i2 < length; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, value);
        // The new array is published only after it is filled, so readers see either the old array
        // or the complete new one.
        this.array = atomicReferenceArray2;
    }
}
