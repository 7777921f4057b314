/*
 * Runnable that acts on a MediaController later, chosen by mode: 0 clears its pending flag, any
 * other value reapplies its pending state with false.
 */
package unnamed;

public final class DeferredAction
implements Runnable {
    public final int mode;
    public final MediaController target;

    public DeferredAction(MediaController mediaController, int mode) {
        this.mode = mode;
        this.target = mediaController;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                MediaController mediaController = this.target;
                mediaController.applyState(mediaController.pendingState, false);
                return;
            }
            // Mode 0 falls through to the flag reset below; every other mode has already returned.
            case 0: 
        }
        this.target.isPending = false;
    }
}
