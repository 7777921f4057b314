package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a focused view: shows the soft keyboard for it once the view's window has focus.
 */
public final class OnClickListener2 implements Runnable {
    public final View view;
    public final int kind;

    public OnClickListener2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Flag 0 asks for no extras. The keyboard only shows for a focused view, so this runs posted,
     * after focus has settled.
     */
    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
