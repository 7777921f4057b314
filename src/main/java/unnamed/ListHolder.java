/*
 * Pairs a PlaybackCallbacks source with a list that starts empty and is created by this holder.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
    public final PlaybackCallbacks source;
    public final ArrayList items;

    public ListHolder(PlaybackCallbacks playbackCallbacks) {
        this.source = playbackCallbacks;
        this.items = new ArrayList();
    }
}
