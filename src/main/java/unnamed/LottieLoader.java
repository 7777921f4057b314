/*
 * Loads a Lottie composition from a raw resource through AnimationCache when called. It passes a
 * cache key built from the context and resource id only when the view's cacheComposition flag is
 * set, and null otherwise.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieLoader implements Callable {
    public final LottieAnimationView view;
    public final int resId;

    public LottieLoader(final LottieAnimationView view, final int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public final Object call() {
        if (view.cacheComposition) {
            final Context context = view.getContext();
            return AnimationCache.loadRawRes(context, resId, AnimationCache.rawResCacheKey(context, resId));
        }
        return AnimationCache.loadRawRes(view.getContext(), resId, null);
    }
}
