/*
 * Serializable factory that builds a BaseFragment from a Bundle and names it by tag; the constants
 * give extra keys.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public interface FragmentProvider extends Serializable {
    public static final String EXTRA_BUNDLE = "com.talrono.extra.Bundle";
    public static final String EXTRA_FRAGMENT_PROVIDER = "com.talrono.extra.FragmentProvider";

    BaseFragment createFragment(Bundle bundle);

    String getTag();
}
