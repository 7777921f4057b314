/*
 * Replaces the default smooth scroll with a SnapSmoothScroller built from this manager, the
 * RecyclerView's context and mode 2, so every smoothScrollToPosition call goes through it.
 */
package com.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SnapSmoothScroller;

/**
 * LinearLayoutManager whose smooth scrolls run through SnapSmoothScroller (mode 2), which takes
 * its direction from this manager.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller for each call, aimed at the requested position before it starts.
        SnapSmoothScroller scroller = new SnapSmoothScroller(this, recyclerView.getContext(), 2);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
