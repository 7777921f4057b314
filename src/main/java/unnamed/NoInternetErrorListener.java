/*
 * Handles a failed Volley request for StockVideoListFragment2 by hiding the loading progress,
 * showing the error state and forwarding a no-internet message.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.invitationcardmaker.videomaker.R;

public final class NoInternetErrorListener implements Response.ErrorListener {

    public final StockVideoListFragment2 fragment;

    public NoInternetErrorListener(StockVideoListFragment2 stockVideoListFragment2) {
        this.fragment = stockVideoListFragment2;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        StockVideoListFragment2 videoListFragment2 = this.fragment;
        // Nothing is touched once the activity is gone or the fragment is detached; getString
        // would throw on a detached fragment.
        if (ActivityChecks.isActivityValid(videoListFragment2.activity) && videoListFragment2.isAdded()) {

            if (videoListFragment2.dataLoadProgress != null) {
                videoListFragment2.dataLoadProgress.setVisibility(View.GONE);
            }
            StockVideoListFragment2.showErrorState(videoListFragment2);
            volleyError.getMessage();
            DebugLog.log();
            try {
                // The application name is inserted into the no-internet template; any exception
                // from building or forwarding the message is printed and not rethrown.
                StockVideoListFragment2.forwardToListener(videoListFragment2, String.format(videoListFragment2.getString(R.string.obstockvideo_err_no_internet), videoListFragment2.getString(R.string.obstockvideo_application)));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }
}
