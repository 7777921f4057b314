/*
 * Reacts to a failed request for a ListingFragment. It hides the progress view and stops the
 * pull-to-refresh spinner when those views exist. It shows the error text in a long snackbar only
 * while the context is valid and the fragment attached, and it always ends with onRequestFailed.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class FragmentErrorListener2 implements Response.ErrorListener {
   public final ListingFragment fragment;

   public FragmentErrorListener2(ListingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      error.getMessage();
      DebugLog.log();
      ListingFragment fragment = this.fragment;
      View progressView = fragment.progressView;
      if (progressView != null) {
         progressView.setVisibility(View.GONE);
      }

      SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
      if (refreshLayout != null) {
         refreshLayout.setRefreshing(false);
      }

      if (AppUtils.isValidContext(fragment.baseActivity) && fragment.isAdded()) {
         String errorDescriptionFromVolleyError = Logger3.getErrorMessage(error);
         Snackbar.make(fragment.rootView, errorDescriptionFromVolleyError, Snackbar.LENGTH_LONG).show();
      }

      // This call runs even when the snackbar was skipped because the fragment is detached.
      ListingFragment.onRequestFailed(fragment);
   }
}
