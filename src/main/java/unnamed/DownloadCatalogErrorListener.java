/*
 * Handles a failed catalog request for a DownloadMoreMusicFragment. It ignores the error once the
 * screen is gone and hides the progress bar. It then branches on the ApiError status code, and
 * finally shows the error view if the catalog list is still empty.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener of the downloadable music catalogs: 401 with a new token retries, 400
 * closes the screen with result 66666, other errors show their message; the error view appears
 * while no catalog is listed.
 */
public final class DownloadCatalogErrorListener implements Response.ErrorListener {
    public final DownloadMoreMusicFragment fragment;

    public DownloadCatalogErrorListener(DownloadMoreMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        DownloadMoreMusicFragment fragment = this.fragment;
        if (!AppUtils.isActivityValid(fragment.baseActivity) || !fragment.isAdded()) {
            return;
        }
        fragment.hideProgressBar();
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int code = FontListUtils.countRead(apiError);
            // A 401 with a non-empty cause stores that cause in AppConfig.outputPath and fetches
            // again; either way the method returns before the snackbar and the error-view check.
            if (code == 401) {
                String errCause = apiError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppConfig.getInstance().outputPath = errCause;
                    fragment.fetchCatalogs();
                }
                return;
            }
            // A 400 finishes the activity, but control still falls through to the snackbar and the
            // empty-list check.
            if (code == 400) {
                fragment.baseActivity.setResult(66666);
                fragment.baseActivity.finish();
            }
            fragment.showErrorSnackbar(volleyError.getMessage());
        } else {
            fragment.showErrorSnackbar(Logger3.getErrorMessage(volleyError));
        }
        if (fragment.catalogIdList.size() == 0) {
            fragment.layoutErrorView.setVisibility(View.VISIBLE);
        }
    }
}
