// Stand-in for cameralibrary (com.cjt2325.cameralibrary, not served here): CaptureLayout, written from its
// callers: a = listener, b = capture button, c = cancel button, d = confirm button, f = return
// button, o = the layout's width; a() fades out the hint once recording has begun.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.CaptureListener;

/** Bottom bar of the camera screen: capture, cancel, confirm and return buttons and a hint. */
public class CaptureLayout extends FrameLayout {
    public CaptureListener a;
    public final View b;
    public final View c;
    public final View d;
    public final View f;
    public int o;
    private final TextView tip;
    private boolean tipShown = true;

    public CaptureLayout(Context context) {
        super(context);
        b = addButton(context, Gravity.CENTER);
        c = addButton(context, Gravity.CENTER_VERTICAL | Gravity.START);
        d = addButton(context, Gravity.CENTER_VERTICAL | Gravity.END);
        f = addButton(context, Gravity.CENTER_VERTICAL | Gravity.START);
        c.setVisibility(GONE);
        d.setVisibility(GONE);
        tip = new TextView(context);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private View addButton(Context context, int gravity) {
        View button = new View(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        o = getMeasuredWidth();
    }

    /** Fades the hint out the first time it is called. */
    public void a() {
        if (tipShown) {
            tipShown = false;
            tip.animate().alpha(0f).setDuration(500L).start();
        }
    }
}
