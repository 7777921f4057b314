// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads.MediaContent); with the other
// stand-ins in this folder it replaces play-services-ads.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** The media (video or main image) of a native ad. */
public interface MediaContent {
    boolean hasVideoContent();

    Drawable getMainImage();
}
