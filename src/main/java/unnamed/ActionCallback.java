package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A tapped tag in the stock-video info dialog (kind 25): closes the dialog and opens the full
 * stock-video list searching that tag.
 */
public final class ActionCallback implements StringCallback {
    public final StockVideoListFragment2 fragment;
    public final int kind;
    public final AlertDialog[] dialog;
    public final boolean flag;

    public ActionCallback(StockVideoListFragment2 fragment, int kind, AlertDialog[] dialog, boolean flag) {
        this.fragment = fragment;
        this.kind = kind;
        this.dialog = dialog;
        this.flag = flag;
    }

    @Override
    public void onResult(String tag) {
        // The one-element array lets the dialog be filled in after this callback exists, so the
        // slot may still be null.
        if (dialog[0] != null) {
            dialog[0].dismiss();
        }
        // A null or empty tag only closes the dialog.
        if (tag != null && !tag.isEmpty()) {
            AppSettings.getInstance().setSearchQuery(tag);
            fragment.openStockVideoList();
        }
    }
}
