/*
 * Volley listener that finishes a guest login for FontSearchFragment and then retries the request
 * that needed a session. It acts only if the fragment's activity is valid, the fragment is still
 * added, and the response carries a non-empty session token. It stores that token in
 * FontManager.authToken and PremiumManager, then uses mode to pick which fragment call to replay,
 * with the saved page and flag.
 */
package unnamed;

import com.android.volley.Response;

public final class GuestLoginListener2 implements Response.Listener {
    public final FontSearchFragment fragment;
    /**
     * Selects the replayed call: 1 loads tags, 2 re-runs the text search, 3 downloads a font
     * family, and any other value only stores the token.
     */
    public final int mode;
    public final int page;
    public final boolean flag;

    public GuestLoginListener2(FontSearchFragment fontSearchFragment, int mode, int page, boolean flag) {
        this.fragment = fontSearchFragment;
        this.mode = mode;
        this.page = page;
        this.flag = flag;
    }

    @Override
    public final void onResponse(Object obj) {
        GuestLoginResponse categoryResponse = (GuestLoginResponse) obj;
        FontSearchFragment fontSearchFragment = this.fragment;
        if (ContextUtils.isValidActivity(fontSearchFragment.activity) && fontSearchFragment.isAdded() && categoryResponse != null) {
            if (categoryResponse.getResponse() != null) {
                if (categoryResponse.getResponse().getSessionToken() != null) {
                    String sessionToken = categoryResponse.getResponse().getSessionToken();
                    Logger3.log(FontSearchFragment.getLogTag(), "doGuestLoginRequest Response Token received");
                    // An empty token stops here, so the fragment shows its empty state instead of
                    // calling again without a session.
                    if (sessionToken == null || sessionToken.length() <= 0) {
                        fontSearchFragment.updateTagEmptyState();
                        return;
                    }
                    FontManager.getInstance().authToken = sessionToken;
                    // The token reaches PremiumManager, and a request is replayed, only when
                    // FontManager already holds a fontRepository.
                    if (FontManager.getInstance().fontRepository != null) {
                        FontManager.getInstance().fontRepository.getClass();
                        PremiumManager.getInstance().setSessionToken(sessionToken);
                        boolean flag = this.flag;
                        int page = this.page;
                        int mode = this.mode;
                        if (mode != 1) {
                            if (mode != 2) {
                                if (mode == 3) {
                                    fontSearchFragment.downloadFontFamily(page);
                                    return;
                                }
                                return;
                            } else if (fontSearchFragment.searchTagText != null && fontSearchFragment.searchTagText.getText() != null) {
                                fontSearchFragment.searchFonts(fontSearchFragment.searchTagText.getText().toString().trim(), page, flag);
                                return;
                            } else {
                                return;
                            }
                        }
                        fontSearchFragment.loadTags(page, flag);
                    }
                }
            }
        }
    }
}
