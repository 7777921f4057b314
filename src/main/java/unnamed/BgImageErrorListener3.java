/*
 * Handles a failed network request for a FreeFontFragment. It logs the failure, and only while the
 * activity is alive and the fragment attached, hides the download progress dialog and reacts by
 * error kind. An ApiError with code 401 and a non-empty cause stores that cause as the new auth
 * token and retries downloadFontFamily. A 400 calls fetchCatalogs and then also shows the error
 * state and a snackbar. Every other failure shows the error state and a snackbar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageErrorListener3 implements Response.ErrorListener {
   public final FreeFontFragment fragment;
   public final int mode;

   public BgImageErrorListener3(FreeFontFragment fragment, int mode) {
      this.fragment = fragment;
      this.mode = mode;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      String responseLog = "Response:" + error.getMessage();
      Logger3.debug(FreeFontFragment.TAG, responseLog);
      FreeFontFragment fragment = this.fragment;
      if (ContextUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
         fragment.hideDownloadingProgressDialog(true);
         if (error instanceof ApiError) {
            ApiError apiError = (ApiError)error;
            String statusLog = "Status Code: " + apiError.getCode();
            Logger3.debug(FreeFontFragment.TAG, statusLog);
            int code = apiError.getCode();
            int mode = this.mode;
            String errorDescriptionFromVolleyError;
            if (code != 400) {
               if (code == 401) {
                  String cause = apiError.getErrCause();
                  if (cause != null && !cause.isEmpty()) {
                     FontManager.getInstance().authToken = cause;
                     fragment.downloadFontFamily(mode);
                  }
                  // A 401 returns here whether or not the retry happened, so it never reaches the
                  // error state or the snackbar.
                  return;
               }
            } else {
               fragment.fetchCatalogs(2, mode);
            }

            errorDescriptionFromVolleyError = "getAllBgImageRequest Response:" + apiError.getMessage();
            Logger3.debug(FreeFontFragment.TAG, errorDescriptionFromVolleyError);
            FreeFontFragment.showErrorState(fragment);
            fragment.showSnackBar(apiError.getMessage());
         } else {
            // A failure that is not an ApiError takes its text from Logger3.getErrorMessage
            // instead of getMessage.
            String errorMessage = Logger3.getErrorMessage(error);
            String errorLog = "getAllBgImageRequest Response:" + errorMessage;
            Logger3.debug(FreeFontFragment.TAG, errorLog);
            FreeFontFragment.showErrorState(fragment);
            fragment.showSnackBar(errorMessage);
         }

      }
   }
}
