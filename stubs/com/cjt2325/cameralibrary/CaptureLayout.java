// Stand-in for cameralibrary (com.cjt2325.cameralibrary, not served here): CaptureLayout, written from its
// callers: a = listener, b = capture button, c = cancel button, d = confirm button, f = return
// button, o = the layout's width; a() fades out the hint once recording has begun. Nothing in the
// app builds one, so it holds only the members its record callbacks (RefreshListener) use.
package com.cjt2325.cameralibrary;

import android.view.View;

import com.cjt2325.cameralibrary.listener.CaptureListener;

/** Bottom bar of the camera screen: capture, cancel, confirm and return buttons and a hint. */
public class CaptureLayout {
    public CaptureListener a;
    public View b;
    public View c;
    public View d;
    public View f;
    public int o;
    public View tip;
    private boolean tipShown = true;

    /** Fades the hint out the first time it is called. */
    public void a() {
        if (tipShown) {
            tipShown = false;
            tip.animate().alpha(0f).setDuration(500L).start();
        }
    }
}
