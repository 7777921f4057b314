/*
 * Rebuilds ExpandableRecyclerView's saved state from a Parcel, reading the parent view state first
 * and then the sparse array of expanded positions.
 */
package com.ui.template;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        ExpandableRecyclerView.SavedState ss = new ExpandableRecyclerView.SavedState();
        // The view class's loader is passed so the parent state's own classes can be resolved
        // while reading.
        Parcelable superState = source.readParcelable(ExpandableRecyclerView.class.getClassLoader());
        // Fall back to the empty state when no parent state was written
        ss.superState = superState == null ? ExpandableRecyclerView.SavedState.EMPTY_STATE : superState;
        ss.expandedPositions = source.readSparseBooleanArray();
        return ss;
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a SavedState[] rather than Object[], so the array has the element type callers
        // expect.
        return new ExpandableRecyclerView.SavedState[size];
    }
}
