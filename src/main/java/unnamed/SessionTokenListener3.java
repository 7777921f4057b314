/*
 * Volley success handler for a guest login request made by an ImageFragment. A non-empty session
 * token is stored in AppState and the fragment is told to continue. Anything else hides the
 * loading view and runs the fragment's failure handling.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

public final class SessionTokenListener3 implements Response.Listener {

    public final ImageFragment fragment;

    public SessionTokenListener3(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void onResponse(Object obj) {

        GuestLoginResponse sessionResponse = (GuestLoginResponse) obj;
        ImageFragment imageFragment = this.fragment;
        // If the activity is gone or the fragment is detached, the response is ignored entirely.
        if (ContextUtils2.isContextAlive(imageFragment.activity) && imageFragment.isAdded()) {
            // A null response, body or token counts as a failure; 8 is View.GONE.
            if (sessionResponse == null || sessionResponse.getResponse() == null || sessionResponse.getResponse().getSessionToken() == null) {

                View view = imageFragment.loadingView;
                if (view != null) {
                    view.setVisibility(8);
                }
                ImageFragment.handleLoadFailure(imageFragment);
                return;
            }
            String sessionToken = sessionResponse.getResponse().getSessionToken();
            // An empty token counts as a failure, the same as a missing one.
            if (sessionToken != null && sessionToken.length() > 0) {

                // The token is stored before onSessionTokenReceived, so the code that call runs
                // finds the new value in AppState.
                AppState.getInstance().sessionToken = sessionToken;
                imageFragment.onSessionTokenReceived();
                return;
            }

            View view2 = imageFragment.loadingView;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            ImageFragment.handleLoadFailure(imageFragment);
        }
    }
}
