/*
 * Handles a failed request for AudioDownloadFragment. For an ApiError it reads a code with
 * FontListUtils.countRead: 400 sets result 66666 and finishes the activity, 401 with a non-empty
 * error cause stores that cause as the new outputPath token and calls loadCategories again, and
 * other codes show the error message. Other errors show the text from Logger3.getErrorMessage.
 * Afterwards the progress text is hidden, and the error view is shown only when no catalog ids are
 * loaded.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public final class FetchErrorListener2 implements Response.ErrorListener {

    public final AudioDownloadFragment fragment;

    public FetchErrorListener2(AudioDownloadFragment audioDownloadFragment) {
        this.fragment = audioDownloadFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        AudioDownloadFragment fragment = this.fragment;
        if (fragment.activity != null && fragment.isAdded()) {
            if (volleyError instanceof ApiError) {
                ApiError errorModel = (ApiError) volleyError;
                int i = FontListUtils.countRead(errorModel);
                if (i != 400) {
                    if (i == 401) {
                        String errorCause = errorModel.getErrCause();
                        if (errorCause != null && !errorCause.isEmpty()) {
                            AppConfig.getInstance().outputPath = errorCause;
                            fragment.loadCategories();
                        }
                    }
                } else {
                    fragment.activity.setResult(66666);
                    fragment.activity.finish();
                }
                // The 401 path skips the message because it retries; the 400 path still shows it
                // while the activity finishes.
                if (i != 401 && volleyError.getMessage() != null && !volleyError.getMessage().isEmpty()) {
                    fragment.showErrorMessage(volleyError.getMessage());
                }
            } else {
                String errorMessage = Logger3.getErrorMessage(volleyError);
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    fragment.showErrorMessage(errorMessage);
                }
            }
            View view = fragment.progressText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            ArrayList<Integer> arrayList = fragment.catalogIdList;
            if (arrayList != null && arrayList.size() != 0) {
                return;
            }
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
