package unnamed;

import androidx.transition.R;

/** View tag ids of the transition library. */
public final class Ids {
    /** Not in the linked transition 1.2.0: declared in the app's res. */
    public static final int transition_pause_alpha = com.invitationcardmaker.videomaker.R.id.transition_pause_alpha;
    /**
     * This id comes from the transition library's own R, unlike the one above.
     */
    public static final int transition_current_scene = R.id.transition_current_scene;
}
