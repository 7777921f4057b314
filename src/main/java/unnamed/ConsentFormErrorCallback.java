package unnamed;

import com.google.android.ump.FormError;

/**
 * Callback for consent form failures from the User Messaging Platform SDK.
 */
public interface ConsentFormErrorCallback {
    /**
     * Called with the error reported for the consent form.
     *
     * @param error A {@link FormError} object.
     */
    void onFormError(FormError error);
}
