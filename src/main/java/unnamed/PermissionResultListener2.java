/*
 * Handles a Dexter multi-permission result in one of two ways, chosen by type. Type 0 treats owner
 * as a CategoryMusicFragment and data as a MusicItem, and plays the item once audio access is
 * granted. Any other type treats owner as a NEWBusinessCardMainActivity and data as an Activity,
 * and handles the notification permission. Rationale prompts always continue the request.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.List;

public final class PermissionResultListener2 implements MultiplePermissionsListener {
    /**
     * Selects the branch in both callbacks. owner and data must match the types that branch casts
     * them to.
     */
    public final int type;
    public final Object owner;
    public final Object data;


    @Override
    public final void onPermissionRationaleShouldBeShown(List list, final PermissionToken permissionToken) {
        switch (type) {
            case 0:
                permissionToken.continuePermissionRequest();

                return;

            default:
                permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (type) {
            case 0:
                // From API 33, READ_MEDIA_AUDIO is checked directly, where 0 is
                // PackageManager.PERMISSION_GRANTED; older versions use the report. A denial that
                // is not permanent does nothing in either path.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ActivityHelper.isActivityAlive(((CategoryMusicFragment) owner).baseActivity)) {
                        if (ContextCompat.checkSelfPermission(((CategoryMusicFragment) owner).baseActivity, "android.permission.READ_MEDIA_AUDIO") == 0) {
                            (((CategoryMusicFragment) owner)).playMusicItem(((MusicItem) data));
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            (((CategoryMusicFragment) owner)).onPermissionDenied(1011);
                        }
                    }
                } else {
                    // Below API 33, a full grant plays the item, and any permanent denial reports
                    // code 1011 to the fragment.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        (((CategoryMusicFragment) owner)).playMusicItem(((MusicItem) data));
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        (((CategoryMusicFragment) owner)).onPermissionDenied(1011);
                        return;
                    }
                }
                return;

            default:
                // Nothing happens once the Activity in data is no longer alive.
                if (ShareUtils.isContextAlive(((Activity) data))) {
                    if (ContextCompat.checkSelfPermission(((Activity) data), "android.permission.POST_NOTIFICATIONS") == 0) {
                        (((NEWBusinessCardMainActivity) owner)).onNotificationPermissionGranted();
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        // Only a permanent denial leads to this prompt. It is built with
                        // buildDialog and shown directly rather than through a fragment
                        // transaction, and its buttons go to a CompleteListener for the owner
                        // activity.
                        ConfirmDialogFragment settingsDialog = ConfirmDialogFragment.newInstance("Don't miss out",
                                "Turn on notifications to get updates about your projects and tips for boosting engagement.",
                                "GOTO SETTINGS", "Cancel");
                        settingsDialog.listener = new CompleteListener(((NEWBusinessCardMainActivity) owner), 24, ((Activity) data), false);
                        if (ShareUtils.isContextAlive(((Activity) data))) {
                            Dialog dialog = settingsDialog.buildDialog(((Activity) data));
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                }
                return;

        }
    }

    public PermissionResultListener2(int i, Object o1, Object o2) {
        type = i;
        owner = o1;
        data = o2;
    }
}
