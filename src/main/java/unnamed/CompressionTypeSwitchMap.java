/*
 * Maps each CompressionType ordinal to a switch case number: ZIP to 1, GZIP to 2, any other
 * constant to 0.
 */
package unnamed;

public abstract class CompressionTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$CompressionType = new int[CompressionType.values().length];

    static {
        try {
            $SwitchMap$unnamed$CompressionType[CompressionType.ZIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CompressionType[CompressionType.GZIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
