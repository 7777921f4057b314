package com.example.hapticfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import androidx.appcompat.widget.AppCompatEditText;
import unnamed.ViewClickCallback;

/** An edit text that gives haptic feedback when clicked. */
public class HapticEditText extends AppCompatEditText {
    public HapticEditText(Context context) {
        super(context);
    }

    public HapticEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HapticEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
