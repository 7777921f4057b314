/*
 * Holds one frame-range change for a LottieDrawable as an Action, to run later. The action code
 * chosen at construction picks which setter run calls, and each setter gets the same stored
 * string.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class ActionRunnable implements Action {
    public final int action;
    public final LottieDrawable target;
    public final String argument;

    public ActionRunnable(LottieDrawable target, String color, int action) {
        this.action = action;
        this.target = target;
        this.argument = color;
    }

    @Override
    public final void run() {
        // Code 0 sets only the minimum frame and code 1 only the maximum. Any other value sets
        // both from that one string.
        switch (this.action) {
            case 0:
                this.target.setMinFrame(this.argument);
                return;
            case 1:
                this.target.setMaxFrame(this.argument);
                return;
            default:
                this.target.setMinAndMaxFrame(this.argument);
                return;
        }
    }
}
