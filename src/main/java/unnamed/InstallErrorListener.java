package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Failure of an in-house ad's install analytics: only logged, the tap is not retried. */
public final class InstallErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is only logged; nothing is retried or shown to the user.
        AppUtils2.logError("AdManager", "addAnalyticsForAppInstall failed: " + error);
    }
}
