package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the audio picker's lists whose rows load a thumbnail (CategoryHolder, TrackHolder): the context they are shown in. */
public abstract class AudioListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Stored exactly as given.
     */
    public Context context;

    protected AudioListAdapter(Context context) {
        this.context = context;
    }
}
