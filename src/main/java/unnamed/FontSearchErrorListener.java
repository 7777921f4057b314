/*
 * Reacts to a failed tag request in the font search fragment, and does nothing unless its activity
 * is valid and the fragment is attached. ApiError 400 requests the catalog again, and ApiError 401
 * with a cause reloads tags; both keep the same position and retry flag and show nothing. Other
 * API codes and all other errors show a snackbar, refresh the empty state and mark the request at
 * that position finished.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FontSearchErrorListener implements Response.ErrorListener {
    public final FontSearchFragment fragment;
    public final int position;
    public final boolean isRetry;

    public FontSearchErrorListener(FontSearchFragment fragment, int position, boolean isRetry) {
        this.fragment = fragment;
        this.position = position;
        this.isRetry = isRetry;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        FontSearchFragment fragment = this.fragment;
        if (ContextUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
            if (e instanceof ApiError) {
                ApiError apiError = (ApiError) e;
                FontSearchFragment.getLogTag();
                switch (apiError.getCode()) {
                    case 400:
                        // Returns here, so 400 shows no error UI.
                        fragment.requestCatalogApi(1, position, isRetry);
                        return;
                    case 401:
                        // The error cause becomes the shared FontManager auth token before tags
                        // reload. When it is null or empty, the handler returns without retrying
                        // or showing anything.
                        String errCause = apiError.getErrCause();
                        if (!(errCause == null || errCause.isEmpty())) {
                            FontManager.getInstance().authToken = errCause;
                            fragment.loadTags(position, isRetry);
                            return;
                        }
                        return;
                }
                ContextUtils.showSnackbar(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, apiError.getMessage());
                fragment.updateTagEmptyState();
                FontSearchFragment.onTagRequestFinished(fragment, position, true);
                return;
            }
            Activity activity = fragment.activity;
            // Non-API errors take their text from Logger3 rather than from the exception.
            String message = Logger3.getErrorMessage(e);
            FontSearchFragment.getLogTag();
            ContextUtils.showSnackbar(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, message);
            fragment.updateTagEmptyState();
            FontSearchFragment.onTagRequestFinished(fragment, position, true);
        }
    }
}
