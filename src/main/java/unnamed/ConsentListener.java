package unnamed;

import com.google.android.ump.FormError;

/** Told when consent gathering ends; the error is null when it succeeded. */
public interface ConsentListener {
    /**
     * Check error for null before reading its message or code.
     */
    void onConsentGatheringComplete(FormError error);
}
