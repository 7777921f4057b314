package unnamed;

import android.view.View;

/**
 * Looks up views in the wrapped finder first and falls back to the fragment when that finder has
 * no view.
 */
public final class ViewFinderWrapper extends ViewFinder {
    public final androidx.fragment.app.g fragment;

    public final ViewFinder viewFinder;

    public ViewFinderWrapper(androidx.fragment.app.g fragment, ViewFinder viewFinder) {
        this.fragment = fragment;
        this.viewFinder = viewFinder;
    }

    @Override
    public final View findView(int i) {
        ViewFinder viewFinder = this.viewFinder;
        if (viewFinder.hasView()) {
            return viewFinder.findView(i);
        }
        return this.fragment.onFindViewById(i);
    }

    @Override
    public final boolean hasView() {
        // True if either source has a view.
        return this.viewFinder.hasView() || this.fragment.onHasView();
    }
}
