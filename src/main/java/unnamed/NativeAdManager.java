/*
 * Shows ads inside a host FrameLayout, either a house ad taken from AdManager2's advertise list or
 * a live AdMob NativeAd drawn from the nativeAds pool. refreshAd is the entry point: it first
 * fills a "home" layout with a shuffled house ad, then, unless told to show only that, replaces it
 * via displayLiveNative with a live ad and asks requestNewNativeAd to load another.
 * displayLiveNative picks a layout by ad type (1 small, 2 large, 3 large v2) and by whether the ad
 * lacks an advertiser, then hands off to a populate method that binds assets and finally calls
 * setNativeAd. The instance fields are the shared state: activity must be set before any instance
 * method runs, and recentlyUpdated holds indices into nativeAds.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.bumptech.glide.Priority;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import com.invitationcardmaker.videomaker.R;

public final class NativeAdManager {
    /**
     * Type 0 matches none of the 1/2/3 branches below, so refreshAd would show no house ad for it
     * and displayLiveNative would get no layout.
     */
    public static final int NO_AD_TYPE = 0;
    /**
     * Used for the layout inflater, the network check and the image loaders; every instance method
     * dereferences it, so it must be set first.
     */
    public Activity activity;
    /**
     * One builder reused by every requestNewNativeAd call; while it is null, no new ads are
     * requested.
     */
    public AdLoader.Builder adLoaderBuilder;
    /**
     * Queue of indices into nativeAds; refreshAd shows and removes the head index when it is in
     * range, and requestNewNativeAd stops loading once it holds 3 entries or is null.
     */
    public ArrayList<Integer> recentlyUpdated;
    /**
     * Pool of loaded live ads that refreshAd picks from, by queued index or at random.
     */
    public ArrayList<NativeAd> nativeAds;

    /**
     * Inflates the layout for nativeAdType, binds the ad into it and swaps it into frameLayout;
     * isForRefresh is passed through as the flag that plays a random animation.
     */
    public final void displayLiveNative(FrameLayout frameLayout, View parentContainer, final NativeAd nativeAd, final int nativeAdType, boolean isForRefresh) {
        AppUtils2.logInfo("KG", " displayLiveNative : ");
        try {
            AppUtils2.logInfo("KG", " isInstallNativeAd : ");
            // True only for a non-null ad whose advertiser is null; the conditional applies to the
            // whole || expression, so a null ad gives false.
            boolean isInstallNativeAd = nativeAd == null || nativeAd.getAdvertiser() != null ? false : true;
            AppUtils2.logInfo("KG", " getNativeAdLayout : ");
            int layoutId = 0;
            // Type 1 chooses between the small install and small content layouts; types 2 and 3
            // use the same large layout whatever the flag is; any other type leaves layoutId at 0,
            // the inflate then throws, and the catch hides both containers.
            if (nativeAdType != 1) {
                if (nativeAdType == 2) {
                    if (isInstallNativeAd) {
                        layoutId = R.layout.ob_admob_ad_large_native;
                    } else {
                        layoutId = R.layout.ob_admob_ad_large_native;
                    }
                } else if (nativeAdType == 3) {
                    if (isInstallNativeAd) {
                        layoutId = R.layout.ob_admob_ad_large_native_v2;
                    } else {
                        layoutId = R.layout.ob_admob_ad_large_native_v2;
                    }
                }
            } else if (isInstallNativeAd) {
                layoutId = R.layout.ob_admob_ad_small_install_native;
            } else {
                layoutId = R.layout.ob_admob_ad_small_content_native;
            }

            // The cast requires the chosen layout's root to be a NativeAdView.
            NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(layoutId, null);
            ShimmerFrameLayout shimmerFrameLayout = adView.findViewById(R.id.shimmer_view_container);
            // The shimmer placeholder is stopped only when AdManager2 reports that consent is not
            // required; otherwise it keeps shimmering over the ad.
            if (!(shimmerFrameLayout == null || AdManager2.getInstance().consentRequired)) {
                AppUtils2.logInfo("KG", " >>> displayLiveNative <<< : HideShimmer -> ");
                shimmerFrameLayout.hideShimmer();
            }
            // Binding runs before the view is attached, so a failure while binding leaves the
            // previous frame content in place and goes to the catch.
            populateNativeAds(nativeAdType, isInstallNativeAd, nativeAd, adView, isForRefresh);
            // Clearing first means the frame holds one ad at a time; a house ad that refreshAd put
            // here just before is replaced.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            showNativeParentView(frameLayout, parentContainer);
        } catch (Throwable th) {
            // Any failure, including a null ad or a missing layout, hides both the frame and its
            // parent.
            hideNativeParentView(parentContainer, frameLayout);
            th.printStackTrace();
        }
    }

    /**
     * The parent is optional; the frame is always made visible.
     */
    private void showNativeParentView(FrameLayout frameLayout, View view) {
        AppUtils2.logInfo("KG", " showNativeParentView : ");
        frameLayout.setVisibility(View.VISIBLE);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parameter order is parent first, frame second, the reverse of showNativeParentView; both may
     * be null.
     */
    public static void hideNativeParentView(View view, FrameLayout frameLayout) {
        AppUtils2.logInfo("KG", " hideNativeParentView : ");
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Types 2 and 3 both use the common large binder, type 1 splits on isInstallNativeAd, and any
     * other type binds nothing.
     */
    public static void populateNativeAds(int nativeType, boolean isInstallNativeAd, NativeAd nativeAd, NativeAdView adView, boolean isAnim) {
        AppUtils2.logInfo("KG", " populateNativeAds : ");
        if (nativeType != 1) {
            if (nativeType == 2) {
                if (isInstallNativeAd) {
                    populateCommonUnifiedNativeAdView(nativeAd, adView, isAnim);
                } else {
                    populateCommonUnifiedNativeAdView(nativeAd, adView, isAnim);
                }
            } else if (nativeType == 3) {
                if (isInstallNativeAd) {
                    populateCommonUnifiedNativeAdView(nativeAd, adView, isAnim);
                } else {
                    populateCommonUnifiedNativeAdView(nativeAd, adView, isAnim);
                }
            }
        } else if (isInstallNativeAd) {
            populateSmallInstallNativeAdView(nativeAd, adView, isAnim);
        } else {
            populateSmallContentNativeAdView(nativeAd, adView, isAnim);
        }
    }

    /**
     * Every view lookup is null-checked so the same binder tolerates layouts that omit a field; a
     * view is registered with the NativeAdView only when it exists.
     */
    private static void populateSmallContentNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isAnim) {
        AppUtils2.logInfo("KG", " populateSmallContentNativeAdView : ");
        RelativeLayout adView_layNativeLogo = adView.findViewById(R.id.layNativeLogo);
        if (((TextView) adView.findViewById(R.id.ad_text_headline)) != null) {
            ((TextView) adView.findViewById(R.id.ad_text_headline)).setText(nativeAd.getHeadline());
            adView.setHeadlineView(adView.findViewById(R.id.ad_text_headline));
        }
        if (((TextView) adView.findViewById(R.id.ad_text_body)) != null) {
            ((TextView) adView.findViewById(R.id.ad_text_body)).setText(nativeAd.getBody());
            adView.setBodyView(adView.findViewById(R.id.ad_text_body));
        }
        if (((Button) adView.findViewById(R.id.ad_call_to_action)) != null) {
            ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }

        // With no icon, the logo container is removed from layout (GONE) while the icon keeps its
        // space (INVISIBLE); the visible branch calls layNativeLogo without a null check, so the
        // layout needs that container whenever it has an icon view.
        if (nativeAd.getIcon() == null) {
            if (adView_layNativeLogo != null) {
                adView_layNativeLogo.setVisibility(View.GONE);
            }
            if (((ImageView) adView.findViewById(R.id.ad_app_icon)) != null) {
                ((ImageView) adView.findViewById(R.id.ad_app_icon)).setVisibility(View.INVISIBLE);
            }
        } else if (((ImageView) adView.findViewById(R.id.ad_app_icon)) != null) {
            ((ImageView) adView.findViewById(R.id.ad_app_icon)).setVisibility(View.VISIBLE);
            ((ImageView) adView.findViewById(R.id.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView_layNativeLogo.setVisibility(View.VISIBLE);
        }
        // A missing advertiser hides the text with INVISIBLE, so the row keeps its height.
        if (nativeAd.getAdvertiser() == null) {
            if (((TextView) adView.findViewById(R.id.ad_text_advertiser)) != null) {
                ((TextView) adView.findViewById(R.id.ad_text_advertiser)).setVisibility(View.INVISIBLE);
            }
        } else if (((TextView) adView.findViewById(R.id.ad_text_advertiser)) != null) {
            ((TextView) adView.findViewById(R.id.ad_text_advertiser)).setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(R.id.ad_text_advertiser)).setText(nativeAd.getAdvertiser());
            adView.setAdvertiserView(adView.findViewById(R.id.ad_text_advertiser));
        }
        if (isAnim) {
            loadRandomAnimation(adView);
        }
        // Called last, after every asset view has been registered, so the ad is attached to the
        // completed view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Same pattern as the content binder, plus a store badge and a star rating, which content ads
     * do not show.
     */
    private static void populateSmallInstallNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isAnim) {
        AppUtils2.logInfo("KG", " populateSmallInstallNativeAdView : ");
        RelativeLayout adView_layNativeLogo = adView.findViewById(R.id.layNativeLogo);
        if (((TextView) adView.findViewById(R.id.ad_text_headline)) != null) {
            ((TextView) adView.findViewById(R.id.ad_text_headline)).setText(nativeAd.getHeadline());
            adView.setHeadlineView(adView.findViewById(R.id.ad_text_headline));
        }
        if (((TextView) adView.findViewById(R.id.ad_text_body)) != null) {
            ((TextView) adView.findViewById(R.id.ad_text_body)).setText(nativeAd.getBody());
            adView.setBodyView(adView.findViewById(R.id.ad_text_body));
        }
        if (((Button) adView.findViewById(R.id.ad_call_to_action)) != null) {
            ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }
        if (nativeAd.getIcon() == null) {
            if (adView_layNativeLogo != null) {
                adView_layNativeLogo.setVisibility(View.GONE);
            }
            if (((ImageView) adView.findViewById(R.id.ad_app_icon)) != null) {
                ((ImageView) adView.findViewById(R.id.ad_app_icon)).setVisibility(View.INVISIBLE);
            }
        } else if (((ImageView) adView.findViewById(R.id.ad_app_icon)) != null) {
            ((ImageView) adView.findViewById(R.id.ad_app_icon)).setVisibility(View.VISIBLE);
            ((ImageView) adView.findViewById(R.id.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView_layNativeLogo.setVisibility(View.VISIBLE);
        }
        // Whatever the store name is, a present store always shows the Google Play drawable, not
        // the store text.
        if (nativeAd.getStore() == null) {
            if (((ImageView) adView.findViewById(R.id.ad_store)) != null) {
                ((ImageView) adView.findViewById(R.id.ad_store)).setVisibility(View.INVISIBLE);
            }
        } else if (((ImageView) adView.findViewById(R.id.ad_store)) != null) {
            ((ImageView) adView.findViewById(R.id.ad_store)).setVisibility(View.VISIBLE);
            ((ImageView) adView.findViewById(R.id.ad_store)).setImageResource(DrawableIds.ob_admob_ad_google_play);
            adView.setStoreView(adView.findViewById(R.id.ad_store));
        }
        // A missing rating uses GONE, unlike the INVISIBLE used for the store badge, so the rating
        // bar takes no space.
        if (nativeAd.getStarRating() == null) {
            if (((RatingBar) adView.findViewById(R.id.ad_stars)) != null) {
                ((RatingBar) adView.findViewById(R.id.ad_stars)).setVisibility(View.GONE);
            }
        } else if (((RatingBar) adView.findViewById(R.id.ad_stars)) != null) {
            ((RatingBar) adView.findViewById(R.id.ad_stars)).setVisibility(View.VISIBLE);
            ((RatingBar) adView.findViewById(R.id.ad_stars)).setRating(nativeAd.getStarRating().floatValue());
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        }
        if (isAnim) {
            loadRandomAnimation(adView);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds the large layouts with no null checks: the layout must contain every id looked up
     * here, or the resulting NullPointerException reaches displayLiveNative's catch and the ad is
     * hidden.
     */
    public static void populateCommonUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isAnim) {
        AppUtils2.logInfo("KG", " populateCommonUnifiedNativeAdView : ");
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        // Media content is set only for video; for image ads the MediaView is still registered
        // below but given no content here.
        if (nativeAd.getMediaContent() == null || !nativeAd.getMediaContent().hasVideoContent()) {
            AppUtils2.logInfo("KG", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");
        } else {
            AppUtils2.logInfo("KG", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        RelativeLayout adView_layNativeLogo = adView.findViewById(R.id.layNativeLogo);
        ProgressBar adView_progressBar = adView.findViewById(R.id.progressBar);
        // All asset views are registered first and then read back through the getters, so the
        // casts below depend on each id's view type in the layout.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_text_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_text_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_text_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The loading spinner is hidden because the ad data is already available.
        adView_progressBar.setVisibility(View.GONE);

        // With no icon, both the icon and its container are removed from layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            adView_layNativeLogo.setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            adView_layNativeLogo.setVisibility(View.VISIBLE);
        }
        // Price, store and rating each switch between GONE and VISIBLE depending on whether the ad
        // supplies that field.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            AppUtils2.logInfo("KG", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            AppUtils2.logInfo("KG", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) adView.getStoreView()).setImageResource(DrawableIds.ob_admob_ad_google_play);
            adView.getStoreView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            AppUtils2.logInfo("KG", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            AppUtils2.logInfo("KG", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (isAnim) {
            loadRandomAnimation(adView);
        }
        // Attaches the ad only after all views are bound and any animation has started.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Plays one of eight YoYo effects, chosen at random, on the whole ad view; each runs 700 ms
     * and repeats once or twice.
     */
    public static void loadRandomAnimation(NativeAdView nativeAdView) {
        AppUtils2.logInfo("KG", " loadRandomAnimation : ");
        try {
            // randInt(1, 8) is inclusive at both ends, so each case 1 through 8 can be reached and
            // no default is needed.
            switch (randInt(1, 8)) {
                case 1:
                    YoYo.with(Techniques.Flash).duration(700).repeat(1).playOn(nativeAdView);
                    break;
                case 2:
                    YoYo.with(Techniques.FadeIn).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 3:
                    YoYo.with(Techniques.Landing).duration(700).repeat(1).playOn(nativeAdView);
                    break;
                case 4:
                    YoYo.with(Techniques.FlipInX).duration(700).repeat(1).playOn(nativeAdView);
                    break;
                case 5:
                    YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 6:
                    YoYo.with(Techniques.BounceIn).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 7:
                    YoYo.with(Techniques.RubberBand).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 8:
                    YoYo.with(Techniques.StandUp).duration(700).repeat(2).playOn(nativeAdView);
                    break;
            }
        } catch (Throwable th) {
            // An animation failure is only logged, so the caller still goes on to setNativeAd.
            th.printStackTrace();
        }
    }

    /**
     * Returns a value in [min, max] inclusive; max must be at least min, or nextInt gets a
     * non-positive bound and throws.
     */
    public static int randInt(int min, int max) {
        AppUtils2.logInfo("KG", " randInt : ");
        // Example: randInt(1, 8) computes nextInt(8), which gives 0 to 7, plus 1, which gives 1 to
        // 8; randInt(0, 2) gives 0, 1 or 2.
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Fills a house ad into a large home layout. Star, price and store views are hidden because
     * AdsAdvertise has no such fields here.
     */
    public final void populateLargeHomeNativeAdView(View adView, AdsAdvertise advertiseDataList) {
        AppUtils2.logInfo("KG", " populateLargeHomeNativeAdView : ");
        ImageView adView_ad_app_icon = adView.findViewById(R.id.ad_app_icon);
        ImageView adView_ad_image = adView.findViewById(R.id.ad_image);
        TextView adView_ad_text_headline = adView.findViewById(R.id.ad_text_headline);
        TextView adView_ad_text_body = adView.findViewById(R.id.ad_text_body);
        Button adView_ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);

        adView.findViewById(R.id.ad_stars).setVisibility(View.GONE);
        adView.findViewById(R.id.ad_text_price).setVisibility(View.GONE);
        adView.findViewById(R.id.ad_store).setVisibility(View.GONE);

        ProgressBar adView_progressBar = adView.findViewById(R.id.progressBar);
        ProgressBar adView_progressBarBanner = adView.findViewById(R.id.progressBarBanner);

        // The spinner is shown before the icon load starts; the listener gets both the spinner and
        // the icon view.
        adView_progressBar.setVisibility(View.VISIBLE);
        new ImageLoader2(this.activity).loadImageCentered(adView_ad_app_icon, advertiseDataList.getAppLogoThumbnailImg(), new ImageLoadListener(adView_progressBar, adView_ad_app_icon), Priority.IMMEDIATE);

        String image = null;
        // Content type 2 uses the feature-graphic GIF and any other type, including null, uses the
        // compressed image; an empty or null source leaves image null. Example: type 2 with an
        // empty GIF gives null even if a compressed image exists.
        if (advertiseDataList.getContentType() == null || advertiseDataList.getContentType().intValue() != 2) {
            if (advertiseDataList.getFgCompressedImg() != null && advertiseDataList.getFgCompressedImg().length() > 0) {
                image = advertiseDataList.getFgCompressedImg();
            }
        } else if (advertiseDataList.getFeatureGraphicGif() != null && advertiseDataList.getFeatureGraphicGif().length() > 0) {
            image = advertiseDataList.getFeatureGraphicGif();
        }

        adView_progressBarBanner.setVisibility(View.VISIBLE);
        // The banner loader is called even when image is null, with its own spinner.
        new ImageLoader2(this.activity).loadImageCentered(adView_ad_image, image, new ImageLoadListener(adView_ad_image, adView_progressBarBanner), Priority.IMMEDIATE);

        adView_ad_text_headline.setText(advertiseDataList.getName());
        adView_ad_text_body.setText(advertiseDataList.getAppDescription());
        // Headline is capped at two lines and body at three, each ending in an ellipsis.
        adView_ad_text_headline.setMaxLines(2);
        adView_ad_text_headline.setEllipsize(TextUtils.TruncateAt.END);
        adView_ad_text_body.setMaxLines(3);
        adView_ad_text_body.setEllipsize(TextUtils.TruncateAt.END);
        // All five visible parts open the same ad id and url; getAdsId is unboxed, so a house ad
        // with a null id throws here.
        adView_ad_text_headline.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
        adView_ad_text_body.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
        adView_ad_app_icon.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
        adView_ad_image.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
        adView_ad_call_to_action.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
    }

    /**
     * Small house-ad variant: only icon, headline, body and button, with no banner image and no
     * line limits.
     */
    public final void populateSmallHomeNativeAdView(View adView, AdsAdvertise advertiseDataList) {
        AppUtils2.logInfo("KG", " populateSmallHomeNativeAdView : ");
        ImageView adView_ad_app_icon = adView.findViewById(R.id.ad_app_icon);
        TextView adView_ad_text_headline = adView.findViewById(R.id.ad_text_headline);
        TextView adView_ad_text_body = adView.findViewById(R.id.ad_text_body);
        Button adView_ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);

        // Text is set before the icon load starts, so it appears even while the icon is loading.
        adView_ad_text_headline.setText(advertiseDataList.getName());
        adView_ad_text_body.setText(advertiseDataList.getAppDescription());
        ProgressBar adView_progressBar = adView.findViewById(R.id.progressBar);

        adView_progressBar.setVisibility(View.VISIBLE);
        // The small home layout loads only the icon, with a callback that hides the progress bar,
        // instead of the priority loader used for large ads.
        new ImageLoader2(this.activity).loadImageSimple(adView_ad_app_icon, advertiseDataList.getAppLogoThumbnailImg(), new ImageLoadCallback(adView_progressBar, 2));
        // Four views share one click target built from the ad id and url.
        adView_ad_text_headline.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
        adView_ad_app_icon.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
        adView_ad_text_body.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
        adView_ad_call_to_action.setOnClickListener(new AdClickListener(this, advertiseDataList.getAdsId().intValue(), advertiseDataList.getUrl()));
    }

    /**
     * Does nothing without a network connection or a frame. It first shows a house ad, then,
     * unless isShowHomeAdOnly is set, overwrites it with a live ad and requests a new one.
     */
    public final void refreshAd(FrameLayout frameLayout, ViewGroup parentView, String str, int nativeAdType, boolean isShowHomeAdOnly) {
        AppUtils2.logInfo("KG", "refreshAd: " + str + "\tnativeAdType: " + nativeAdType);
        // Both the network check and the null frame check gate the whole method, so offline calls
        // leave the current frame content as it is.
        if (AppUtils.isNetworkConnected(this.activity) && frameLayout != null) {
            try {
                // A failure while showing the home ad does not stop the live native ad flow
                try {
                    int home_res = 0;
                    // Maps type 1 to the small home layout and types 2 and 3 to the two large home
                    // layouts; any other type leaves home_res at 0 and skips the house ad.
                    if (nativeAdType != 1) {
                        if (nativeAdType == 2) {
                            AppUtils2.logInfo("KG", " refreshAd : CONST_NATIVE_AD_TYPE_LARGE ");
                            home_res = R.layout.ob_admob_ad_large_home_native;
                        } else if (nativeAdType == 3) {
                            AppUtils2.logInfo("KG", " refreshAd : CONST_NATIVE_AD_TYPE_LARGE_V2 ");
                            home_res = R.layout.ob_admob_ad_large_home_native_v2;
                        }
                    } else {
                        AppUtils2.logInfo("KG", " refreshAd : CONST_NATIVE_AD_TYPE_SMALL '");
                        home_res = R.layout.ob_admob_ad_small_home_native;
                    }
                    // The frame is cleared only when a home layout exists, so type 0 keeps
                    // whatever was shown before.
                    if (home_res != 0) {
                        AppUtils2.logInfo("KG", " refreshAd : home_res !=0 ");
                        frameLayout.removeAllViews();
                        View view = this.activity.getLayoutInflater().inflate(home_res, null);
                        frameLayout.addView(view);
                        ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
                        // Same consent rule as displayLiveNative for stopping the shimmer.
                        if (!(shimmerFrameLayout == null || AdManager2.getInstance().consentRequired)) {
                            shimmerFrameLayout.hideShimmer();
                        }
                        // A null or empty list hides the containers; the freshly inflated home
                        // view stays in the frame but hidden.
                        if (AdManager2.getInstance().getAdvertiseList() != null && AdManager2.getInstance().getAdvertiseList().size() > 0) {
                            AppUtils2.logInfo("KG", "refreshAd 1 : getAdvertise size : " + AdManager2.getInstance().getAdvertiseList().size());
                            // Shuffles AdManager2's own list in place, so element 0 is a random
                            // house ad and the list order changes for every other reader.
                            Collections.shuffle(AdManager2.getInstance().getAdvertiseList());
                            // A null first element after the shuffle also hides the containers.
                            if (AdManager2.getInstance().getAdvertiseList().get(0) != null) {
                                if (nativeAdType == 1) {
                                    AppUtils2.logInfo("KG", " refreshAd : nativeAdType = CONST_NATIVE_AD_TYPE_SMALL ");
                                    populateSmallHomeNativeAdView(view, (AdsAdvertise) AdManager2.getInstance().getAdvertiseList().get(0));
                                } else if (nativeAdType == 2 || nativeAdType == 3) {
                                    AppUtils2.logInfo("KG", " refreshAd : nativeAdType = CONST_NATIVE_AD_TYPE_LARGE & CONST_NATIVE_AD_TYPE_LARGE_V2 ");
                                    populateLargeHomeNativeAdView(view, (AdsAdvertise) AdManager2.getInstance().getAdvertiseList().get(0));
                                }
                                showNativeParentView(frameLayout, parentView);
                            } else {
                                AppUtils2.logInfo("KG", "refreshAd 2 : appList size : 0");
                                hideNativeParentView(parentView, frameLayout);
                            }
                        } else {
                            AppUtils2.logInfo("KG", "refreshAd 2 : appList size : 0");
                            hideNativeParentView(parentView, frameLayout);
                        }
                    } else {
                        AppUtils2.logInfo("KG", " refreshAd : home_res is Zero");
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // With the flag set, only the house ad is shown and no live ad is requested.
                if (isShowHomeAdOnly) {
                    AppUtils2.logInfo("KG", "refreshAd: *********** ELSE ");
                } else {
                    AppUtils2.logInfo("KG", " refreshAd : isShowHomeAdOnly = FALSE");
                    // An empty or null pool skips display but still falls through to requesting a
                    // new ad.
                    if (!(this.nativeAds == null || this.nativeAds.isEmpty())) {
                        AppUtils2.logInfo("KG", " UnifiedNativeAd List Size : " + this.nativeAds.size());
                        // The queued head index is used only if it is below the pool size;
                        // otherwise a random pool ad is shown. Example: pool size 3 with queue [5]
                        // picks at random and leaves 5 queued.
                        if (this.recentlyUpdated == null || this.recentlyUpdated.size() <= 0 || this.nativeAds.size() <= ((Integer) this.recentlyUpdated.get(0)).intValue()) {
                            AppUtils2.logInfo("KG", "refreshAd : recentlyUpdated != null && recentlyUpdated.size() > 0 && listUnifiedNativeAds.size() > recentlyUpdated.get(0)");
                            AppUtils2.logInfo("KG", "refreshAd : Used native ad will show");
                            // randInt(0, size - 1) is safe here because the pool was checked to be
                            // non-empty; false turns off the entry animation.
                            displayLiveNative(frameLayout, parentView,(NativeAd) this.nativeAds.get(randInt(0, this.nativeAds.size() - 1)), nativeAdType, false);
                        } else {
                            AppUtils2.logInfo("KG", "UnifiedNativeAd recentlyUpdated Before Selection : " + this.recentlyUpdated.toString());
                            // Example: pool size 3 with queue [2, 0] shows ad 2, and removing the
                            // head leaves [0] for the next refresh.
                            displayLiveNative(frameLayout, parentView,(NativeAd) this.nativeAds.get(((Integer) this.recentlyUpdated.get(0)).intValue()), nativeAdType, false);
                            this.recentlyUpdated.remove(0);
                            AppUtils2.logInfo("KG", "UnifiedNativeAd recentlyUpdated After Selection : " + this.recentlyUpdated.toString());
                        }
                    }
                    // Runs after display so that the queue size checked there reflects the index
                    // just removed.
                    requestNewNativeAd(frameLayout, parentView, nativeAdType);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Starts one AdMob load through the shared builder with fresh listeners for this frame; the
     * load is asynchronous, so this returns before any ad arrives.
     */
    public final void requestNewNativeAd(FrameLayout frameLayout, ViewGroup parentView, final int nativeAdType) {
        AppUtils2.logInfo("KG", " requestNewNativeAd : ");
        // A null queue means no loads ever happen, and three or more queued indices stop further
        // loads until refreshAd consumes some.
        if (this.recentlyUpdated == null || this.recentlyUpdated.size() >= 3) {
            AppUtils2.logInfo("KG", " requestNewNativeAd : Already loaded native ad count : " + (this.recentlyUpdated != null ? this.recentlyUpdated.size() : 0));
            return;
        }
        AppUtils2.logInfo("KG", " requestNewNativeAd : List size is less then 3");
        AdLoader.Builder builder = this.adLoaderBuilder;
        if (builder != null) {
            AppUtils2.logInfo("KG", " requestNewNativeAd : Builder obj getting ..");
            // forNativeAd is called on the reused builder each time, so the listener bound to the
            // latest frame and type is the one the next built loader uses.
            builder.forNativeAd(new UnifiedNativeAdListener(this, frameLayout, parentView, nativeAdType));

            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            // Requests multiple images and custom mute-this-ad support along with the video
            // options.
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setRequestMultipleImages(true)
                    .setRequestCustomMuteThisAd(true)
                    .build());
            // The event listener gets the same frame and parent; the request object comes from
            // AdManager2 on each call.
            builder.withAdListener(new AdEventListener(this, frameLayout, parentView)).build().loadAd(AdManager2.getInstance().initAdRequest());
        }
    }
}
