package unnamed;

import android.content.Context;

/**
 * The context a media source is opened with (handed to ImageLoader2's media player role); kind
 * 0 is the only kind created.
 */
public class ActivityCallback {
    public final Context context;
    public final int kind;

    /**
     * Both values are kept as given; kind is not checked.
     */
    public ActivityCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
