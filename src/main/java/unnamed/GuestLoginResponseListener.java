/*
 * Receives a guest login response, stores its session token in FontManager and PremiumManager, and
 * then repeats the request that needed the token: action 1 reruns fetchSubCategories and action 2
 * reruns fetchCatalogFonts with extra.
 */
package unnamed;

import com.android.volley.Response;

public final class GuestLoginResponseListener implements Response.Listener {

    public final ObFontCategoryFragment fragment;
    public final int action;
    public final int extra;

    public GuestLoginResponseListener(ObFontCategoryFragment fragment, int action, int extra) {
        this.fragment = fragment;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final void onResponse(Object obj) {
        GuestLoginResponse categoryResponse = (GuestLoginResponse) obj;
        ObFontCategoryFragment fragment = this.fragment;
        if (ContextUtils.isContextAlive(fragment.activity) && fragment.isAdded() && categoryResponse != null && categoryResponse.getResponse() != null && categoryResponse.getResponse().getSessionToken() != null) {
            String sessionToken = categoryResponse.getResponse().getSessionToken();
            Logger3.debug(ObFontCategoryFragment.TAG, "doGuestLoginRequest Response Token received");
            // An empty token leads to updateViewVisibility instead; a null response or token does
            // nothing.
            if (sessionToken != null && sessionToken.length() > 0) {
                // Without a font repository the token is not stored and nothing is retried; other
                // action values only store it.
                if (FontManager.getInstance().fontRepository != null) {
                    FontManager.getInstance().authToken = sessionToken;
					PremiumManager.getInstance().setSessionToken(sessionToken);
                    if (action == 1) {
                        fragment.fetchSubCategories();
                        return;
                    } else if (action == 2) {
						fragment.fetchCatalogFonts(this.extra);
						return;
					}
                }
                return;
            }
            ObFontCategoryFragment.updateViewVisibility(fragment);
        }
    }
}
