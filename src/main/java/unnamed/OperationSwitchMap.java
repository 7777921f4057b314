package unnamed;

/**
 * Maps PathMergeMode ordinals to switch labels 1 to 5. Any ordinal not listed stays 0.
 */
public abstract class OperationSwitchMap {
    public static final int[] $SwitchMap$unnamed$PathMergeMode = new int[PathMergeMode.values().length];

    static {
        // Each entry catches NoSuchFieldError, so a constant missing at run time leaves its slot 0
        // instead of failing class initialisation.
        try {
            $SwitchMap$unnamed$PathMergeMode[PathMergeMode.MERGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[PathMergeMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[PathMergeMode.SUBTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[PathMergeMode.INTERSECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[PathMergeMode.EXCLUDE_INTERSECTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
