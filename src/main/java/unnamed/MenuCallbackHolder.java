package unnamed;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/** A toolbar action bar's menu state: its decor toolbar and the window callback its menus report to. */
public final class MenuCallbackHolder {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    /**
     * Both references are kept as given and are never replaced.
     */
    public MenuCallbackHolder(DecorToolbar decorToolbar, Window.Callback windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }
}
