/*
 * Wraps RecyclerView's own saved state, together with the expanded-position map, in a SavedState.
 * Restoring unwraps the map before handing the inner state to RecyclerView. A SavedState is
 * rebuilt from a parcel by SavedStateCreator.
 */
package com.ui.template;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that keeps which of its groups are expanded (expandedPositions) across a saved
 * and restored instance state.
 */
public class ExpandableRecyclerView extends RecyclerView {
    /**
     * Keyed by group position, with true meaning expanded.
     */
    public SparseBooleanArray expandedPositions = new SparseBooleanArray();

    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState();
        Parcelable superState = super.onSaveInstanceState();
        // A null parent state is replaced with EMPTY_STATE, so the parcel always holds a parent
        // state to hand back on restore.
        ss.superState = superState == null ? SavedState.EMPTY_STATE : superState;
        // The same array object is stored, not a copy, so changes made before the parcel is
        // written are included.
        ss.expandedPositions = expandedPositions;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not made by this class go straight to RecyclerView.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.superState);
        // A null saved map leaves the current map in place instead of clearing it.
        if (ss.expandedPositions != null) {
            expandedPositions = ss.expandedPositions;
        }
    }

    /** The view's saved state: the RecyclerView's own state and the expanded group positions. */
    public static class SavedState implements Parcelable {
        public static final Parcelable EMPTY_STATE = BaseSavedState.EMPTY_STATE;
        /**
         * Its reader must read the parent state and then the array, the order writeToParcel writes
         * them in.
         */
        public static final Creator CREATOR = new SavedStateCreator();
        public Parcelable superState;
        public SparseBooleanArray expandedPositions;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            dest.writeSparseBooleanArray(expandedPositions);
        }
    }
}
