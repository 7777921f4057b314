/*
 * Handles a failed network request for a content sync task, routing API errors by the code read
 * from them and logging every other error. Nothing happens once the task's context is null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AuthErrorListener implements Response.ErrorListener {

    public final ContentSyncTask listener;

    public AuthErrorListener(ContentSyncTask contentSyncTask) {

        this.listener = contentSyncTask;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ContentSyncTask task = this.listener;
        if (task.context != null) {
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                // A 400 re-runs fetchConfig with 1. A 401 with a non-empty cause stores that cause
                // as the session token and reloads the catalog page. Any other code is ignored.
                int countRead = FontListUtils.countRead(apiError);
                if (countRead != 400) {
                    if (countRead == 401) {
                        String errCause = apiError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            PremiumManager.getInstance().setSessionToken(errCause);
                            ContentSyncTask.loadCatalogPage(task);
                        }
                    }
                    return;
                }
                task.fetchConfig(1);
                return;
            }
            Logger3.logError(volleyError);
        }
    }


}
