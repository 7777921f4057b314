package unnamed;

/** Lifecycle callbacks that watch the activity being recreated (set once it is known). */
public final class ActivityCallbacks extends EmptyActivityLifecycleCallbacks {
    /**
     * Null until set, so readers must allow for that.
     */
    public Object activity;
}
