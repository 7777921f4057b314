/*
 * Holds one stock video card's thumbnail, duration text and menu button, looked up once from the
 * item view, together with the adapter that owns the card.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

/** A stock video card of VideoListAdapter (ob_stock_vid_five_item_video): thumbnail, duration and info button. */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoListAdapter adapter;
    public final ImageView imageView;
    public final TextView durationText;
    public final View actionView;

    public VideoViewHolder(VideoListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when the inflated layout has no view with that id.
        this.imageView = view.findViewById(R.id.stickerThumb);
        this.durationText = view.findViewById(R.id.txtTimer);
        this.actionView = view.findViewById(R.id.btnMenu);
    }
}
