package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles error responses from network.
 */
public final class FragmentErrorListener4 implements Response.ErrorListener {

    public final ParentFragment fragment;

    public FragmentErrorListener4(ParentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No fragment view changes here. The failure only goes to GsonHolder.reportError.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Context context = fragment.context;
        error.getMessage();
        GsonHolder.reportError();
    }
}
