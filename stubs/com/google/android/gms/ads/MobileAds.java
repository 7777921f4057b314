// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.MobileAds); with the other
// stand-ins in this folder it replaces play-services-ads. It only keeps the global configuration.
package com.google.android.gms.ads;

/** The SDK's global settings. */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
