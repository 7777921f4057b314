package com.talrono.obshapecrop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the shape-crop option panels that ignores swipes: pages change only through tabs or
 * setCurrentItem, so horizontal drags go to the lists inside the pages.
 */
public class ObCShapeNonSwipeableViewPager extends ViewPager {

    public ObCShapeNonSwipeableViewPager(Context context) {
        super(context);
    }

    public ObCShapeNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
