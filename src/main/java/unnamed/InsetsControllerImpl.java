package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * API 30+ soft-keyboard controller: works through the given WindowInsetsController, or through
 * the one of view's window once it is attached.
 */
public final class InsetsControllerImpl {
    public final int kind;
    public View view;
    /**
     * Either given directly or taken from view's window once it is attached.
     */
    public WindowInsetsController controller;

    public InsetsControllerImpl(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
