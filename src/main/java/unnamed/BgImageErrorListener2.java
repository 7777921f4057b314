/*
 * Handles a failed Volley request for the font search screen by first ending the fragment's
 * download state, then retrying, refreshing the token or showing an error. Status 400 starts a new
 * catalog request but still falls through to the error message. Status 401 with a non-empty error
 * cause stores that cause as the shared auth token and re-runs the font family download without
 * showing any message. Any other failure refreshes the empty state and shows a message.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageErrorListener2 implements Response.ErrorListener {
    public final int requestCode;
    public final FontSearchFragment fragment;

    public BgImageErrorListener2(FontSearchFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger3.logWarning(FontSearchFragment.getLogTag(), "Response:" + error.getMessage());
        FontSearchFragment fragment = this.fragment;
        // Nothing runs once the activity is gone or the fragment is detached, so views are never
        // touched after teardown.
        if (ContextUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            fragment.finishDownload(true);
            if (error instanceof ApiError) {
                ApiError apiError = (ApiError) error;
                Logger3.logWarning(FontSearchFragment.getLogTag(), "Status Code: " + apiError.getCode());
                switch (apiError.getCode()) {
                    case 400:
                        // Request again, then still report the error below
                        fragment.requestCatalogApi(2, this.requestCode, true);
                        break;

                    case 401:
                        String cause = apiError.getErrCause();
                        if (cause != null && !cause.isEmpty()) {
                            FontManager.getInstance().authToken = cause;
                            fragment.downloadFontFamily(this.requestCode);
                        }

                        // Every 401 returns here, even with a null or empty cause, so no error
                        // message appears for it.
                        return;

                    default:
                        break;
                }
                Logger3.logWarning(FontSearchFragment.getLogTag(), "getAllBgImageRequest Response:" + apiError.getMessage());
                fragment.updateCatalogEmptyState();
                ContextUtils.showErrorMessage(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, apiError.getMessage());
            } else {
                Activity activity = fragment.activity;
                // Failures that are not ApiError get their text from Logger3 instead of the
                // error's own message.
                String message = Logger3.errorMessageOf(error);
                fragment.updateCatalogEmptyState();
                ContextUtils.showErrorMessage(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, message);
            }
        }
    }
}
