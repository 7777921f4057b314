/*
 * Packs and unpacks an int of bit flags by OR-ing values together and masking them out.
 */
package unnamed;

public abstract class FlagUtils {
    public static int makeFlags(int i) {
        return makeFlagsWithTwo(i, 0, 0);
    }

    public static int makeFlagsWithTwo(int i, int i2, int i11) {
        // Both builders always set bit 128, so makeFlags(3) gives 131.
        return combineFlags(i, i2, i11, 0, 128);
    }

    public static int combineFlags(int i, int i2, int i11, int i12, int i13) {
        return i | i2 | i11 | i12 | i13;
    }

    public static int getPayloadFlags(int i) {
        // Keeps bits 8 and 16 together; for example, 31 yields 24.
        return i & 24;
    }

    public static int getFlagBit80(int i) {
        return i & 128;
    }

    public static int getModeFlags(int i) {
        // Keeps the low three bits, a value from 0 to 7.
        return i & 7;
    }

    public static int getFlagBit40(int i) {
        return i & 64;
    }

    public static int getFlagBit20(int i) {
        return i & 32;
    }
}
