package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Listener class for handling dismissal events. */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentController consentManager;

    public ConsentDismissListener(ConsentController consentManager) {
        this.consentManager = consentManager;
    }

    /**
     * Logs whether ads may be requested right after dismissal, then passes formError on unchanged;
     * it is null when the form closed without error. formCallback must be set.
     */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AppUtils2.logInfo("GoogleMobileAdsConsentM", " ** onConsentFormDismissed:  --> ");
        ConsentController consentManager = this.consentManager;
        AppUtils2.logInfo("GoogleMobileAdsConsentM", "onConsentFormDismissed:  --> " + consentManager.consentState.consentInformation.canRequestAds());
        consentManager.formCallback.onFormDismissed(formError);
    }
  }
