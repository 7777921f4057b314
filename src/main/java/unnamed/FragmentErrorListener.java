/*
 * Handles a failed Volley request for a stock-video list fragment. It acts only while the
 * fragment's activity is valid and the fragment is added. It dismisses any progress dialog and
 * then branches on the kind of error. An ApiError is routed by its code to a guest login and
 * refetch, a reward-count bump, or a snackbar. Any other error is reported as having no internet.
 * The request code and retry flag set at construction are passed back into the fragment's fetch
 * and failure handlers, so the same page load is retried or ended.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.invitationcardmaker.videomaker.R;

public final class FragmentErrorListener implements Response.ErrorListener {

    public final StockVideoListFragment fragment;
    public final Integer requestCode;
    public final boolean retryOnFail;

    public FragmentErrorListener(StockVideoListFragment fragment, Integer requestCode, boolean retryOnFail) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.retryOnFail = retryOnFail;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StockVideoListFragment f = fragment;
        // Stop here if the fragment is detached or its activity is no longer valid, because the
        // branches below touch its views, strings and dialog.
        if (ActivityChecks.isValid(f.getActivity()) && f.isAdded()) {
            if (f.progressDialog != null) {
                f.progressDialog.dismiss();
            }
            if (error instanceof ApiError) {
                final ApiError err = (ApiError) error;
                err.getCode();
                DebugLog.log();
                switch (err.getCode()) {
                    case 400:
                        // A 400 with a cause text gets both a guest login and a refetch. A 400
                        // with no cause text gets only the guest login: it reaches the 401 code,
                        // fails the cause check and then fails the code check.
                        f.guestLogin(requestCode, retryOnFail);
                        // a 400 then goes on like a 401
                    case 401:
                        String errCause = err.getErrCause();
                        // A 401 with no cause text is reported like any other failed load.
                        if (errCause != null && !errCause.isEmpty()) {
                            // The cause text goes to the in-house ad callback only when one is
                            // registered. The videos are fetched again either way, with the same
                            // retry flag and request code.
                            InHouseAdsCallback adListener = AppSettings.getInstance().callback;
                            if (adListener != null) {
                                adListener.onAdError(errCause);
                            }
                            f.fetchVideos(retryOnFail, requestCode);
                        } else if (err.getCode() == 401) {
                            showFailure(f, error);
                        }
                        break;
                    case 201: {
                        try {

                            // Only in tag mode is the stored reward count raised by one and
                            // written with commit(), so a count of 2 becomes 3. Tag mode is then
                            // switched off, so a later 201 leaves the count alone until tag mode
                            // is set again.
                            if (f.isTagMode) {
                                PremiumManager manager = PremiumManager.getInstance();
                                int rewardCount = PremiumManager.getInstance().getRewardCount() + 1;
                                manager.editor.putInt("obstockvideo_reward_count", rewardCount);
                                manager.editor.commit();
                                PremiumManager.getInstance().getRewardCount();
                                DebugLog.log();
                                f.isTagMode = false;
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    // a 201 then goes on like any other code
                    default:
                        err.getMessage();
                        DebugLog.log();
                        showFailure(f, error);
                }
            } else {
                //no internet connection
                try {
                    // The message format takes the application name as its argument.
                    StockVideoListFragment.showSnackbar(f, String.format(f.getString(R.string.obstockvideo_err_no_internet), f.getString(R.string.obstockvideo_application)));
                    f.swipeRefresh.setRefreshing(false);
                    StockVideoListFragment.handleFetchFailure(f, requestCode, true);
                    f.showEmptyOrError();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Shows the error, stops the refresh spinner and ends the failed page load. */
    private void showFailure(StockVideoListFragment f, VolleyError error) {
        try {
            // A snackbar failure is caught on its own, so the spinner is still stopped and the
            // failed load is still ended afterwards.
            StockVideoListFragment.showSnackbar(f, error.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        f.swipeRefresh.setRefreshing(false);
        StockVideoListFragment.handleFetchFailure(f, requestCode, true);
        f.showEmptyOrError();
    }

}
