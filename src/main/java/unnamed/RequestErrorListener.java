/*
 * Handles a failed stock video request for the fragment, acting only while its activity is valid.
 * It hides the loading view first, then either retries or shows an error. ApiError 400 starts a
 * guest login, and ApiError 401 passes a non-empty error cause to the shared settings callback
 * before fetching again. Other API codes and non-API errors forward a message to the fragment's
 * listener and switch it to the error state.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.invitationcardmaker.videomaker.R;

public final class RequestErrorListener implements Response.ErrorListener {
    public final StockVideoListFragment2 fragment;
    public final Integer param;
    public final boolean isRetry;

    public RequestErrorListener(StockVideoListFragment2 fragment, Integer param, boolean isRetry) {
        this.fragment = fragment;
        this.param = param;
        this.isRetry = isRetry;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        StockVideoListFragment2 fragment = this.fragment;
        if (ActivityChecks.isValid(fragment.activity)) {
            View view = fragment.dataLoadProgress;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (e instanceof ApiError) {
                ApiError apiError = (ApiError) e;
                apiError.getCode();
                DebugLog.log();
                switch (apiError.getCode()) {
                    case 400:
                        // After the guest login call, control continues into the 401 branch, so a
                        // 400 with a non-empty error cause also passes it on and fetches videos.
                        fragment.loadGuestLogin(param, isRetry);
                        // fall through
                    case 401:
                        String errCause = apiError.getErrCause();
                        // With a null or empty cause nothing further happens, and no error state
                        // is shown.
                        if (errCause != null && !errCause.isEmpty()) {
                            InHouseAdsCallback inHouseAdsCallback = AppSettings.getInstance().callback;
                            if (inHouseAdsCallback != null) {
                                inHouseAdsCallback.onAdError(errCause);
                            }
                            fragment.fetchVideos(isRetry, param);
                        }
                        break;
                    default:
                        apiError.getMessage();
                        DebugLog.log();
                        try {
                            // A failure while forwarding is printed and does not stop the error
                            // state below from showing.
                            StockVideoListFragment2.forwardToListener(fragment, e.getMessage());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        View view2 = fragment.dataLoadProgress;
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                        StockVideoListFragment2.showErrorState(fragment);
                        break;
                }
            } else {
                try {
                    // The no-internet text is the format string filled with the application name
                    // resource. Any exception here skips the rest of this block.
                    StockVideoListFragment2.forwardToListener(fragment, String.format(fragment.getString(R.string.obstockvideo_err_no_internet), fragment.getString(R.string.obstockvideo_application)));
                    View view3 = fragment.dataLoadProgress;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    StockVideoListFragment2.showErrorState(fragment);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
