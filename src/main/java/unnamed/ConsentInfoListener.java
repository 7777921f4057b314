/*
 * Forwards a successful consent-information update to a ConsentManager by calling onConsentUpdated
 * with null, after logging it. With a null manager, only the log line happens.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager callback;

    public ConsentInfoListener(ConsentManager cb) {
        callback = cb;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Logger3.log("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  --> ");
        if (callback != null) {
            callback.onConsentUpdated(null);
        }

    }

}
