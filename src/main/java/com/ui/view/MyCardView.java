package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video tools' preview card: takes the largest size of the video's aspect ratio that fits
 * (setAspectRatio), like the editor's canvas card.
 */
public class MyCardView extends MyCardViewNew {

    /**
     * All sizing and drawing come from MyCardViewNew. These constructors only pass through.
     */
    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
