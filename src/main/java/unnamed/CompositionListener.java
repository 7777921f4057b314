package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.RenderMode;

/**
 * Runs when a rating dialog Lottie view gets its composition: it switches that view to software
 * rendering.
 */
public final class CompositionListener implements LottieOnCompositionLoadedListener {
    public final int kind;
    public final RatingDialog host;

    public CompositionListener(RatingDialog ratingDialog, int i) {
        this.kind = i;
        this.host = ratingDialog;
    }

    /**
     * Kind 0 switches lottiePlayerRating to software rendering, and any other kind switches
     * lottiePlayer.
     */
    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        switch (this.kind) {
            case 0:
                this.host.lottiePlayerRating.setRenderMode(RenderMode.SOFTWARE);
                return;
            default:
                this.host.lottiePlayer.setRenderMode(RenderMode.SOFTWARE);
                return;
        }
    }
}
