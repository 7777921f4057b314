/*
 * Runnable that starts a vertical translation on the layout's d, chosen by action: 0 moves it back
 * to translationY 0, and any other value moves it up by d's own height. Both paths call b() first
 * and keep the started animation in E, with F as its listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarVisibilityRunnable implements Runnable {
    public final int action;
    public final ActionBarOverlayLayout actionBarOverlayLayout;

    public ActionBarVisibilityRunnable(ActionBarOverlayLayout actionBarOverlayLayout2, int i) {
        this.action = i;
        this.actionBarOverlayLayout = actionBarOverlayLayout2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout2 = this.actionBarOverlayLayout;
                actionBarOverlayLayout2.b();
                actionBarOverlayLayout2.E = actionBarOverlayLayout2.d.animate().translationY(0.0f).setListener(actionBarOverlayLayout2.F);
                return;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout = this.actionBarOverlayLayout;
                actionBarOverlayLayout.b();
                // With d 48 pixels tall, the target is translationY -48.
                actionBarOverlayLayout.E = actionBarOverlayLayout.d.animate().translationY(-actionBarOverlayLayout.d.getHeight()).setListener(actionBarOverlayLayout.F);
                return;
        }
    }
}
