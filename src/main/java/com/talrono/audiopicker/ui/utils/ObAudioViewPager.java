package com.talrono.audiopicker.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The audio picker's category pager (one page per music category).
 */
public class ObAudioViewPager extends ViewPager {

    public ObAudioViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor. Without it the pager could not be declared in XML.
     */
    public ObAudioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
