/*
 * Holds one layer row's views, namely the sticker image, the layer thumbnail, and the haptic lock
 * and visibility buttons, looked up once when the row is created, together with the EditorState
 * the row belongs to.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticImageView;
import com.invitationcardmaker.videomaker.R;

public final class StickerViewHolder3 extends RecyclerView.ViewHolder {
    public final ImageView stickerView;
    public final ImageView layerThumb;
    public final HapticImageView lockButton;
    public final HapticImageView visibleButton;
    /**
     * Set once from the constructor argument; final, so each holder stays tied to one EditorState.
     */
    public final EditorState owner;

    public StickerViewHolder3(EditorState editorState, View itemView) {
        super(itemView);
        this.owner = editorState;
        this.stickerView = (ImageView) itemView.findViewById(R.id.stickerView);
        this.layerThumb = itemView.findViewById(R.id.btnLayerThumb);
        this.lockButton = (HapticImageView) itemView.findViewById(R.id.btnStickerLock);
        this.visibleButton = (HapticImageView) itemView.findViewById(R.id.btnStickerVisible);
    }
}
