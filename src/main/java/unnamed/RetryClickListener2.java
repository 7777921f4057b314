/*
 * Click listener that shows the matching error progress bar of a FontSearchFragment and then
 * retries the failed load.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Retry handler of FontSearchFragment's error views. Action 0 reloads the tags, and any other
 * value searches the catalogs again.
 */
public final class RetryClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final FontSearchFragment owner;

    public RetryClickListener2(FontSearchFragment fontSearchFragment, int actionType) {
        this.actionType = actionType;
        this.owner = fontSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                FontSearchFragment fontSearchFragment2 = this.owner;
                // Action 0 shows errorProgressBar_search before the tags reload starts; a null bar
                // is skipped and the reload still runs.
                ProgressBar progressBar2 = fontSearchFragment2.errorProgressBar_search;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(0);
                }
                FontSearchFragment.reloadTags(fontSearchFragment2);
                return;
            default:
                FontSearchFragment fontSearchFragment3 = this.owner;
                // Every other action uses errorProgressBar_catalog the same way before calling
                // refreshSearch.
                ProgressBar progressBar3 = fontSearchFragment3.errorProgressBar_catalog;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(0);
                }
                fontSearchFragment3.refreshSearch();
                return;
        }
    }
}
