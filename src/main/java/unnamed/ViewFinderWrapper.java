/*
 * Looks up views in viewFinder when it has a view, and otherwise in fragment. onHasView is true
 * when either one has a view.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.FragmentContainer;

public final class ViewFinderWrapper extends FragmentContainer {
    public final FragmentContainer fragment;

    public final FragmentContainer viewFinder;

    public ViewFinderWrapper(FragmentContainer fragment, FragmentContainer viewFinder) {
        this.fragment = fragment;
        this.viewFinder = viewFinder;
    }

    @Override
    public final View onFindViewById(int i) {
        FragmentContainer viewFinder = this.viewFinder;
        // viewFinder wins whenever it has a view, even if fragment also has one.
        if (viewFinder.onHasView()) {
            return viewFinder.onFindViewById(i);
        }
        return this.fragment.onFindViewById(i);
    }

    @Override
    public final boolean onHasView() {
        return this.viewFinder.onHasView() || this.fragment.onHasView();
    }
}
