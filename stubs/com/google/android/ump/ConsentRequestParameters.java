// Stand-in for the User Messaging Platform (Google consent SDK, com.google.android.ump; not served here):
// ConsentRequestParameters.
package com.google.android.ump;

/** Parameters of a consent information update. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /** Builds ConsentRequestParameters. */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
