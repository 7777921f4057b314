/*
 * Handles a failed Volley request for a stock video list fragment. When the host activity is still
 * valid, it switches the fragment to its empty or error state, dismisses any progress dialog, and
 * shows a snackbar with the no-internet text formatted with the application name.
 */
package unnamed;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.invitationcardmaker.videomaker.R;

public final class LoginErrorListener implements Response.ErrorListener {
    public final StockVideoListFragment host;

    public LoginErrorListener(StockVideoListFragment host) {
        this.host = host;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StockVideoListFragment fragment = host;
        if (!ActivityChecks.isValid(fragment.activity)) {
            return;
        }

        fragment.showEmptyOrError();

        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        int requestCode = StockVideoListFragment.PREVIEW_REQUEST_CODE;
        error.getMessage();
        DebugLog.log();

        // Any exception while formatting or showing the message is printed and not rethrown.
        try {
            StockVideoListFragment.showSnackbar(fragment, String.format(
                    fragment.getString(R.string.obstockvideo_err_no_internet),
                    fragment.getString(R.string.obstockvideo_application)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
