/*
 * Sends each failed Volley request back to the ApiCallback it was built for, and does nothing when
 * that callback has no listener. An ApiError whose FontListUtils.countRead value is 400 goes to
 * onBadRequest. A 401 stores the error cause as the session token and retries the request. Every
 * other failure goes to onError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Handles errors of Volley requests made for an ApiCallback */
public final class ApiErrorListener implements Response.ErrorListener {
    public final ApiCallback callback;

    public ApiErrorListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ApiCallback cb = this.callback;
        if (cb.listener == null) return;

        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int code = FontListUtils.countRead(apiError);
            if (code == 400) {
                cb.onBadRequest(3);

            } else if (code == 401) {
                String cause = apiError.getErrCause();
                // A 401 with a null or empty cause is dropped: no token is stored, no retry
                // happens and no error is reported.
                if (cause != null && !cause.isEmpty()) {
                    PremiumManager.getInstance().setSessionToken(cause);
                    cb.retryRequest();
                }
            } else {
                cb.onError(3);
            }
        } else {
            Logger3.logError(error);
            cb.onError(3);
        }
    }
}
