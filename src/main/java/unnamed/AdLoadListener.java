/*
 * Banner ad listener that logs each ad event, adjusts the ad views on load and on failure, then
 * forwards the event to an optional wrapped listener before calling AdListener's own handler. The
 * constructor leaves listener null and animateAd false.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

public final class AdLoadListener extends AdListener {
    public final Defaults delegate;
    /**
     * When set, it gets each event after the local handling, and before the super call.
     */
    public final AdListener listener;
    public final LinearLayout adContainer;
    public final boolean animateAd;
    public final AdView adView;
    public final FrameLayout adFrame;

    public AdLoadListener(Defaults delegate, LinearLayout adContainer, AdView adView, FrameLayout adFrame) {
        this.delegate = delegate;
        this.listener = null;
        this.adContainer = adContainer;
        this.animateAd = false;
        this.adView = adView;
        this.adFrame = adFrame;
    }

    @Override
    public final void onAdClosed() {
        AppUtils2.logInfo("uG", "onAdClosed()");

        if (listener != null) {
            listener.onAdClosed();
        }

        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdManager2.getInstance();
        AppUtils2.logInfo("uG", "onAdFailedToLoad: ");

        if (adContainer != null) {
            adContainer.setVisibility(View.INVISIBLE);
        }


        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }

        super.onAdFailedToLoad(error);
    }

    @Override
    public final void onAdLoaded() {
        AppUtils2.logInfo("uG", "onAdLoaded()");
        adContainer.setVisibility(View.INVISIBLE);
        if (AdManager2.getInstance().isPurchaseAdFree()) {
            adFrame.setVisibility(View.GONE);
        } else {
            if (animateAd) {
                AppUtils2.logInfo("uG", " loadRandomAnimation : ");
                try {
                    AppUtils2.logInfo("uG", " randInt : ");
                    // nextInt(8) yields 0 to 7, so the cases 1 to 8 are equally likely. Example: 4
                    // selects case 5, a Shake of 700 ms repeated twice.
                    int nextInt = new Random().nextInt(8);
                    switch (nextInt + 1) {
                        case 1:
                            YoYo.with(Techniques.Flash).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 2:
                            YoYo.with(Techniques.FadeIn).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 3:
                            YoYo.with(Techniques.Landing).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 4:
                            YoYo.with(Techniques.FlipInX).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 5:
                            YoYo.with(Techniques.Shake).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 6:
                            YoYo.with(Techniques.BounceIn).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 7:
                            YoYo.with(Techniques.RubberBand).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 8:
                            YoYo.with(Techniques.StandUp).duration(700L).repeat(2).playOn(adView);
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        if (listener != null) {
            listener.onAdLoaded();
        }

        super.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        AppUtils2.logInfo("uG", "onAdOpened()");

        if (listener != null) {
            listener.onAdOpened();
        }

        super.onAdOpened();
    }
}
