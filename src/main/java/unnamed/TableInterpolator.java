/*
 * Interpolator driven by a lookup table of evenly spaced samples, linearly interpolating between
 * the two samples around the input. Inputs at or beyond the ends clamp to 0 and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
    public final float[] table;
    public final float step;

    public TableInterpolator(float[] val) {
        table = val;
        // Spacing between samples; 5 entries give 0.25. The table needs at least two entries.
        step = 1.0f / (val.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.f) { return 1.f; }
        if (input <= 0.f) { return 0.f; }

        // Index of the sample at or below the input, capped so position + 1 stays in range. With 5
        // entries, 0.6 gives 2 and weight 0.4, so the result is table[2] + 0.4 * (table[3] -
        // table[2]).
        int position = Math.min((int)(input * (table.length -1)), table.length - 2);

        float quantized = position * step;
        float difference = input - quantized;
        float weight = difference / step;

        float start = table[position];
        float end = table[position+1];

        return start + weight * (end - start);
    }
}
