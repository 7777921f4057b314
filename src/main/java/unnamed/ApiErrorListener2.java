/*
 * Handles a failed request made for a music-tab fragment, but only while the fragment still has
 * its activity and is added. An ApiError is sorted by the code that FontListUtils.countRead reads
 * from it. Code 400 closes the host activity with result 66666. Code 401 stores the error cause in
 * AppConfig and calls refreshCatalogs. Other codes show the error message. Any other VolleyError
 * gets its text from Logger3.getErrorMessage.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error handling for the audio catalog request of the music tabs; every path that reaches the fragment ends by hiding
 * progress and marking the request finished.
 */
public final class ApiErrorListener2 implements Response.ErrorListener {
    /**
     * Fragment whose views and host activity are updated; it must be non-null, as it is
     * dereferenced before any check.
     */
    public final MusicOptionFragment fragment;

    public ApiErrorListener2(MusicOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();

        MusicOptionFragment fragment = this.fragment;
        // A detached fragment or one without baseActivity is left untouched, so no branch below
        // runs for it.
        if (fragment.baseActivity != null && fragment.isAdded()) {
            if ((volleyError instanceof ApiError)) {
                ApiError apiError = (ApiError) volleyError;
                int errCode = FontListUtils.countRead(apiError);
                if (errCode != 400) {
                    if (errCode == 401) {
                        String errCause = apiError.getErrCause();
                        // With no cause text under 401, nothing is stored or refreshed and only
                        // the error view is shown.
                        if (errCause == null || errCause.isEmpty()) {
                            fragment.hideProgressBar();
                            fragment.showErrorView();
                            return;
                        }
                        // The cause is written to the shared AppConfig instance before
                        // refreshCatalogs is called, and the error view is still shown afterwards.
                        AppConfig.getInstance().outputPath = errCause;
                        fragment.refreshCatalogs();
                        fragment.hideProgressBar();
                        fragment.showErrorView();

                    } else {
                        if (volleyError.getMessage() != null && !volleyError.getMessage().isEmpty()) {
                            fragment.showErrorMessage(volleyError.getMessage());
                        }

                        fragment.hideProgressBar();
                        fragment.showErrorView();
                    }

                } else {
                    // Under 400 the host activity is finished first, and the message and error
                    // view are then applied to the fragment.
                    fragment.baseActivity.setResult(66666);
                    fragment.baseActivity.finish();

                    if (volleyError.getMessage() != null && !volleyError.getMessage().isEmpty()) {
                        fragment.showErrorMessage(volleyError.getMessage());
                    }

                    fragment.hideProgressBar();
                    fragment.showErrorView();
                }

            } else {
                // An empty or null text from Logger3 shows no message, but the progress bar is
                // still hidden.
                String p = Logger3.getErrorMessage(volleyError);
                if (p != null && !p.isEmpty()) {
                    fragment.showErrorMessage(p);
                }

                fragment.hideProgressBar();
                fragment.showErrorView();
            }
        }
    }
}
