/*
 * Handles a failed Volley request for ObFontCategoryFragment: if the fragment is still added to a
 * valid activity, it stops the refresh spinner and then retries or reports. An ApiError with code
 * 401 and a non-empty errCause stores that cause as FontManager's authToken and calls
 * fetchSubCategories. Code 400 calls fetchPublicList(1, 0). Other failures update the views and
 * show the message in a snackbar.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageErrorListener4 implements Response.ErrorListener {

   public final ObFontCategoryFragment fragment;

    public BgImageErrorListener4(ObFontCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Logger3.logDebug(ObFontCategoryFragment.TAG, "Response:" + volleyError.getMessage());

        ObFontCategoryFragment fragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout;
        // Returns before any view is touched when the activity is gone or the fragment is
        // detached.
        if (!ContextUtils.isActivityValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }

        swipeRefreshLayout = fragment.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (volleyError instanceof ApiError) {
            ApiError obfontapperror = (ApiError) volleyError;
            Logger3.logDebug(ObFontCategoryFragment.TAG, "Status Code: " + obfontapperror.getCode());
            int code = obfontapperror.getCode();
            // A 401 always returns here, silently when errCause is empty. A 400 starts
            // fetchPublicList and then still falls through to the log, view update and snackbar
            // below, as every other code does.
            if (code != 400) {
                if (code == 401) {
                    String errCause = obfontapperror.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        FontManager.getInstance().authToken = errCause;
                        fragment.fetchSubCategories();
                    }
                    return;
                }
            } else {
                fragment.fetchPublicList(1, 0);
            }
            Logger3.logDebug(ObFontCategoryFragment.TAG, "getAllBgImageRequest Response:" + obfontapperror.getMessage());
            ObFontCategoryFragment.updateViewVisibility(fragment);

            if (obfontapperror.getMessage() != null && !obfontapperror.getMessage().isEmpty()) {
                fragment.showSnackBar(obfontapperror.getMessage());
            }
            return;
        }

        // Text for non-API failures comes from Logger3.getErrorMessage; null or empty text skips
        // only the snackbar.
        String A = Logger3.getErrorMessage(volleyError);
        Logger3.logDebug(ObFontCategoryFragment.TAG, "getAllBgImageRequest Response:" + A);
        ObFontCategoryFragment.updateViewVisibility(fragment);
        if (A != null && !A.isEmpty()) {
            fragment.showSnackBar(A);
        }
    }
}
