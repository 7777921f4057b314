// Stand-in for the User Messaging Platform (Google consent SDK, com.google.android.ump; not served here):
// ConsentInformation.
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state for this app. */
public interface ConsentInformation {
    /** Asks for the current consent requirements; the stand-in finds consent not required. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    /** Whether ads may be requested under the current consent state. */
    boolean canRequestAds();

    /** Told when the consent information is up to date. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent information could not be updated. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
