/*
 * Volley success listener for a guest login requested by FreeFontFragment. It takes the session
 * token from the response, stores it on FontManager and PremiumManager, and then resumes the
 * request that needed it: action 1 fetches the font list and action 2 downloads the font family
 * identified by argument. Responses that arrive after the fragment's activity is gone or the
 * fragment is detached are dropped.
 */
package unnamed;

import com.android.volley.Response;

public final class GuestLoginListener3 implements Response.Listener {
    public final FreeFontFragment owner;
    public final int action;
    public final int argument;

    public GuestLoginListener3(FreeFontFragment freeFontFragment, int action, int argument) {
        this.owner = freeFontFragment;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final void onResponse(Object obj) {
        GuestLoginResponse categoryResponse = (GuestLoginResponse) obj;
        FreeFontFragment freeFontFragment = this.owner;
        // Any of these nulls, an inactive activity or a detached fragment ends the call silently,
        // with no error state shown.
        if (!ContextUtils.isActive(freeFontFragment.activity) || !freeFontFragment.isAdded() || categoryResponse == null || categoryResponse.getResponse() == null || categoryResponse.getResponse().getSessionToken() == null) {
            return;
        }
        String sessionToken = categoryResponse.getResponse().getSessionToken();
        String str = FreeFontFragment.TAG;
        Logger3.log(str, "doGuestLoginRequest Response Token received");
        // Null is already excluded above, so in practice only an empty token reaches
        // showErrorState.
        if (sessionToken == null || sessionToken.length() <= 0) {
            FreeFontFragment.showErrorState(freeFontFragment);
            return;
        }
        // When fontRepository is null the token is neither stored nor used and no action runs.
        if (FontManager.getInstance().fontRepository != null) {
            FontManager.getInstance().authToken = sessionToken;
            FontManager.getInstance().fontRepository.getClass();
            PremiumManager.getInstance().setSessionToken(sessionToken);
            int action = this.action;
            // Action values other than 1 and 2 store the token and stop there.
            if (action != 1) {
                if (action == 2) {
                    freeFontFragment.downloadFontFamily(this.argument);
                }
            } else {
                freeFontFragment.fetchFontList();
            }
        }
    }
}
