/*
 * Each button gets its own listener. A click flips the locked or visible flag of the row's sticker
 * and swaps that button's icon to match the new state. It then reports the sticker to the
 * adapter's dragListener, if one is set.
 */
package unnamed;

import android.view.View;

import com.invitationcardmaker.videomaker.R;

/** Lock (kind 0) and show/hide (kind 1) buttons of a layer row: switch the state of that row's sticker. */
public final class StickerToggleListener implements View.OnClickListener {
    public final EditorState adapter;
    public final StickerViewHolder3 holder;
    public final Sticker sticker;
    public final int kind;

    public StickerToggleListener(EditorState adapter, StickerViewHolder3 holder, Sticker sticker, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, not only 1, takes the visibility branch.
        if (kind == 0) {
            sticker.locked = !sticker.locked;
            holder.lockButton.setImageResource(sticker.locked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock);
        } else {
            sticker.visible = !sticker.visible;
            holder.visibleButton.setImageResource(sticker.visible ? R.drawable.ic_editor_eye_open : R.drawable.ic_editor_eye_close);
        }
        // The flag has already changed when no dragListener is set; only the report is skipped.
        if (adapter.dragListener != null) {
            adapter.dragListener.onLayerChanged(sticker);
        }
    }
}
