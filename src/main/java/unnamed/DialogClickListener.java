/*
 * Dispatches a click to one of three actions chosen by the kind given at construction, working on
 * the dialog it was given and on the AppSettings singleton.
 */
package unnamed;
import androidx.appcompat.app.AlertDialog;

import android.view.View;

/**
 * Kind 0 dismisses the stock-video upgrade dialog and clears the search (AppSettings). Kind 1 also
 * notifies the ads callback.
 * Any other kind only dismisses.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog appAlertDialog, int i) {
        this.kind = i;
        this.dialog = appAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A null dialog is skipped, but the search query is still reset.
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                AppSettings.getInstance().setSearchQuery("");
                return;
            case 1:
                InHouseAdsCallback inHouseAdsCallback = AppSettings.getInstance().callback;
                // Kind 1 acts only when a callback is registered. With none, the dialog stays open
                // and the query is left unchanged.
                if (inHouseAdsCallback != null) {
                    if (this.dialog != null) {
                        this.dialog.dismiss();
                    }
                    AppSettings.getInstance().setSearchQuery("");
                    // The callback runs after the dismiss and the query reset, so it sees the
                    // cleared state.
                    inHouseAdsCallback.onAdDismissed();
                    return;
                }
                return;
            default:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                return;
        }
    }
}
