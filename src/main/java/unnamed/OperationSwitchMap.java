/*
 * Switch lookup table from the ordinal of Lottie's MergePathsMode to case numbers 1 through 5,
 * built once when the class loads. Each entry sits in its own try, so a constant missing from the
 * library at run time is skipped and its slot stays 0, the default case.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths;

public abstract class OperationSwitchMap {
    public static final int[] $SwitchMap$unnamed$PathMergeMode = new int[MergePaths.MergePathsMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$PathMergeMode[MergePaths.MergePathsMode.MERGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[MergePaths.MergePathsMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[MergePaths.MergePathsMode.SUBTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[MergePaths.MergePathsMode.INTERSECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[MergePaths.MergePathsMode.EXCLUDE_INTERSECTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
