// Stand-in for PageIndicatorView (com.rd, not served here): com.rd.draw.data.PositionSavedState.
package com.rd.draw.data;

import android.os.Parcel;
import android.view.View;

/** Saved positions of a page indicator. */
public class PositionSavedState extends View.BaseSavedState {
    private int selectedPosition;
    private int selectingPosition;
    private int lastSelectedPosition;

    /**
     * Unlike the library, this stub never reads back the three positions written below, so they
     * stay 0.
     */
    public PositionSavedState(Parcel in) {
        super(in);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectingPosition(int selectingPosition) {
        this.selectingPosition = selectingPosition;
    }

    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(selectedPosition);
        out.writeInt(selectingPosition);
        out.writeInt(lastSelectedPosition);
    }
}
