// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.initialization.InitializationStatus);
// with the other stand-ins in this folder it replaces play-services-ads.
package com.google.android.gms.ads.initialization;

/** The state of the SDK's mediation adapters after initialization. */
public interface InitializationStatus {
}
