/*
 * Handles a failed guest login on the font search screen. It logs the error, then, if the fragment
 * is still attached, ends whichever request was waiting on that login and shows the error in a
 * snackbar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed guest login of FontSearchFragment; mode is what the login was for: 1 the tags,
 * 2 a search (page), 3 a download (page holds the catalog id).
 */
public final class GuestLoginErrorListener2 implements Response.ErrorListener {
    public final FontSearchFragment fragment;
    public final int mode;
    public final int page;

    public GuestLoginErrorListener2(FontSearchFragment fragment, int mode, int page) {
        this.fragment = fragment;
        this.mode = mode;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message = Logger3.getErrorMessage(error);
        Logger3.logDebug(FontSearchFragment.getLogTag(), "doGuestLoginRequest Response:" + message);
        // Logging happens before this check, so a failure that arrives after the screen is gone is
        // only logged.
        if (!ContextUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (mode == 1) {
            fragment.updateTagEmptyState();
            FontSearchFragment.onTagRequestFinished(fragment, page, true);
        } else if (mode == 2) {
            fragment.updateCatalogEmptyState();
            FontSearchFragment.onSearchRequestFinished(fragment, page, true);
        } else {
            fragment.finishDownload(false);
        }
        ContextUtils.showSnackbar(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, message);
    }
}
