/*
 * Exception type built on FragmentBase whose message names the fragment when a target request code
 * is read. checkFragment rejects a null fragment before the superclass constructor runs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class TargetRequestCodeException extends FragmentBase {
    public TargetRequestCodeException(Fragment fragment) {
        super(checkFragment(fragment), "Attempting to get target request code from fragment ".concat(String.valueOf(fragment)));
    }

    private static Fragment checkFragment(Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment;
    }
}
