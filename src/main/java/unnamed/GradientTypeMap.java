/*
 * Builds a table from each GradientType ordinal to a case number: LINEAR 1, RADIAL 2, SWEEP 3,
 * with any other constant left at 0.
 */
package unnamed;

public abstract class GradientTypeMap {

    // Maps GradientType ordinals to switch case labels
    public static final int[] $SwitchMap$unnamed$GradientType;

    static {
        int[] map = new int[GradientType.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0.
        try {
            map[GradientType.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GradientType.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GradientType.SWEEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$GradientType = map;
    }
}
