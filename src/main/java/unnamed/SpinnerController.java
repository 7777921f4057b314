/*
 * Builds a GradientSpinnerDrawable and changes it through setters. Each setter writes the
 * drawable's fields, sets needsUpdate and calls invalidateSelf, so the next draw uses the new
 * values. attachTo hands the view and this controller to SetBackgroundAction and runs it at once.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerController {

    public final GradientSpinnerDrawable drawable;

    /**
     * type must be non-null; number is a boxed Float and may be null.
     */
    public SpinnerController(GradientType type, Float number) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.drawable = new GradientSpinnerDrawable(type, number);
    }


    public final void setValue(float value) {
        GradientSpinnerDrawable drawable = this.drawable;
        drawable.value = value;
        drawable.needsUpdate = true;
        drawable.invalidateSelf();
    }

    /**
     * Stores min and max as given and turns hasRange on.
     */
    public final void setRange(float min, float max) {
        GradientSpinnerDrawable drawable = this.drawable;
        drawable.rangeStart = min;
        drawable.rangeEnd = max;
        drawable.hasRange = true;
        drawable.needsUpdate = true;
        drawable.invalidateSelf();
    }

    public final void setColors(int[] colors) {
        // The array is kept by reference, so later changes to its elements reach the drawable at
        // its next update.
        Intrinsics.checkNotNullParameter(colors, "colors");
        GradientSpinnerDrawable gradientSpinnerDrawable = this.drawable;
        gradientSpinnerDrawable.getClass();

        gradientSpinnerDrawable.colors = colors;
        gradientSpinnerDrawable.needsUpdate = true;
        gradientSpinnerDrawable.invalidateSelf();
    }

    public final void attachTo(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        (new SetBackgroundAction(view, this)).invoke();
    }
}
