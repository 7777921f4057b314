/*
 * Volley error callback for a shape list request in ObCShapeListActivity, carrying the request's
 * position and showError flag. It does nothing once the activity is no longer alive. A 401
 * ApiError with a cause refreshes the session token and retries. Every other error shows a
 * snackbar and calls onRequestFailed, and a 400 first calls handleBadRequest.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class ShapeListErrorListener implements Response.ErrorListener {
    public final ObCShapeListActivity activity;
    public final Integer position;
    public final boolean showError;
    public final String savedValue;

    @Override
    public void onErrorResponse(VolleyError voleyError) {
        if (ShareUtils.isContextAlive(this.activity)) {
            int statusFlag = ObCShapeListActivity.STATUS_FLAG;
            voleyError.toString();
            if (voleyError instanceof ApiError) {
                ApiError apiError = (ApiError) voleyError;
                // code is whatever FontListUtils.countRead returns for this error. Only 401 and
                // 400 are treated specially.
                int code = FontListUtils.countRead(apiError);
                // On 401 with a cause, the cause (the server's new token) becomes the session token
                // and the request is retried instead of showing an error.
                if (code == 401) {
                    String errCause = apiError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        // The token goes to PremiumManager only when a config exists, but AppState
                        // always stores it.
                        if (AppState.getInstance().config != null) {
                            AppState.getInstance().config.getClass();
                            PremiumManager.getInstance().setSessionToken(errCause);
                        }
                        AppState.getInstance().sessionToken = errCause;
                        // Retries with the same showError flag and position, so no snackbar or
                        // failure call is made on this path.
                        this.activity.retryRequest(this.showError, this.position);
                    } else {
                        AppUtils.showSnackbar(this.activity, this.activity.imgPreview, this.activity.layAdContainer, apiError.getMessage());
                        ObCShapeListActivity.onRequestFailed(this.activity, this.position, true);
                    }

                } else {
                    // A 400 still falls through to the snackbar and onRequestFailed. For example,
                    // code 400 calls handleBadRequest, shows the message, then reports failure at
                    // this position.
                    if (code == 400) {
                        this.activity.handleBadRequest(this.position, this.showError);
                    }

                    apiError.getMessage();
                    AppUtils.showSnackbar(this.activity, this.activity.imgPreview, this.activity.layAdContainer, apiError.getMessage());
                    ObCShapeListActivity.onRequestFailed(this.activity, this.position, true);
                }
            } else {
                // Any VolleyError that is not an ApiError takes its message from
                // Logger3.getErrorMessage.
                String str = Logger3.getErrorMessage(voleyError);
                AppUtils.showSnackbar(this.activity, this.activity.imgPreview, this.activity.layAdContainer, str);
                ObCShapeListActivity.onRequestFailed(this.activity, this.position, true);
            }

        }
    }

    /**
     * b is stored as showError and later passed back to retryRequest and handleBadRequest.
     */
    public ShapeListErrorListener(ObCShapeListActivity activity, Integer position, boolean b, String value) {
        this.activity = activity;
        this.position = position;
        this.showError = b;
        this.savedValue = value;
    }
}
