package unnamed;

import java.util.List;

/**
 * The colours (first, an int[]) and offsets (second, a float[]) of a gradient's stops.
 */
public final class GradientStops {
    /**
     * Typed Object, so readers cast first to int[] and second to float[].
     */
    public final Object first;
    public final Object second;

    /** Stops from parallel lists of colours and offsets, in the lists' order. */
    public GradientStops(List<Integer> colors, List<Float> offsets) {
        // The colour list sets the size. offsets needs at least as many entries, and extra ones
        // are ignored. A null element fails on unboxing.
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int i = 0; i < size; i++) {
            colorArray[i] = colors.get(i);
            offsetArray[i] = offsets.get(i);
        }
        this.first = colorArray;
        this.second = offsetArray;
    }

    /** Two stops: startColor at 0 and endColor at 1. */
    public GradientStops(int startColor, int endColor) {
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0f, 1.0f};
    }

    /** Three stops: startColor at 0, centerColor at 0.5 and endColor at 1. */
    public GradientStops(int startColor, int centerColor, int endColor) {
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }
}
