/*
 * Forwards the start and stop of touch tracking to a RangeSlider touch listener, casting the
 * untyped slider; a slider that is not a RangeSlider throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class SliderTouchNotifier {
    public static void notifyStartTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, Object slider) {
        onSliderTouchListener.onStartTrackingTouch((RangeSlider) slider);
    }

    public static void notifyStopTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, Object slider) {
        onSliderTouchListener.onStopTrackingTouch((RangeSlider) slider);
    }
}
