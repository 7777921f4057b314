// Stand-in for the Google Mobile Ads AdMob adapter (com.google.ads.mediation.admob.AdMobAdapter);
// with the stand-ins under stubs/com/google/android/gms/ads it replaces play-services-ads. Only
// its class is used, as the key of an ad request's network extras.
package com.google.ads.mediation.admob;

/** The AdMob network adapter, named when extras are added to an ad request. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
