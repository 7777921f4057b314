/*
 * Final FragmentManager subclass with only an empty public constructor, adding no behaviour.
 */
package unnamed;

public final class SimpleFragment extends androidx.fragment.app.FragmentManager {

    public SimpleFragment() {

    }

}
