package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's UMP consent state (one per process): gathers consent, showing the consent form when
 * one is required, before ads are requested; AdManager2.canRequestAds reads the result.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final ConsentInformation consentInformation;
    /** The screen and listener of the gathering under way. */
    public Activity activity;
    public ConsentFormErrorCallback listener;

    private ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding the first caller's activity
            // through its context.
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Updates the consent information; the listener hears the end with null or the error. */
    public void gatherConsent(Activity activity, ConsentFormErrorCallback listener) {
        // Stored before the request because onConsentUpdated later reads activity to show the
        // form; a second gathering replaces both.
        this.activity = activity;
        this.listener = listener;
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                new ConsentInfoListener(this), new ConsentFailureListener(listener));
    }

    /**
     * The consent information is up to date (formError null): the form is shown when one is
     * required, and its dismissal ends the gathering.
     */
    public void onConsentUpdated(FormError formError) {
        // The form appears only when the consent status requires one; otherwise only the dismissal
        // listener is told.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(this));
    }
}
