/*
 * Dexter permission callback shared by two requests on the background picker fragment, one for
 * storage (type 0) and one for camera (any other type). Both lead to the fragment's
 * launchVideoSource when access is granted. Both lead to a settings dialog when a permission is
 * permanently denied. Rationale prompts never stop a request.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {

    /**
     * 0 selects the storage flow and any other value selects the camera flow.
     */
    public final int type;
    public final BackgroundPickYourOwnFragment fragment;

    public PermissionListener(BackgroundPickYourOwnFragment backgroundPickYourOwnFragment, int i) {
        this.type = i;
        this.fragment = backgroundPickYourOwnFragment;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Both cases continue the request, so no rationale UI is shown for either type.
        switch (this.type) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        BackgroundPickYourOwnFragment backgroundPickYourOwnFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The two checks are independent: a report with some permissions granted and one
                // permanently denied still skips launching but shows the dialog.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    backgroundPickYourOwnFragment.launchVideoSource();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BackgroundPickYourOwnFragment.showStoragePermissionDialog(backgroundPickYourOwnFragment);
                    return;
                }
                return;
            default:
                // On API 33 and above the camera result is judged by the current CAMERA grant, not
                // by whether every requested permission was granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Does nothing if the fragment's activity is no longer usable.
                    if (ShareUtils.isContextAlive(backgroundPickYourOwnFragment.activity)) {
                        // 0 is PackageManager.PERMISSION_GRANTED, so a granted camera launches
                        // even if other permissions in the report were refused.
                        if (ContextCompat.checkSelfPermission(backgroundPickYourOwnFragment.activity, "android.permission.CAMERA") == 0) {
                            backgroundPickYourOwnFragment.launchVideoSource();
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            BackgroundPickYourOwnFragment.showCameraPermissionDialog(backgroundPickYourOwnFragment);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // Below API 33 the whole report must be granted before launching.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    backgroundPickYourOwnFragment.launchVideoSource();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BackgroundPickYourOwnFragment.showCameraPermissionDialog(backgroundPickYourOwnFragment);
                    return;
                }
                return;
        }
    }
}
