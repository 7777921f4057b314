/*
 * Handles a failed Volley request for the font manager by logging the error message under a fixed
 * tag, then runs the error-message lookup only while the manager's context is a valid activity.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FontConfigErrorListener implements Response.ErrorListener {
    public final FontManager fontConfigManager;
    public FontConfigErrorListener(FontManager fontManager) {
        this.fontConfigManager = fontManager;
    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Logger3.log("ObFontConfigManager", "doGuestLoginRequest Response:" + volleyError.getMessage());
        if (ContextUtils.isValidActivity(this.fontConfigManager.context)) {
            Logger3.getErrorMessage(volleyError);
        }
    }
}
