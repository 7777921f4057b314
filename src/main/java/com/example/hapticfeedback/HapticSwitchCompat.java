/*
 * A SwitchCompat whose clicks also request a virtual-key haptic pulse before the normal click
 * handling runs.
 */
package com.example.hapticfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;

/** A switch that gives haptic feedback when clicked. */
public class HapticSwitchCompat extends SwitchCompat {
    public HapticSwitchCompat(Context context) {
        super(context);
    }

    public HapticSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HapticSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets a click listener; every click also performs haptic feedback. */
    public void setOnHapticClickListener(View.OnClickListener listener) {
        // This only forwards to setOnClickListener; the pulse comes from performClick, so a
        // listener set with plain setOnClickListener gets it too.
        setOnClickListener(listener);
    }

    @Override
    public boolean performClick() {
        // The pulse is requested before super.performClick toggles the switch and calls the
        // listener, so it is given even when no listener is set.
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return super.performClick();
    }
}
