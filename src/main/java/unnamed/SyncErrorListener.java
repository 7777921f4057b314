/*
 * Volley error callback for one shape layer's sync. While the fragment is attached with a live
 * context, it hides the progress, marks that layer's sync failed, logs the error and shows a
 * no-internet snackbar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import com.invitationcardmaker.videomaker.R;

public final class SyncErrorListener implements Response.ErrorListener {
    public final ShapeEditFragment fragment;
    public final int layerIndex;

    public SyncErrorListener(ShapeEditFragment fragment, int layerIndex) {
        this.fragment = fragment;
        this.layerIndex = layerIndex;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        // Otherwise the error is dropped without touching the fragment.
        if (ShareUtils.isContextAlive(this.fragment.context) && this.fragment.isAdded()) {
            this.fragment.hideProgress();
            ShapeEditFragment.markSyncFailed(this.fragment, this.layerIndex, true);
            Logger3.logException(error);
            int err = R.string.ob_cs_err_no_internet;
            if (this.fragment.rootView != null && ShareUtils.isContextAlive(this.fragment.context)) {
                // A duration of -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(this.fragment.rootView, err, -1).show();
            }

        }
    }
}
