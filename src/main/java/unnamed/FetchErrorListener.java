/*
 * Volley error listener for a ShapeEditFragment request, carrying the request code and retry flag
 * back to the fragment. It does nothing once the activity is gone or the fragment is detached. For
 * ApiError it branches on the code FontListUtils.countRead returns. Code 401 with a cause
 * refreshes the session token and retries, and any 401 returns without a message. Code 400 runs
 * the bad-request handler and then falls through to the shared failure path. Any other error shows
 * a snackbar and reports the failure through onRequestFailed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import com.invitationcardmaker.videomaker.R;

public final class FetchErrorListener implements Response.ErrorListener {
    public final boolean retry;
    public final ShapeEditFragment fragment;
    public final Integer requestCode;

    public FetchErrorListener(final ShapeEditFragment fragment, final Integer requestCode, final boolean retry) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.retry = retry;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final ShapeEditFragment t = this.fragment;
        // This guard stops UI calls on a destroyed activity or detached fragment.
        if (!ShareUtils.isContextAlive(t.activity) || !t.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int e = FontListUtils.countRead(apiError);
            boolean z = this.retry;
            Integer num = this.requestCode;
            if (e != 400) {
                // A 401 never reaches the snackbar or onRequestFailed, even when the cause is
                // empty and no retry happens.
                if (e == 401) {
                    String errCause = apiError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        // The premium manager gets the new token only when the fragment has a
                        // session callback, but AppState always does.
                        if (t.sessionCallback != null) {
                            PremiumManager.getInstance().setSessionToken(errCause);
                        }
                        AppState.getInstance().sessionToken = errCause;
                        t.handleUnauthorized(z, num);
                    }
                    return;
                }
            } else {
                // After this, execution continues below, so a 400 also shows its message and
                // counts as a failed request.
                t.handleBadRequest(num, z);
            }
            apiError.getMessage();
            String message = volleyError.getMessage();
            // The activity is checked again before the snackbar, since the rootView alone cannot
            // show whether the screen is still usable.
            if (t.rootView != null && ShareUtils.isContextAlive(t.activity)) {
                Snackbar.make(t.rootView, (CharSequence) message, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            ShapeEditFragment.onRequestFailed(t, num, true);
        } else {
            // Non-API failures get a fixed no-internet message, not the Volley text.
            Logger3.logError(volleyError);

            int noInternetMessage = R.string.ob_cs_err_no_internet;
            if (t.rootView != null && ShareUtils.isContextAlive(t.activity)) {
                Snackbar.make(t.rootView, noInternetMessage, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            ShapeEditFragment.onRequestFailed(t, this.requestCode, true);
        }
    }
}
