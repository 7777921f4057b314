/*
 * Volley error handler for a BaseSwipeFragment request. It clears the loading indicators and shows
 * the error in a Snackbar when the fragment can still display it. It then runs the fragment's
 * load-failure handling.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class FragmentErrorListener3 implements Response.ErrorListener {
    public final BaseSwipeFragment fragment;

    public FragmentErrorListener3(BaseSwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        volleyError.getMessage();
        DebugLog.log();
        // The loading view and refresh spinner are reset even when the fragment is detached; each
        // is skipped only if that view is null.
        BaseSwipeFragment baseSwipeFragment = this.fragment;
        View view = baseSwipeFragment.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        SwipeRefreshLayout swipeRefreshLayout = baseSwipeFragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The Snackbar is shown only while the activity is active and the fragment is added,
        // because it attaches to the fragment's rootView.
        if (ExceptionChecks.isActivityActive(baseSwipeFragment.activity) && baseSwipeFragment.isAdded()) {
            Snackbar.make(baseSwipeFragment.rootView, Logger3.getErrorMessage(volleyError), Snackbar.LENGTH_LONG).show();
        }
        // Runs on every error, whether or not the Snackbar was shown.
        BaseSwipeFragment.handleLoadFailure(baseSwipeFragment);
    }
}
