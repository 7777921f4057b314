// Stand-in for the User Messaging Platform (Google consent SDK, com.google.android.ump; not served here):
// FormError.
package com.google.android.ump;

/** Why a consent request or form failed. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
