/*
 * Handles a failed music-list request for CategoryMusicFragment. It first hides the progress
 * indicator, then reacts only while the fragment's activity is valid and the fragment is attached.
 * An ApiError with code 401 and a non-empty cause stores the cause in AppConfig and reloads the
 * same page with the same refresh flag. Other errors show a retry row and a snackbar, and every
 * path inside the check ends by asking the fragment to show its error view if needed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MusicListErrorListener implements Response.ErrorListener {
    public final CategoryMusicFragment fragment;
    public final Integer pageIndex;
    public final Boolean forceRefresh;

    public MusicListErrorListener(CategoryMusicFragment fragment, Integer pageIndex, Boolean forceRefresh) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Runs before the validity check, so the indicator is hidden even when the fragment is
        // already gone.
        CategoryMusicFragment.hideProgressIndicator(this.fragment);
        if (AppUtils.isValidActivity(this.fragment.baseActivity) && this.fragment.isAdded()) {
            handled: {
                if (error instanceof ApiError) {
                    ApiError apiError = (ApiError) error;
                    apiError.getCode();
                    DebugLog.trace();
                    int code = apiError.getCode();
                    // Code 400 finishes the host activity with result 66666, then still falls
                    // through to the retry row and snackbar. Codes other than 400 and 401 go
                    // straight to them.
                    if (code != 400) {
                        if (code == 401) {
                            String errCause = apiError.getErrCause();
                            // A null or empty cause leaves outputPath unchanged and starts no
                            // reload.
                            if (errCause != null && !errCause.isEmpty()) {
                                AppConfig.getInstance().outputPath = errCause;
                                this.fragment.loadPage(this.pageIndex, this.forceRefresh);
                            }
                            // Leaves the labeled block for every 401, so a 401 never shows the
                            // retry row or snackbar.
                            break handled;
                        }
                    } else {
                        this.fragment.baseActivity.setResult(66666);
                        this.fragment.baseActivity.finish();
                    }
                    CategoryMusicFragment.showRetryRow(this.fragment);
                    apiError.getMessage();
                    DebugLog.trace();
                    this.fragment.showSnackbar(error.getMessage());
                } else {
                    // Only non-API errors remove the loading footer before the retry row is shown.
                    this.fragment.removeLoadingFooter();
                    CategoryMusicFragment.showRetryRow(this.fragment);
                    String errMsg = Logger3.getErrorMessage(error);
                    DebugLog.trace();
                    this.fragment.showSnackbar(errMsg);
                }
            }

            // Reached on every path inside the validity check, including after the 401 break.
            DebugLog.trace();
            CategoryMusicFragment.showErrorViewIfNeeded(this.fragment);
        }

    }
}
