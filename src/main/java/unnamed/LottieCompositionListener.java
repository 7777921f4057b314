/*
 * Plays a loaded Lottie composition in one of the RatingDialog's two animation views. Kind 0
 * targets lottiePlayerRating and any other kind targets lottiePlayer. Nothing happens when that
 * view or the composition is null.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieCompositionListener implements ResultListener, LottieListener {
    public final int kind
            ;
    public final RatingDialog target;

    public LottieCompositionListener(RatingDialog target, int b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        // Throws if the result is not a LottieComposition. A null passes the cast and is skipped
        // by the checks below.
        LottieComposition composition = (LottieComposition) result;
        switch (kind) {
            case 0:
                RatingDialog _this = this.target;
                LottieAnimationView view = _this.lottiePlayerRating;
                if (view != null && composition != null) {
                    view.setComposition(composition);
                    _this.lottiePlayerRating.playAnimation();
                }
                break;
            default:
                _this = this.target;
                view = _this.lottiePlayer;
                if (view != null && composition != null) {
                    view.setComposition(composition);
                    _this.lottiePlayer.playAnimation();
                }
        }
    }
}
