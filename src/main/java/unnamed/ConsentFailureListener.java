/*
 * Logs the failure at info level, then passes the FormError to the wrapped callback's onFormError.
 * A failed consent-information update therefore reaches the same handler used for consent form
 * errors.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentFormErrorCallback errorCallback;

    public ConsentFailureListener(ConsentFormErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.i("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateFailure:  --> ");
        errorCallback.onFormError(formError);
    }
}
