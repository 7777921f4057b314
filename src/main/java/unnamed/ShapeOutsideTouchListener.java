package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * The shape-crop screen as a ColorPickerView's outside-touch listener: such a tap hides the
 * picker on this activity.
 */
public final class ShapeOutsideTouchListener implements OutsideTouchListener {
    /**
     * The picker being hidden lives on this activity, which the listener holds strongly.
     */
    public final ObCShapeMainActivity activity;

    public ShapeOutsideTouchListener(ObCShapeMainActivity activity) {
        this.activity = activity;
    }
}
