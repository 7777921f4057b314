// Stand-in for the current Google Mobile Ads API (com.google.android.gms.ads.nativead.NativeAdOptions);
// the served play-services-ads 19.0.1 lacks it.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Options of a native ad request (no native ad loads here, so none is read). */
public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    /** Builds NativeAdOptions. */
    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
