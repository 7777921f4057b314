/*
 * Handles a failed Volley request for a CommentsFragment. It first stops the fragment's loading
 * indicators. It shows the error message in a Snackbar only when the fragment's activity is valid
 * and the fragment is added. In every case it then calls the fragment's shared request-error
 * handling.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final CommentsFragment fragment;

    public ErrorResponseListener(CommentsFragment commentsFragment) {
        this.fragment = commentsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CommentsFragment commentsFragment;
        boolean z = false;
        commentsFragment = this.fragment;
        if (commentsFragment.progressView != null) {
            // 8 is View.GONE, so the progress view is removed from layout rather than only made
            // invisible.
            commentsFragment.progressView.setVisibility(8);
        }
        if (commentsFragment.swipeRefreshLayout != null) {
            commentsFragment.swipeRefreshLayout.setRefreshing(false);
        }
        // z stays false unless both checks pass, so a detached fragment gets no Snackbar but still
        // reaches handleRequestError.
        if (AppUtils.isContextValid(commentsFragment.activity)) {
            z = commentsFragment.isAdded();
        }
        if (z) {
            String message = Logger3.getErrorMessage(volleyError);
            Snackbar.make(commentsFragment.rootView, message, 0).show();
        }
        CommentsFragment.handleRequestError(commentsFragment);
    }
}
