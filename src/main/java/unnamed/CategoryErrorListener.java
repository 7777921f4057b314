/*
 * Always logs the failure message first. Only while the fragment's activity is valid and the
 * fragment is added does it stop the pull-to-refresh spinner, switch the list to its error state
 * and show the Logger3 error text in a snackbar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed guest login of FreeFontFragment: the list's error state and the error text.
 */
public final class CategoryErrorListener implements Response.ErrorListener {
    public final FreeFontFragment fragment;

    public CategoryErrorListener(FreeFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger3.debug(FreeFontFragment.TAG, "doGuestLoginRequest Response:" + error.getMessage());
        if (ContextUtils.isValidContext(fragment.activity) && fragment.isAdded()) {
            if (fragment.swipeRefreshLayout != null) {
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
            FreeFontFragment.showErrorState(fragment);
            fragment.showSnackBar(Logger3.getErrorMessage(error));
        }
    }
}
