// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.VideoOptions); with the other
// stand-ins in this folder it replaces play-services-ads.
package com.google.android.gms.ads;

/** How video ads play. */
public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    /** Builds VideoOptions. */
    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
