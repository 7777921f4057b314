package unnamed;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;

/**
 * Delayed steps of the rating dialog: 0 and 2 a confetti burst in the star colours, 1 the review
 * images page on by themselves, 3 the Play review flow after the thank-you state.
 */
public final class RatingDelayedAction implements Runnable {
    public final RatingDialog host;
    public final int kind;

    public RatingDelayedAction(RatingDialog host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        RatingDialog host = this.host;
        switch (kind) {
            case 1:
                // Pages 0..maxPages-1 in a loop every 1.5 s while the sheet is open.
                if (host.promoPager != null && host.bottomSheet != null) {
                    // Wraps to 0 before use, so the pager never gets an index at or past maxPages.
                    if (host.pageIndex >= host.maxPages) {
                        host.pageIndex = 0;
                    }
                    // Post-increment: shows pageIndex, then advances it for the next tick.
                    host.promoPager.setCurrentItem(host.pageIndex++, true);
                    // Re-posts itself; the loop stops once promoPager or bottomSheet is null.
                    host.startHandler.postDelayed(this, 1500L);
                }
                return;
            case 3:
                RatingDialog.launchInAppReview(host, host.bottomSheet);
                return;
            default:
                if (host.konfettiView != null) {
                    // Emits for 100 ms, at most 100 particles, in every direction, from the
                    // horizontal centre 30% down the view.
                    host.konfettiView.start(new PartyFactory(new Emitter(100L, TimeUnit.MILLISECONDS).max(100))
                            .spread(360).colors(host.starColors).position(0.5, 0.3).build());
                }
        }
    }
}
