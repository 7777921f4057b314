/*
 * Handles a failed background-list request for a BackgroundListFragment. It stops if the
 * fragment's activity is gone or the fragment is detached, hides the progress indicator, and then
 * either retries or shows an error placeholder, depending on the kind of error.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.invitationcardmaker.videomaker.R;

/**
 * Handles errors of the background list request.
 */

public final class StickerErrorListener implements Response.ErrorListener {

    public final BackgroundListFragment owner;

    public StickerErrorListener(BackgroundListFragment fragment) {
        this.owner = fragment;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        if (!ShareUtils.isContextAlive(owner.activity) || !owner.isAdded())
            return;

        owner.progressIndicator.setVisibility(View.GONE);
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int statusCode = FontListUtils.countRead(apiError);
            // The code comes from FontListUtils.countRead. A 400 reloads through
            // loadBackgroundList, then still falls through to the error state and placeholder
            // below.
            switch (statusCode) {
                case 400:
                    owner.loadBackgroundList();
                    break;

                case 401:
                    String errCause = apiError.getErrCause();
                    // A 401 with a non-empty cause stores that cause as the new session token and
                    // refetches. A 401 without a cause also returns, so no placeholder shows.
                    if (errCause != null && !errCause.isEmpty()) {
                        PremiumManager.getInstance().setSessionToken(errCause);
                        owner.fetchBackgroundList();
                    }
                    return;
                default:
                    break;
            }
            apiError.getMessage();
            BackgroundListFragment.updateErrorState(owner);
            owner.showPlaceholder(error.getMessage());
        } else {
            Logger3.logError(error);
            BackgroundListFragment.updateErrorState(owner);
            owner.showPlaceholder(owner.getString(R.string.err_no_internet_backgrounds));
        }
    }

}
