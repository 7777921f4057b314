/*
 * Handles a failed font config request for a FontManager. It logs every error first, then stops if
 * the manager's context is gone. A 400 sends a guest login request with an empty JSON body, and
 * its success and failure go to GuestLoginListener and FontConfigErrorListener. A 401 carrying a
 * new token stores the token and resyncs deleted fonts. Other API errors and non-API errors are
 * only logged.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FontConfigErrorListener2 implements Response.ErrorListener {

    public final FontManager manager;

    public FontConfigErrorListener2(FontManager configHydrator) {
        this.manager = configHydrator;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger3.logInfo( "ObFontConfigManager", "Response:"+error.getMessage());

        if(!ContextUtils.isContextAlive(manager.context)){
            return;
        }

        if(error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            Logger3.logInfo( "ObFontConfigManager", "Status Code: " + apiError.getCode());

            switch (apiError.getCode()) {
                case 400:
                    String jsonData = "{}";
                    Logger3.logDebug("ObFontConfigManager", "API_TO_CALL: "+ FontManager.getInstance().guestLoginUrl+"\nRequest:"+jsonData);
                    GsonRequest<GuestLoginResponse> catalogRequest = new GsonRequest<GuestLoginResponse>(FontManager.getInstance().guestLoginUrl, jsonData, GuestLoginResponse.class, null, new GuestLoginListener(manager), new FontConfigErrorListener(manager));
                    if(ContextUtils.isContextAlive(manager.context)){
                        // With caching off, Volley always sends the login request over the network
                        // instead of answering it from cache.
                        catalogRequest.setShouldCache(false);
                        // Volley's policy allows one retry and raises the timeout by 60000 × 1.0
                        // for it, so the retry waits up to 120000 ms.
                        catalogRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));// after error, retry failure once more
                        ActionRouter.getInstance(manager.context).addRequest(catalogRequest);
                    }
                    // The 400 case uses break, not return, so the response message is also logged
                    // below after the login request is queued.
                    break;

                case 401:
                    String authToken = apiError.getErrCause();
                    if (authToken != null && !authToken.isEmpty()) {
                        FontManager.getInstance().authToken = authToken;
                        manager.syncDeletedFonts();
                    }
                    return;
            }

            Logger3.logInfo("ObFontConfigManager", "getAllBgImageRequest Response:" + apiError.getMessage());
        }else{
            Logger3.logInfo("ObFontConfigManager", "getAllBgImageRequest Response:" + Logger3.getStackTrace(error));
        }
    }
}
