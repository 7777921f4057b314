// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.AdError); the served
// play-services-ads 19.0.1 lacks it.
package com.google.android.gms.ads;

/** Why an ad could not be loaded or shown: code, message and domain. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
