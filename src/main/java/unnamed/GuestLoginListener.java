/*
 * Handles a successful guest login. The manager's context must still be valid and the response
 * must carry a non-empty session token. The FontManager singleton must also have a fontRepository.
 * The token is then stored on that singleton and on PremiumManager, and the held manager's
 * syncDeletedFonts runs.
 */
package unnamed;

import com.android.volley.Response;

public final class GuestLoginListener implements Response.Listener {
    public final FontManager manager;

    public GuestLoginListener(FontManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response object must be a GuestLoginResponse, or the cast throws.
        GuestLoginResponse categoryResponse = (GuestLoginResponse) obj;
        FontManager manager = this.manager;
        if (ContextUtils.isValidContext(manager.context)) {
            if (categoryResponse != null && categoryResponse.getResponse() != null &&
                    categoryResponse.getResponse().getSessionToken() != null) {
                String accessToken = categoryResponse.getResponse().getSessionToken();
                Logger3.debugLog("ObFontConfigManager", "doGuestLoginRequest Response Token received");
                if (accessToken == null || accessToken.length() <= 0 || FontManager.getInstance().fontRepository == null) {
                    return;
                }

                FontManager.getInstance().authToken = accessToken;
                PremiumManager.getInstance().setSessionToken(accessToken);
                manager.syncDeletedFonts();
            }
        }
    }
}
