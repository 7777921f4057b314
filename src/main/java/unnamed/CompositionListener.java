package unnamed;

public final class CompositionListener {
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
    public final void applySoftwareRenderMode() {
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
