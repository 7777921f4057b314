/*
 * Click handler for two shape-crop menu buttons of a BgColorAdapter: action 0 opens menu option 1,
 * and any other action opens option 2. Both branches log the same analytics event and route
 * through AppState the same way. When openInHost is set, the adapter's listener, cast to
 * ObCShapeMainActivity, opens the option. Otherwise, when handlerEnabled is set, adapter.settings
 * handles the click. Failing both, the listener opens the option.
 */
package unnamed;

import android.view.View;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ShapeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final BgColorAdapter host;

    public ShapeMenuClickListener(BgColorAdapter adapter, int i) {
        this.action = i;
        this.host = adapter;
    }

    @Override
    public final void onClick(View view) {

        BgColorAdapter adapter = this.host;
        switch (this.action) {
            case 0:

                MenuActionHandler actionHandler = AppState.getInstance().actionHandler;
                Analytics.logEvent("cropshape_menu_background_color");

                if (AppState.getInstance().openInHost) {
                    if (AppState.getInstance().openInHost) {
                        RotateListener obCShapeListener = adapter.listener;
                        // A null listener makes the click do nothing, and a listener of another
                        // type throws on the cast.
                        if (obCShapeListener != null) {
                            ((ObCShapeMainActivity) obCShapeListener).openMenuOption(1);
                        }
                    } else if (adapter.settings != null && ShareUtils.isContextAlive(adapter.context)) {
                        adapter.settings.onMenuAction();
                    }
                } else if (AppState.getInstance().handlerEnabled) {
                    // In this branch the settings handler runs only while the adapter's context is
                    // alive.
                    if (adapter.settings != null && ShareUtils.isContextAlive(adapter.context)) {
                        adapter.settings.onMenuAction();
                    }
                } else {
                    RotateListener obCShapeListener2 = adapter.listener;
                    if (obCShapeListener2 != null) {
                        ((ObCShapeMainActivity) obCShapeListener2).openMenuOption(1);
                    }
                }

                return;
            // Every action other than 0 lands here; for example, 1 or 7 both open option 2.
            default:

                MenuActionHandler actionHandler2 = AppState.getInstance().actionHandler;
                Analytics.logEvent("cropshape_menu_background_color");

                if (AppState.getInstance().openInHost) {
                    if (AppState.getInstance().openInHost) {
                        RotateListener obCShapeListener = adapter.listener;
                        if (obCShapeListener != null) {
                            ((ObCShapeMainActivity) obCShapeListener).openMenuOption(2);
                        }
                    } else if (adapter.settings != null && ShareUtils.isContextAlive(adapter.context)) {
                        adapter.settings.onMenuAction();
                    }
                } else if (AppState.getInstance().handlerEnabled) {
                    // Unlike action 0, this branch checks only that settings exists, not that the
                    // context is alive.
                    if (adapter.settings != null) {
                        adapter.settings.onMenuAction();
                    }
                } else {
                    RotateListener obCShapeListener2 = adapter.listener;
                    if (obCShapeListener2 != null) {
                        ((ObCShapeMainActivity) obCShapeListener2).openMenuOption(2);
                    }
                }

                return;
        }
    }
}
