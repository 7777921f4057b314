/*
 * Handles a failed catalog-list request, and acts only while the fragment's activity is valid and
 * the fragment is attached. It stops the refresh spinner and then branches on ApiError codes. A
 * 401 stores the token carried in the error cause and fetches the list again. A 400 fetches
 * catalogs with (1, 0) and still goes on to show the error. Other errors use the message Volley
 * gives.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed catalog list request of FreeFontFragment: 400 logs in as a guest again and
 * resumes the list, 401 with a new token in the cause retries it, anything else is shown.
 */
public final class FontListErrorListener implements Response.ErrorListener {
    public final FreeFontFragment fragment;

    public FontListErrorListener(FreeFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger3.debug(FreeFontFragment.TAG, "Response:" + error.getMessage());
        if (!ContextUtils.isValidContext(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        String message;
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            Logger3.debug(FreeFontFragment.TAG, "Status Code: " + apiError.getCode());
            // A 401 returns before the error state is shown, even when the cause holds no token.
            if (apiError.getCode() == 401) {
                String cause = apiError.getErrCause();
                if (cause != null && !cause.isEmpty()) {
                    FontManager.getInstance().authToken = cause;
                    fragment.fetchFontList();
                }
                return;
            }
            if (apiError.getCode() == 400) {
                fragment.fetchCatalogs(1, 0);
            }
            message = apiError.getMessage();
        } else {
            message = Logger3.getErrorMessage(error);
        }
        Logger3.debug(FreeFontFragment.TAG, "getCatalogsByTypeInWebp Response:" + message);
        // Every path except 401 reaches the error state; the snackbar is skipped when the message
        // is null or empty.
        FreeFontFragment.showErrorState(fragment);
        if (message != null && !message.isEmpty()) {
            fragment.showSnackBar(message);
        }
    }
}
