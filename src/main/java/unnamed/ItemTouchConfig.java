/*
 * Swipe-to-delete behaviour for three audio lists, chosen by type. Type 0 handles CardViewHolder
 * rows of MyMusicFragment, type 1 handles RecordingViewHolder rows of RecordingFragment, and every
 * other value handles ItemViewHolder rows of TextToSpeechFragment. The drawing and reset callbacks
 * act on each row's cardView. onSwipeDelete removes the swiped row from the fragment's
 * TtsListAdapter before asking for confirmation. holder must be set before any swipe and must be
 * the wrapper matching type (PickerCallback, DialogCancelListener or DialogClickListener2), whose
 * target field yields the fragment.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.invitationcardmaker.videomaker.R;

public final class ItemTouchConfig extends SwipeTouchCallback {
    /**
     * Set to 4 by every constructor branch and passed to makeMovementFlags as the swipe value.
     */
    public final int swipeFlags;
    /**
     * Always 0, so getDefaultMovementFlags requests no drag directions.
     */
    public final int dragFlags;
    /**
     * Wrapper whose target is the owning fragment; assigned from outside after construction and
     * cast in onSwipeDelete according to type.
     */
    public Object holder;
    /**
     * Picks the holder class and fragment in every switch: 0 and 1 are explicit cases, and any
     * other value goes to the default branch.
     */
    public final int type;

    /**
     * All branches end with the same flags, so type changes only which classes the callbacks cast
     * to, never the movement flags.
     */
    public ItemTouchConfig(int type) {
        super();
        this.type = type;
        if (type != 0) {
            if (type != 1) {
                this.swipeFlags = 4;
            } else {
                this.swipeFlags = 4;
            }
            this.dragFlags = 0;
            return;
        }
        this.swipeFlags = 4;
        this.dragFlags = 0;
    }

    private final void onMoveCard(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {}

    private final void onMoveRecording(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {}

    private final void onMoveSpeech(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {}

    @Override // unnamed.SwipeTouchCallback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        CardView cardView;
        switch (this.type) {
            case 0:
                DebugLog.log();
                cardView = ((CardViewHolder) viewHolder).cardView;
                int tagKey = androidx.recyclerview.R.id.item_touch_helper_previous_elevation;
                Object tag = cardView.getTag(tagKey);
                if (tag instanceof Float) {
                    float floatValue = ((Float) tag).floatValue();
                    ViewCompat.setElevation(cardView, floatValue);
                }
                cardView.setTag(tagKey, null);
                cardView.setTranslationX(0.0f);
                cardView.setTranslationY(0.0f);
                return;
            case 1:
                DebugLog.log();
                cardView = ((RecordingViewHolder) viewHolder).cardView;
                int tagKey2 = androidx.recyclerview.R.id.item_touch_helper_previous_elevation;
                Object tag2 = cardView.getTag(tagKey2);
                if (tag2 instanceof Float) {
                    float floatValue2 = ((Float) tag2).floatValue();
                    ViewCompat.setElevation(cardView, floatValue2);
                }
                cardView.setTag(tagKey2, null);
                cardView.setTranslationX(0.0f);
                cardView.setTranslationY(0.0f);
                return;
            default:
                DebugLog.log();
                cardView = ((ItemViewHolder) viewHolder).cardView;
                int tagKey3 = androidx.recyclerview.R.id.item_touch_helper_previous_elevation;
                Object tag3 = cardView.getTag(tagKey3);
                if (tag3 instanceof Float) {
                    float floatValue3 = ((Float) tag3).floatValue();
                    ViewCompat.setElevation(cardView, floatValue3);
                }
                cardView.setTag(tagKey3, null);
                cardView.setTranslationX(0.0f);
                cardView.setTranslationY(0.0f);
                return;
        }
    }

    @Override // unnamed.SwipeTouchCallback
    public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
        switch (this.type) {
            case 0:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
            case 1:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
            default:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
        }
    }

    @Override // unnamed.SwipeTouchCallback
    public final int getDefaultMovementFlags() {
        // Combines dragFlags 0 with swipeFlags 4, giving the same result for every type.
        return SwipeTouchCallback.makeMovementFlags(this.dragFlags, this.swipeFlags);
    }

    @Override // unnamed.SwipeTouchCallback
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        CardView cardView;
        switch (this.type) {
            case 0:
                cardView = ((CardViewHolder) viewHolder).cardView;
                getDefaultUIUtil().onDraw(canvas, recyclerView, cardView, dX, dY, actionState, isCurrentlyActive);
                return;
            case 1:
                cardView = ((RecordingViewHolder) viewHolder).cardView;
                getDefaultUIUtil().onDraw(canvas, recyclerView, cardView, dX, dY, actionState, isCurrentlyActive);
                return;
            default:
                cardView = ((ItemViewHolder) viewHolder).cardView;
                getDefaultUIUtil().onDraw(canvas, recyclerView, cardView, dX, dY, actionState, isCurrentlyActive);
                return;
        }
    }

    @Override // unnamed.SwipeTouchCallback
    public final void onItemDeselected(RecyclerView.ViewHolder viewHolder) {
        switch (this.type) {
            case 0:
                if (viewHolder != null) {
                    CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                    return;
                }
                return;
            case 1:
                if (viewHolder != null) {
                    RecordingViewHolder recordingViewHolder = (RecordingViewHolder) viewHolder;
                    return;
                }
                return;
            default:
                if (viewHolder != null) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                    return;
                }
                return;
        }
    }

    @Override // unnamed.SwipeTouchCallback
    public final void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        switch (this.type) {
            case 0:
                CardView cardView = ((CardViewHolder) viewHolder).cardView;
                return;
            case 1:
                CardView cardView2 = ((RecordingViewHolder) viewHolder).cardView;
                return;
            default:
                CardView cardView3 = ((ItemViewHolder) viewHolder).cardView;
                return;
        }
    }

    @Override // unnamed.SwipeTouchCallback
    public final void onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int type = this.type;
    }

    @Override // unnamed.SwipeTouchCallback
    public final void onSwipeDelete(RecyclerView.ViewHolder viewHolder) {
        switch (this.type) {
            case 0:
                DebugLog.log();
                viewHolder.getAdapterPosition();
                MyMusicFragment myMusicFragment = (MyMusicFragment) ((PickerCallback) this.holder).target;
                // Item and position are captured before the adapter removes the row below.
                Metrics audioItem = (Metrics) myMusicFragment.musicList.get(viewHolder.getAdapterPosition());
                int adapterPosition = viewHolder.getAdapterPosition();
                TtsListAdapter ttsListAdapter = myMusicFragment.adapter;
                int adapterPosition2 = viewHolder.getAdapterPosition();
                ttsListAdapter.items.remove(adapterPosition2);
                ttsListAdapter.notifyItemRemoved(adapterPosition2);
                // If the fragment is detached or its activity is gone, the row stays removed and
                // no dialog is shown.
                if (AppUtils.isAlive(myMusicFragment.activity) && myMusicFragment.isAdded()) {
                    ConfirmDialog newInstance = ConfirmDialog.newInstance(myMusicFragment.getString(R.string.obaudiopicker_title_delete_song), myMusicFragment.getString(R.string.obaudiopicker_dialog_msg), myMusicFragment.getString(R.string.obaudiopicker_dialog_yes), myMusicFragment.getString(R.string.obaudiopicker_dialog_no));
                    newInstance.listener = new MultiTaskHolder(myMusicFragment, audioItem, adapterPosition, 4);
                    ConfirmDialog.showDialog(newInstance, myMusicFragment.activity);
                    return;
                }
                return;
            case 1:
                DebugLog.log();
                viewHolder.getAdapterPosition();
                RecordingFragment recordingFragment = (RecordingFragment) ((DialogCancelListener) this.holder).target;
                Analytics2 analytics2 = (Analytics2) recordingFragment.items.get(viewHolder.getAdapterPosition());
                int adapterPosition3 = viewHolder.getAdapterPosition();
                TtsListAdapter ttsListAdapter2 = recordingFragment.adapter;
                int adapterPosition4 = viewHolder.getAdapterPosition();
                ttsListAdapter2.items.remove(adapterPosition4);
                ttsListAdapter2.notifyItemRemoved(adapterPosition4);
                if (AppUtils.isAlive(recordingFragment.activity) && recordingFragment.isAdded()) {
                    ConfirmDialog newInstance2 = ConfirmDialog.newInstance(recordingFragment.getString(R.string.obaudiopicker_title_delete_recording), recordingFragment.getString(R.string.obaudiopicker_dialog_msg), recordingFragment.getString(R.string.obaudiopicker_dialog_yes), recordingFragment.getString(R.string.obaudiopicker_dialog_no));
                    newInstance2.listener = new MultiTaskHolder(recordingFragment, analytics2, adapterPosition3, 5);
                    // This branch shows the dialog on getActivity(), while the other two branches
                    // use the fragment's activity field.
                    ConfirmDialog.showDialog(newInstance2, recordingFragment.getActivity());
                    return;
                }
                return;
            default:
                DebugLog.log();
                viewHolder.getAdapterPosition();
                // The default branch covers every type other than 0 and 1.
                TextToSpeechFragment textToSpeechFragment = (TextToSpeechFragment) ((DialogClickListener2) this.holder).target;
                TtsInitializer ttsInitializer = (TtsInitializer) textToSpeechFragment.items.get(viewHolder.getAdapterPosition());
                int adapterPosition5 = viewHolder.getAdapterPosition();
                TtsListAdapter ttsListAdapter3 = textToSpeechFragment.adapter;
                int adapterPosition6 = viewHolder.getAdapterPosition();
                ttsListAdapter3.items.remove(adapterPosition6);
                ttsListAdapter3.notifyItemRemoved(adapterPosition6);
                if (AppUtils.isAlive(textToSpeechFragment.activity) && textToSpeechFragment.isAdded()) {
                    ConfirmDialog newInstance3 = ConfirmDialog.newInstance(textToSpeechFragment.getString(R.string.obaudiopicker_title_delete_speech), textToSpeechFragment.getString(R.string.obaudiopicker_dialog_msg), textToSpeechFragment.getString(R.string.obaudiopicker_dialog_yes), textToSpeechFragment.getString(R.string.obaudiopicker_dialog_no));
                    newInstance3.listener = new MultiTaskHolder(textToSpeechFragment, ttsInitializer, adapterPosition5, 6);
                    ConfirmDialog.showDialog(newInstance3, textToSpeechFragment.activity);
                    return;
                }
                return;
        }
    }
}
