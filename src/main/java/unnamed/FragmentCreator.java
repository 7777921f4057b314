package unnamed;

import android.os.Bundle;

/**
 * Makes the font picker fragment for a bundle of arguments.
 */
public interface FragmentCreator {
    /**
     * Returns a new fragment for the given extras bundle.
     */
    ObBaseFragment createFragment(Bundle extras);
}
