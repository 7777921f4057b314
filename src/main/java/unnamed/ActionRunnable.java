package unnamed;

public final class ActionRunnable implements Action {
    public final int action;
    public final PathDrawer target;
    public final String argument;

    public ActionRunnable(PathDrawer target, String color, int action) {
        this.action = action;
        this.target = target;
        this.argument = color;
    }

    @Override
    public final void run() {
        // Action 0 applies an outline, 1 applies a fill, and any other value applies a stroke. The
        // argument is passed through unchanged.
        switch (this.action) {
            case 0:
                this.target.applyOutline(this.argument);
                return;
            case 1:
                this.target.applyFill(this.argument);
                return;
            default:
                this.target.applyStroke(this.argument);
                return;
        }
    }
}
