package unnamed;

public final class DeferredFrameUpdate implements Action {
    public final PathDrawer target;
    public final int fromIndex;
    public final int toIndex;

    public DeferredFrameUpdate(PathDrawer pathDrawer, int i, int i2) {
        this.target = pathDrawer;
        this.fromIndex = i;
        this.toIndex = i2;
    }

    @Override
    public final void run() {
        PathDrawer pathDrawer = this.target;
        ShapeAppearance shapeAppearance = pathDrawer.appearance;
        int i = this.fromIndex;
        int i2 = this.toIndex;
        // Until appearance is loaded, the update is queued on pendingActions to run later.
        if (shapeAppearance == null) {
            pathDrawer.pendingActions.add(new DeferredFrameUpdate(pathDrawer, i, i2));
        } else {
            // The +0.99 includes the whole last frame: 10 to 20 becomes 10 to 20.99.
            pathDrawer.frameController.setFrameRange(i, i2 + 0.99f);
        }
    }
}
