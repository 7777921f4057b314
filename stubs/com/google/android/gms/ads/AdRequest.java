// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.AdRequest); with the other
// stand-ins in this folder it replaces play-services-ads, so nothing reaches Google.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/** One ad request. */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Whether this device is one of the test devices of the global request configuration; a
     * device's id is the upper-case MD5 of its ANDROID_ID, as the SDK logs it.
     */
    public boolean isTestDevice(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            String id = String.format(Locale.US, "%032X", new BigInteger(1, digest));
            return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(id);
        } catch (Exception e) {
            return false;
        }
    }

    /** Builds an AdRequest. */
    public static final class Builder {
        /** Nothing is fetched, so no mediation adapter reads the extras. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
