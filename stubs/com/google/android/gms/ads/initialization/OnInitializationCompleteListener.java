// Stand-in for the Google Mobile Ads API
// (com.google.android.gms.ads.initialization.OnInitializationCompleteListener); with the other
// stand-ins in this folder it replaces play-services-ads.
package com.google.android.gms.ads.initialization;

/** Told when the SDK has initialized. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
