package com.talrono.obcolorpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import unnamed.KeypadVisibilityListener;

/**
 * Hue slider of the colour picker: a seek bar over 0..360 whose track is a rainbow bitmap, built
 * at the first measured size (KeypadVisibilityListener mode 3). orientation 1 lays the hue
 * along the width, any other value along the height.
 */
public class ObColorPickerHuePicker extends AppCompatSeekBar {
    public int orientation = 1;

    public ObColorPickerHuePicker(Context context) {
        this(context, null);
    }

    public ObColorPickerHuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Progress is the hue in degrees; the crop screen passes it straight to Color.HSVToColor,
        // so 0 and 360 are both red.
        setMax(360);
        getViewTreeObserver().addOnGlobalLayoutListener(new KeypadVisibilityListener(this, context, 3));
    }
}
