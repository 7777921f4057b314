/*
 * Click listener that opens the in-house ads library through the shared audio settings callback,
 * and skips the call when no callback is set.
 */
package unnamed;

import android.view.View;

public final class InHouseAdsClickListener implements View.OnClickListener {
    public final int type;
    public InHouseAdsClickListener(int i) {
        this.type = i;
    }
    @Override
    public final void onClick(View view) {
        // Every type value (0, 1 or any other) takes the same path, so the type field does not
        // change the outcome of a click.
        switch (this.type) {
            case 0:
                if (AppConfig.getInstance().audioSettings != null) {
                    AppConfig.getInstance().audioSettings.openInHouseAdsLibraryCallback();
                    return;
                }
                return;
            case 1:
                if (AppConfig.getInstance().audioSettings != null) {
                    AppConfig.getInstance().audioSettings.openInHouseAdsLibraryCallback();
                    return;
                }
                return;
            default:
                if (AppConfig.getInstance().audioSettings != null) {
                    AppConfig.getInstance().audioSettings.openInHouseAdsLibraryCallback();
                    return;
                }
                return;
        }
    }
}
