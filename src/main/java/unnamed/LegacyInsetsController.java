package unnamed;

import android.view.View;

/**
 * Soft-keyboard controller before API 30: works through the InputMethodManager for view.
 */
public final class LegacyInsetsController {
    public final int kind;
    /**
     * The view the keyboard is shown for or hidden from.
     */
    public final View view;

    public LegacyInsetsController(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
