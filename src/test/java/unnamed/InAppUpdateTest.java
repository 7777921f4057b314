/*
 * Drives the home activity through a flexible in-app update using a fake update manager. The fake
 * is placed into the InAppUpdateManager singleton and walked from an available update to a
 * finished download. The activity is then paused and resumed, so its resume handling finds the
 * downloaded update. The test expects a snackbar action reading INSTALL, and clicking it must
 * bring up the fake's install screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.ui.activity.NEWBusinessCardMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J23: a flexible update downloaded while the user was away is offered on return and installed. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Test
    public void downloadedFlexibleUpdateIsOfferedOnReturnAndInstalled() {
        ActivityController<NEWBusinessCardMainActivity> controller = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup();
        NEWBusinessCardMainActivity home = controller.get();
        // The store's side: a flexible update accepted and downloaded (the manager is in flexible mode).
        FakeAppUpdateManager store = new FakeAppUpdateManager(home);
        store.setUpdateAvailable(100);
        // The singleton's manager and install state are overwritten directly, so the activity
        // talks to the fake instead of the store. The install state is set to 0 before the flow
        // starts.
        InAppUpdateManager updates = InAppUpdateManager.getInstance();
        updates.appUpdateManager = store;
        updates.installState = 0;
        store.startUpdateFlowForResult(store.getAppUpdateInfo().getResult(), home, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 10110);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();

        // Pausing then resuming runs the activity's resume handling after the download has
        // completed. Idling the main looper lets the posted work and the snackbar appear before
        // the view lookup.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView install = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("INSTALL", install.getText().toString());
        install.performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
