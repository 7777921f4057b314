package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles error responses from network.
 */
public final class FragmentErrorListener4 implements Response.ErrorListener {

    public final BannerHolder fragment;

    public FragmentErrorListener4(BannerHolder fragment) {
        this.fragment = fragment;
    }

    /**
     * No fragment view changes here. The failure is only logged.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Context context = fragment.context;
        error.getMessage();
        DebugLog.log();
    }
}
