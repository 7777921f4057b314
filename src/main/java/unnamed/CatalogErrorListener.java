/*
 * Handles a failed Volley request for AudioCategoryFragment. A 401 ApiError with a non-empty
 * errCause stores the cause in AppConfig.outputPath, which DownloadMoreMusicFragment.fetchCatalogs
 * sends as its Bearer token, and reruns loadCategories. A 400 finishes the activity with result
 * 66666, and other errors show their message. Every path past the attach check ends by hiding the
 * progress indicator and, if no catalogs are held, showing the error view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public final class CatalogErrorListener implements Response.ErrorListener {
  public final AudioCategoryFragment fragment;

    public CatalogErrorListener(AudioCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        AudioCategoryFragment fragment = this.fragment;
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }

        if (volleyError instanceof ApiError) {
            ApiError obAudioAPIError = (ApiError) volleyError;
            int errCode = FontListUtils.countRead(obAudioAPIError);
            if (errCode == 401) {
                String errCause = obAudioAPIError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppConfig.getInstance().outputPath = errCause;
                    fragment.loadCategories();
                }
            } else {
                // A 400 finishes the activity and still shows the message if there is one.
                if (errCode == 400) {
                    fragment.activity.setResult(66666);
                    fragment.activity.finish();
                }
                if (volleyError.getMessage() != null && !volleyError.getMessage().isEmpty()) {
                    fragment.showError(volleyError.getMessage());
                }
            }
        } else {
            String errorString = Logger3.getErrorMessage(volleyError);
            if (errorString != null && !errorString.isEmpty()) {
                fragment.showError(errorString);
            }
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        ArrayList<DownloadCatalogItem> arrayList = fragment.catalogIds;
        // Also runs after a 401 retry has started; a null list counts as empty.
        if (arrayList == null || arrayList.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
