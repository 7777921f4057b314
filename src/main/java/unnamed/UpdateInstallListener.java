/*
 * Listens to an in-app update's install states and, on a DOWNLOADED state, has InAppUpdateManager
 * show its install snackbar; every other status is ignored.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Watches a flexible in-app update: once the download is done, offers installing it.
 */
public final class UpdateInstallListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public UpdateInstallListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // The manager is passed in at construction, so the listener needs no other state of
            // its own.
            manager.showInstallSnackbar();
        }
    }
}
