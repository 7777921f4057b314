package unnamed;

import android.view.View;

/**
 * "Watch video" of the editor's watermark dialogs: shows the rewarded ad (or, with none loaded,
 * retries the load), with the dialog's progress bar up and its close button hidden while the ad
 * loads. Kind 1 (the remove-watermark dialog) asks for reward action 1; kind 0 keeps the action its
 * opener set.
 */
public final class WatchVideoClickListener implements View.OnClickListener {
    public final EditorFragment fragment;
    public final View closeButton;
    public final int kind;

    public WatchVideoClickListener(EditorFragment fragment, View closeButton, int kind) {
        this.fragment = fragment;
        this.closeButton = closeButton;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A tap after the activity or fragment has gone does nothing.
        if (!ShareUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (kind == 1) {
            // Set before the ad is shown, so whatever reads rewardAction after the reward sees 1.
            fragment.rewardAction = 1;
        }
        if (closeButton != null) {
            // INVISIBLE rather than GONE keeps the dialog's layout from shifting while the ad
            // loads.
            closeButton.setVisibility(View.INVISIBLE);
        }
        if (fragment.progressBar2 != null) {
            fragment.progressBar2.setVisibility(View.VISIBLE);
        }
        // A loaded ad is shown; without one a new one is requested and shown when it arrives.
        if (AdManager2.getInstance().isAdLoadedRewardedAd()) {
            AdManager2.getInstance().showRewardedAd(fragment, fragment.activity);
        } else {
            AdManager2.getInstance().showRetryRewardedAd(fragment);
        }
    }
}
