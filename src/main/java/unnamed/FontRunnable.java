/*
 * Runnable posted for a FontDownloadFragment. Mode 0 stores the latest font-list JSON and
 * refreshes the fragment when it has changed; other modes only check the search state.
 */
package unnamed;

public final class FontRunnable implements Runnable {

    public final FontDownloadFragment owner;
    public final int mode;

    public FontRunnable(FontDownloadFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FontDownloadFragment fragment = this.owner;
                if (fragment.firstLoad) {
                    return;
                }
                String json = PremiumManager.getInstance().getFontListJson();
                // Refresh only after the first load, when the new JSON is non-empty, a previous
                // copy exists and it differs; a null jsonText is therefore never filled in here.
                if (json.isEmpty() || fragment.jsonText == null || fragment.jsonText.equals(json)) {
                    return;
                }
                fragment.jsonText = json;
                fragment.refreshOnResume();
                return;
            default:
                FontDownloadFragment fragment2 = this.owner;
                if (fragment2.searchQuery == null || fragment2.searchQuery.isEmpty() || fragment2.emptyView == null) {
                    return;
                }
                return;
        }
    }
}
