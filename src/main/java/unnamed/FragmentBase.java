/*
 * Base for fragment delegates built from a fragment and an optional pool name; the marker
 * constructor fills in defaults.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentBase extends FragmentDelegate {

    public FragmentBase(Fragment fragment, String str, int i, DefaultConstructorMarker marker) {
        // Bit 2 of i marks str as omitted: i = 2 passes null, and i = 0 keeps str.
        this(fragment, (i & 2) != 0 ? null : str);
    }

    public FragmentBase(Fragment fragment, String poolName) {
        super(fragment, poolName);

        // This null check runs only after the superclass constructor has already received the
        // fragment.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

}
