/*
 * Handles a failed template-list request for the sample image fragment. Depending on the error, it
 * retries, refreshes the session and reloads, or reports the failure. The stored request id and
 * progress flag are passed back to the fragment so a retry or reload repeats the same request.
 * finishLoading is called with true whenever a message is reported.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class TemplateLoadErrorListener 
implements Response.ErrorListener {

    public final SampleImageListFragment fragment;
    public final Integer requestId;
    public final Boolean showProgress;

    public TemplateLoadErrorListener(SampleImageListFragment fragment, Integer requestId, Boolean showProgress) {
        super();
        this.fragment = fragment;
        this.requestId = requestId;
        this.showProgress = showProgress;
    }

    @Override  // com.android.volley.Response$ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        SampleImageListFragment fragment = this.fragment;
        // Drops the callback once the activity is gone or the fragment is detached, so no UI or
        // fragment call runs on a dead screen.
        if (!ShareUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }

        Integer requestId = this.requestId;
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int errorCode = FontListUtils.countRead(apiError);
            Boolean showProgress = this.showProgress;
            // A 400 retries the list fetch, then falls through to show the error message and
            // finish loading as well.
            if (errorCode == 400) {
                fragment.fetchSampleList(requestId, showProgress);
            } else {
                // A 401 with a nonempty cause stores that cause as the new session token and
                // reloads the page; with or without a cause it returns here, skipping the message
                // and finishLoading.
                if (errorCode == 401) {
                    String errCause = apiError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        PremiumManager.getInstance().setSessionToken(errCause);
                        fragment.loadPage(requestId, showProgress);
                    }
                    return;
                }

            }

            apiError.getMessage();
            String errorMsg = volleyError.getMessage();


            Activity activity = fragment.activity;
            // The message appears only when the host activity is that main activity type;
            // finishLoading runs either way.
            if (activity instanceof NEWBusinessCardMainActivity) {
                NEWBusinessCardMainActivity mainActivity = (NEWBusinessCardMainActivity) activity;
                mainActivity.showMessage(errorMsg);
            }

            SampleImageListFragment.finishLoading(fragment, requestId, true);
        } else {
            // Any failure other than ApiError is logged and reported with the no-internet
            // templates message.
            Logger3.logError(volleyError);

            String noInternetMsg = fragment.getString(R.string.err_no_internet_templates);
            Activity activity = fragment.activity;
            if (activity instanceof NEWBusinessCardMainActivity) {
                NEWBusinessCardMainActivity mainActivity = (NEWBusinessCardMainActivity) activity;
                mainActivity.showMessage(noInternetMsg);
            }

            SampleImageListFragment.finishLoading(fragment, requestId, true);
        }
    }
}
