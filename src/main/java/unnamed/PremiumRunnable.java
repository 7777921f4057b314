package unnamed;

/**
 * Timed steps of the purchase screen: 0 scrolls the PRO feature cards by dx every durationInMS
 * until their end, 1 enables the plan buttons again, 2 shows the plans with the store prices.
 */
public final class PremiumRunnable implements Runnable {
    public final PurchaseScreenFragment fragment;
    public final int kind;

    public PremiumRunnable(PurchaseScreenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        PurchaseScreenFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Stops rescheduling once the list cannot scroll further right, or once the
                // fragment has cleared its list or handler.
                if (fragment.listAllPremium != null && fragment.handler != null && fragment.listAllPremium.canScrollHorizontally(1)) {
                    fragment.listAllPremium.scrollBy(fragment.dx, 0);
                    // Re-posts this same runnable, so one post starts a loop that lasts until the
                    // check above fails.
                    fragment.handler.postDelayed(this, fragment.durationInMS);
                }
                return;
            case 1:
                fragment.isPurchaseFlowLaunch = true;
                return;
            default:
                // This step runs delayed, so it is skipped if the fragment was detached in the
                // meantime.
                if (fragment.isAdded()) {
                    fragment.displayPurchaseSelectionUI2("onProductDetailsResponse() \n> ");
                }
        }
    }
}
