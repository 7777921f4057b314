/*
 * Dexter multi-permission callback for a RecordingFragment, with its behaviour fixed by the type
 * given at construction. In every type, a rationale request just continues the permission request.
 * Type 0 shows the fragment's record list or its permission view, and on API 33 and above it
 * decides by checking READ_MEDIA_AUDIO directly. Any other type acts only when everything is
 * granted, by opening the recorder or a purchase screen. Permanent denial opens the fragment's
 * permission dialog, with 1722 for type 0 and 1712 for any other type.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {

    /**
     * 0 selects the record-list handling, and every other value selects the recorder handling.
     */
    public final int type;
    public final RecordingFragment owner;

    public PermissionsListener(RecordingFragment recordingFragment, int i) {
        this.type = i;
        this.owner = recordingFragment;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(final List permissions, final PermissionToken token) {
        switch (this.type) {
            case 0:
                token.continuePermissionRequest();
                return;
            default:
                token.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.type) {
            case 0:
                if (Build.VERSION.SDK_INT >= 33) {
                    RecordingFragment recordingFragment3 = this.owner;
                    // Once the fragment's activity is gone, this branch does nothing, not even the
                    // denial dialog.
                    if (AppUtils.isContextAlive(recordingFragment3.activity)) {

                        // A result of 0 is PackageManager.PERMISSION_GRANTED. On this path, the
                        // report's all-granted flag is not consulted.
                        if (ContextCompat.checkSelfPermission(recordingFragment3.activity, "android.permission.READ_MEDIA_AUDIO") == 0) {
                            recordingFragment3.showRecordList();
                        } else {
                            recordingFragment3.showPermissionView();

                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                RecordingFragment.showPermissionDialog(recordingFragment3, 1722);
                            }
                        }
                    }
                    return;
                } else {
                    // Below API 33 the decision comes from the report, so every requested
                    // permission must be granted before the list is shown.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        RecordingFragment recordingFragment2 = this.owner;
                        recordingFragment2.showRecordList();
                        DebugLog.logState();
                    } else {
                        RecordingFragment recordingFragment2 = this.owner;
                        recordingFragment2.showPermissionView();
                        DebugLog.logState();
                    }
                    // The dialog comes after the view update, so both can happen in one callback.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        RecordingFragment.showPermissionDialog(this.owner, 1722);
                        return;
                    }
                    return;
                }
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    RecordingFragment recordingFragment = this.owner;
                    // Even with permissions granted, isPremium being false with showWatermark true
                    // opens the purchase screen for "record_audio" instead of the recorder.
                    if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showWatermark) {
                        // When audioSettings is null, the granted request leads to no visible
                        // action.
                        if (AppConfig.getInstance().audioSettings != null) {
                            AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("record_audio");
                        }
                    } else {
                        recordingFragment.openRecorder();
                    }
                }
                // Permanent denial is checked even after the grant branch, and its dialog uses a
                // different code from type 0.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    RecordingFragment.showPermissionDialog(this.owner, 1712);
                    return;
                }
                return;
        }
    }
}
