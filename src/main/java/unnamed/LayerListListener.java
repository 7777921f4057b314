package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** What the editor's layer list (EditorState kind 1) asks of the editor: drag, reorder, lock/hide. */
public interface LayerListListener {
    /**
     * Asks the editor to begin dragging the row of holder so it can be reordered.
     */
    void onStartDrag(RecyclerView.ViewHolder holder);

    /** A row moved from one adapter position to another (rows list the top layer first). */
    void onLayerMoved(int from, int to);

    /** A sticker's lock or visibility was switched from its row. */
    void onLayerChanged(Sticker sticker);
}
