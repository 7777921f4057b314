// Stand-in for the User Messaging Platform (Google consent SDK, com.google.android.ump; not served here):
// ConsentForm.
package com.google.android.ump;

/** A consent form shown to the user. */
public interface ConsentForm {
    /** Told when the form is closed, with the error that closed it or null. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
