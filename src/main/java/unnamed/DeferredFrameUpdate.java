package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class DeferredFrameUpdate implements Action {
    public final LottieDrawable target;
    public final int fromIndex;
    public final int toIndex;

    public DeferredFrameUpdate(LottieDrawable pathDrawer, int i, int i2) {
        this.target = pathDrawer;
        this.fromIndex = i;
        this.toIndex = i2;
    }

    @Override
    public final void run() {
        // The drawable applies the range once its composition is set, and queues it until then.
        this.target.setMinAndMaxFrame(this.fromIndex, this.toIndex);
    }
}
