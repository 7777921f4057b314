/*
 * Handles a successful guest login by storing the returned session token in the shared app
 * settings, then asking the stock video fragment to fetch videos with the stored flag and
 * position.
 */
package unnamed;

import com.android.volley.Response;

public final class LoginSuccessListener implements Response.Listener<GuestLoginResponse> {

    public final StockVideoListFragment callback;
    public final int position;
    public final boolean flag;

    public LoginSuccessListener(StockVideoListFragment callback, int position, boolean flag) {
        this.callback = callback;
        this.position = position;
        this.flag = flag;
    }

    @Override
    public final void onResponse(GuestLoginResponse response) {
        String sessionToken = response.getResponse().getSessionToken();
        AppSettings.getInstance().getClass();
        // A null token leaves any earlier stored token in place; the fetch below still runs.
        if (sessionToken != null) {
            AppSettings.getInstance().sessionToken = sessionToken;
        }
        Integer searchLen = this.position;
        boolean flag = this.flag;

        this.callback.fetchVideos(flag, searchLen);
    }
}
