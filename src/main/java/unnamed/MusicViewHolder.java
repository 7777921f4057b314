package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a music track (obaudiopicker_item_mymusic_download) in EditorState's music list. */
public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView time;
    public TextView album;

    public MusicViewHolder(View itemView) {
        // The text views stay null until whoever creates the holder looks them up.
        super(itemView);
    }
}
