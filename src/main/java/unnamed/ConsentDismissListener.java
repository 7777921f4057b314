package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Listener class for handling dismissal events. */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager consentManager;

    public ConsentDismissListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    /**
     * Logs whether ads may be requested right after dismissal, then passes formError on unchanged;
     * it is null when the form closed without error. The manager's listener must be set.
     */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AppUtils2.logInfo("GoogleMobileAdsConsentM", " ** onConsentFormDismissed:  --> ");
        ConsentManager consentManager = this.consentManager;
        AppUtils2.logInfo("GoogleMobileAdsConsentM", "onConsentFormDismissed:  --> " + consentManager.consentInformation.canRequestAds());
        consentManager.listener.onFormError(formError);
    }
  }
