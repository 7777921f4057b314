// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.VideoOptions); with the other
// stand-ins in this folder it replaces play-services-ads.
package com.google.android.gms.ads;

/** How video ads play. */
public final class VideoOptions {
    private VideoOptions() {
    }

    /** Builds VideoOptions (no video ad plays here). */
    public static final class Builder {
        /**
         * The flag is dropped; the real options keep it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
