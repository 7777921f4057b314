package unnamed;

/** Hash-combining steps for value classes. */
public final class HashHelper {
    /** Adds the float's bit pattern to the running hash and multiplies by factor. */
    public static int mixFloat(float value, int hash, int factor) {
        // floatToIntBits folds every NaN into one pattern. The int overflow wraps silently.
        return (Float.floatToIntBits(value) + hash) * factor;
    }
}
