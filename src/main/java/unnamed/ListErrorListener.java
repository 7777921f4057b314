/*
 * Handles a failed Volley request for the shape list. If the activity is still alive, it hides the
 * progress bar, shows the error view for the stored request type, logs the error and shows a
 * no-internet snackbar. If the activity is no longer alive, nothing is shown.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import com.invitationcardmaker.videomaker.R;

/**
 * Volley error listener for the shape list requests.
 */
public final class ListErrorListener implements Response.ErrorListener {

    /**
     * Passed to showErrorView to choose which error view to show.
     */
    public final int requestType;
    public final ObCShapeListActivity activity;

    public ListErrorListener(ObCShapeListActivity listActivity, int requestType) {
        this.activity = listActivity;
        this.requestType = requestType;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int requestCode = ObCShapeListActivity.requestCode;
        volleyError.getMessage();
        if (ShareUtils.isContextAlive(activity)) {
            activity.hideProgressBar();
            ObCShapeListActivity.showErrorView(activity, requestType, true);
            Logger3.logError(volleyError);

            // The same no-internet message is shown whatever kind of Volley error occurred.
            AppUtils.showSnackbar(activity, activity.imgPreview,
                    activity.layAdContainer, activity.getString(R.string.ob_cs_err_no_internet));
        }
    }
}
