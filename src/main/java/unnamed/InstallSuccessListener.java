package unnamed;

import com.android.volley.Response;

/** Reply of an in-house ad's install analytics: only logged, nothing waits for it. */
public final class InstallSuccessListener implements Response.Listener<DefaultResponse> {
    @Override
    public void onResponse(DefaultResponse response) {
        // A null reply logs "null" instead of throwing; the message is otherwise unused.
        AppUtils2.logInfo("AdManager", "addAnalyticsForAppInstall: " + (response != null ? response.getMessage() : null));
    }
}
