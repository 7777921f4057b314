package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base class for exceptions that can carry a reference to a [Fragment].
 */
public abstract class FragmentDelegate extends RuntimeException {
    // Default-argument constructor: when bit 2 of the mask is set the message is dropped.
    public FragmentDelegate(Fragment fragment, String overrideMessage, int mask, DefaultConstructorMarker marker) {
        this(fragment, (mask & 2) != 0 ? null : overrideMessage);
    }
    private final Fragment fragment;

    public final Fragment getFragment() {
        return this.fragment;
    }

    /**
     * The fragment is checked before being stored; the message may be null.
     */
    public FragmentDelegate(Fragment fragment, String overrideMessage) {
        super(overrideMessage);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
