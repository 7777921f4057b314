/*
 * Holds a refresh listener, a view binder, two ShapeType values and five TransitionSpec values,
 * all fixed at construction, plus a mutable initialized flag that starts false. It implements
 * ShapePathProvider, but create returns null for every input, so none of the held values affect
 * what it returns.
 */
package unnamed;

public final class PlaybackConfig implements ShapePathProvider{
    public final RefreshListener options;
    public final ViewBinder binder;
    public final ShapeType stateCallback;
    public final ShapeType secondaryCallback;
    public final TransitionSpec sharedTransition;
    public final TransitionSpec exitTransition;
    public final TransitionSpec enterTransition;
    public final TransitionSpec reenterTransition;
    public final TransitionSpec returnTransition;
    public boolean initialized = false;

    public PlaybackConfig() {
        // Every reference is null with this constructor, so code that reads the fields must handle
        // null.
        this(null,null,
                null, null,
                null, null, null, null, null);
    }

    /**
     * The arguments do not follow field order. The fourth is enterTransition and the fifth is
     * secondaryCallback, followed by the exit, shared, return and reenter transitions, so callers
     * must pass them in this order.
     */
    public PlaybackConfig(RefreshListener refreshListener,
                          ViewBinder viewBinder,
                          ShapeType callback,
                          TransitionSpec transitionSpec,
                          ShapeType callback2,
                          TransitionSpec transitionSpec2,
                          TransitionSpec transitionSpec3,
                          TransitionSpec transitionSpec4,
                          TransitionSpec transitionSpec5) {
        this.options = refreshListener;
        this.binder = viewBinder;
        this.stateCallback = callback;
        this.enterTransition = transitionSpec;
        this.secondaryCallback = callback2;
        this.exitTransition = transitionSpec2;
        this.sharedTransition = transitionSpec3;
        this.returnTransition = transitionSpec4;
        this.reenterTransition = transitionSpec5;
    }

    @Override
    public final ShapePathOutput create(final PathDrawer drawer, ShapeAppearance shapeAppearance, ShapeCallback shapeCallback) {
        return null;
    }
}
