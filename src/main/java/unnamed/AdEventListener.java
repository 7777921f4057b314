/*
 * Google Mobile Ads listener for one native ad slot. A failed load logs its error code and, when
 * AdManager2 holds no advertise entries, collapses the slot through NativeAdManager. A successful
 * load is only logged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdEventListener extends AdListener {
    public final FrameLayout adLayout;
    /**
     * Set to false in the constructor and final, so the early return in onAdFailedToLoad is never
     * taken.
     */
    public final boolean hasContent;
    public final NativeAdManager owner;
    public final View parentView;

    public AdEventListener(NativeAdManager owner, FrameLayout adLayout, ViewGroup parentView) {
        super();
        this.owner = owner;
        this.hasContent = false;
        this.adLayout = adLayout;
        this.parentView = parentView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppUtils2.logError("KG", "UnifiedNativeAdView onAdFailedToLoad():" + loadAdError.getCode());
        int code = loadAdError.getCode();
        // Codes 0 to 3 each log a named reason; other codes log nothing more.
        if (code == 0) {
            AppUtils2.logInfo("KG", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_INTERNAL_ERROR");
        } else if (code == 1) {
            AppUtils2.logInfo("KG", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_INVALID_REQUEST");
        } else if (code == 2) {
            AppUtils2.logInfo("KG", "UnifiedNativeAdView onAdFailedToLoad : > ERROR_CODE_NETWORK_ERROR");
        } else if (code != 3) {
        } else {
            AppUtils2.logInfo("KG", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_NO_FILL ");
        }
        if (this.hasContent) {
            return;
        }
        // Null is checked before size() so an absent list does not throw; the views are hidden
        // only when no entries exist.
        if (AdManager2.getInstance().getAdvertiseList() == null || AdManager2.getInstance().getAdvertiseList().size() == 0) {
            // Throws NullPointerException if owner is null, before the static hide call is
            // reached.
            this.owner.getClass();
            NativeAdManager.hideNativeParentView(this.parentView, this.adLayout);
        }
    }

    @Override
    public final void onAdLoaded() {
        AppUtils2.logInfo("KG", "UnifiedNativeAdView onAdLoaded()");
        super.onAdLoaded();
    }
}
