/*
 * RelativeLayout that forces its height to equal its measured width and keeps references to a
 * photo image, a checkbox text view and a minus button. The checkbox and minus button are found
 * among the inflated children once inflation ends. The photo view is supplied later through
 * setPhotoView, which inserts it behind them.
 */
package com.ui.obgallarylib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.invitationcardmaker.videomaker.R;

public class SquareRelativeLayout extends RelativeLayout {

    public ImageView photoView;
    public TextView checkBoxView;

    public ImageView minusButton;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.checkBoxView = (TextView) findViewById(R.id.checkbox);
        this.minusButton = (ImageView) findViewById(com.invitationcardmaker.videomaker.R.id.btnMinus);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass takes the width and height from the parent's specs, with 0 as the default, so
        // getMeasuredWidth below has a value.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // Height follows the measured width to keep the view square
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setPhotoView(ImageView photoView) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
        this.photoView = photoView;
        // Index 0 draws the photo beneath the inflated checkbox and button, and -1 (MATCH_PARENT)
        // in both directions makes it fill the square.
        addView(this.photoView, 0, lp);
    }
}
