package com.example.hapticfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.widget.LinearLayout;
import unnamed.ViewClickCallback;

/** A linear layout that gives haptic feedback when clicked. */
public class HapticLinearLayout extends LinearLayout {
    public HapticLinearLayout(Context context) {
        super(context);
    }

    public HapticLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HapticLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets a click listener; every click also performs haptic feedback. */
    public void setOnHapticClickListener(ViewClickCallback listener) {
        setOnClickListener(listener == null ? null : listener::onClick);
    }

    @Override
    public boolean performClick() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return super.performClick();
    }
}
