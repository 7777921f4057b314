/*
 * Volley listener for a guest login response. It stores a non-null session token in AppSettings,
 * then calls fetchVideos on the given StockVideoListFragment2 with the forceRefresh flag and
 * request id from construction.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener implements Response.Listener<GuestLoginResponse> {

    public final StockVideoListFragment2 callback;
    public final int requestId;
    public final boolean forceRefresh;

    public SessionTokenListener(StockVideoListFragment2 callback, int requestId, boolean forceRefresh) {
        this.callback = callback;
        this.requestId = requestId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResponse(GuestLoginResponse response) {
        String sessionToken = response.getResponse().getSessionToken();
        if (sessionToken != null) {
            AppSettings.getInstance().sessionToken = sessionToken;
            int stockVideoRequestCode = StockVideoListFragment2.stockVideoRequestCode;
            DebugLog.log();
        }

        // fetchVideos runs whether or not a token was stored above.
        this.callback.fetchVideos(forceRefresh, requestId);

    }
}
