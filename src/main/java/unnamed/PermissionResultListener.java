/*
 * Dexter MultiplePermissionsListener shared by many screens. mode decides which class target is
 * cast to and what happens once the permission request finishes. The rationale callback always
 * continues the request. The result callback runs the screen's "permission granted" action, and
 * when a permission is permanently denied it shows a rationale or a go-to-settings dialog. On API
 * 33 and above, several modes test one specific permission directly instead of trusting the report
 * as a whole.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.activity.EditActivity;

import java.util.List;

import com.invitationcardmaker.videomaker.R;

public final class PermissionResultListener implements MultiplePermissionsListener {
    /**
     * Values 0 to 10 each name a target class: TextToSpeechFragment2, EditActivity,
     * ImagePresenterBase, EditorFragment, ObCShapeMainActivity, ObFontMainActivity,
     * MyMusicFragment, SearchFragment, the landscape and portrait stock-video previews, and
     * TextToSpeechFragment. Any other value means PickImageFragment.
     */
    public final int mode;
    /**
     * Cast to the class chosen by mode only when a callback fires, so a mismatched pair fails then
     * with a ClassCastException, not at construction.
     */
    public final Object target;

    public PermissionResultListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Every mode, including the default, continues the request, so no custom rationale is
        // shown before the system dialog appears again.
        switch (this.mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            case 2:
                permissionToken.continuePermissionRequest();
                return;
            case 3:
                permissionToken.continuePermissionRequest();
                return;
            case 4:
                permissionToken.continuePermissionRequest();
                return;
            case 5:
                permissionToken.continuePermissionRequest();
                return;
            case 6:
                permissionToken.continuePermissionRequest();
                return;
            case 7:
                permissionToken.continuePermissionRequest();
                return;
            case 8:
                permissionToken.continuePermissionRequest();
                return;
            case 9:
                permissionToken.continuePermissionRequest();
                return;
            case 10:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Each case below casts target and returns. Where the grant check and the
        // permanently-denied check are not chained with else, both are evaluated on the same
        // report.
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                TextToSpeechFragment2 textToSpeechFragment2 = (TextToSpeechFragment2) obj;
                // On API 33+ only READ_MEDIA_AUDIO decides the outcome; a checkSelfPermission
                // result of 0 is PERMISSION_GRANTED. Other permissions in the report being denied
                // do not block the grant path. The branch does nothing while the fragment's
                // activity is not alive.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (AppUtils.isContextAlive(textToSpeechFragment2.baseActivity)) {
                        if (ContextCompat.checkSelfPermission(textToSpeechFragment2.baseActivity, "android.permission.READ_MEDIA_AUDIO") == 0) {
                            TextToSpeechFragment2.onStoragePermissionGranted(textToSpeechFragment2);
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            TextToSpeechFragment2.onStoragePermissionDenied(textToSpeechFragment2, 2202);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Below API 33 the whole report must be granted. The same code 2202 reaches
                    // the denied handler on both API paths.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        TextToSpeechFragment2.onStoragePermissionGranted(textToSpeechFragment2);
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        TextToSpeechFragment2.onStoragePermissionDenied(textToSpeechFragment2, 2202);
                        return;
                    }
                    return;
                }
            case 1:
                EditActivity editActivity = (EditActivity) obj;
                // The activity proceeds only when every requested permission was granted. A
                // permanent denial shows its settings dialog.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    editActivity.onPermissionsGranted();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    EditActivity.showPermissionSettingsDialog(editActivity);
                    return;
                }
                return;
            case 2:
                ImagePresenterBase imagePresenterBase = (ImagePresenterBase) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    imagePresenterBase.pickImage();
                }
                // The dialog is prepared only while the context is alive. Liveness is checked
                // again together with isAdded, because the dialog is created from a fragment that
                // must still be attached.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && ShareUtils.isContextAlive(imagePresenterBase.context)) {
                    ConfirmDialog newInstance = ConfirmDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel", "");
                    // Choosing GOTO SETTINGS or Cancel is handled by an ActionRouter bound to this
                    // presenter.
                    newInstance.listener = new ActionRouter(imagePresenterBase, 19);
                    if (ShareUtils.isContextAlive(imagePresenterBase.context) && imagePresenterBase.isAdded()) {
                        Dialog createDialog = newInstance.createDialog(imagePresenterBase.context);
                        if (createDialog != null) {
                            createDialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                EditorFragment editorFragment = (EditorFragment) obj;
                // Same shape as mode 0, but keyed on CAMERA, and a grant triggers handleAddAction.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ShareUtils.isContextAlive(editorFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(editorFragment.activity, "android.permission.CAMERA") == 0) {
                            editorFragment.handleAddAction();
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            EditorFragment.showPermissionDialog(editorFragment);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        editorFragment.handleAddAction();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        EditorFragment.showPermissionDialog(editorFragment);
                        return;
                    }
                    return;
                }
            case 4:
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // Uses the pendingRequest stored on the activity, so the activity must set it
                    // before starting the request.
                    obCShapeMainActivity.proceedAfterPermission(obCShapeMainActivity.pendingRequest);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ConfirmDialogFragment newInstance2 = ConfirmDialogFragment.newInstance("Need Permissions", "This app needs permission to use this feature. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    newInstance2.listener = new RefreshListener(obCShapeMainActivity, 28);
                    // The dialog is built and shown only while the activity is alive. A null
                    // dialog is silently skipped.
                    if (ContextUtils2.isContextAlive(obCShapeMainActivity)) {
                        Dialog createDialog2 = newInstance2.buildDialog(obCShapeMainActivity);
                        if (createDialog2 != null) {
                            createDialog2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Logger3.debug(ObFontMainActivity.TAG, "onPermissionsChecked: ");
                ObFontMainActivity obFontMainActivity = (ObFontMainActivity) obj;
                // Visibility is only touched when permissionView exists. A full grant hides it (8
                // is View.GONE) and loads the pending request; otherwise it is shown (0 is
                // View.VISIBLE). A null view also skips loadContent.
                if (obFontMainActivity.permissionView != null) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        obFontMainActivity.permissionView.setVisibility(8);
                        obFontMainActivity.loadContent(obFontMainActivity.pendingRequest);
                    } else {
                        obFontMainActivity.permissionView.setVisibility(0);
                    }
                }
                // The settings dialog text comes from string resources, and its buttons are routed
                // through a DialogCancelListener.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && ContextUtils.isActivityAlive(obFontMainActivity)) {
                    ConfirmDialogFragment2 newInstance3 = ConfirmDialogFragment2.newInstance(obFontMainActivity.getString(R.string.ob_font_need_permission), obFontMainActivity.getString(R.string.ob_font_permission_mgs), obFontMainActivity.getString(R.string.ob_font_go_to_setting), obFontMainActivity.getString(R.string.ob_font_cancel));
                    newInstance3.listener = new DialogCancelListener(obFontMainActivity, 2);
                    if (ContextUtils.isActivityAlive(obFontMainActivity)) {
                        Dialog createDialog3 = newInstance3.createDialog(obFontMainActivity);
                        if (createDialog3 != null) {
                            createDialog3.show();
                            return;
                        }
                        // Reached when the dialog could not be created; the request ends without
                        // user feedback.
                        Logger3.warn("BaseDialogFragment", "show: dialog getting null.");
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MyMusicFragment myMusicFragment = (MyMusicFragment) obj;
                // On API 33+, without READ_MEDIA_AUDIO the permission view is shown first, and the
                // rationale follows only on a permanent denial.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (AppUtils.isContextAlive(myMusicFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(myMusicFragment.activity, "android.permission.READ_MEDIA_AUDIO") == 0) {
                            myMusicFragment.showMusicList();
                            return;
                        }
                        myMusicFragment.showPermissionView();
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            MyMusicFragment.showPermissionRationale(myMusicFragment);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                    myMusicFragment.showPermissionView();
                    DebugLog.logState();
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        MyMusicFragment.showPermissionRationale(myMusicFragment);
                        return;
                    }
                    return;
                } else {
                    myMusicFragment.showMusicList();
                    DebugLog.logState();
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        MyMusicFragment.showPermissionRationale(myMusicFragment);
                        return;
                    }
                    return;
                }
            case 7:
                SearchFragment searchFragment = (SearchFragment) obj;
                // Mirrors mode 6 with the search screen's views and the fragment's own context.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (AppUtils.isContextAlive(searchFragment.context)) {
                        if (ContextCompat.checkSelfPermission(searchFragment.context, "android.permission.READ_MEDIA_AUDIO") == 0) {
                            searchFragment.showList();
                            return;
                        }
                        searchFragment.showPermissionView();
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            SearchFragment.showPermissionRationale(searchFragment);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    searchFragment.showList();
                    DebugLog.logState();
                    // Only on the pre-33 grant path is loading started here, after the list is
                    // shown.
                    searchFragment.checkPermissionsAndLoad();
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        SearchFragment.showPermissionRationale(searchFragment);
                        return;
                    }
                    return;
                } else {
                    searchFragment.showPermissionView();
                    DebugLog.logState();
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        SearchFragment.showPermissionRationale(searchFragment);
                        return;
                    }
                    return;
                }
            case 8:
                // Modes 8 and 9 differ in the activity class, the log call and the dialog listener
                // type. Both react to a full grant and then, while the activity is alive, show a
                // settings dialog if any permission is permanently denied.
                DebugLog.log();
                ObStockVidPreviewLandscapeActivity obStockVidPreviewLandscapeActivity = (ObStockVidPreviewLandscapeActivity) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    obStockVidPreviewLandscapeActivity.onPermissionsGranted();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    if (ActivityChecks.isActivityAlive(obStockVidPreviewLandscapeActivity)) {
                        ConfirmDialogFragment newInstance4 = ConfirmDialogFragment.newInstance(obStockVidPreviewLandscapeActivity.getString(R.string.obstockvideo_need_permissions), obStockVidPreviewLandscapeActivity.getString(R.string.obstockvideo_permissions_msg), obStockVidPreviewLandscapeActivity.getString(R.string.obstockvideo_goto_settings), obStockVidPreviewLandscapeActivity.getString(R.string.obstockvideo_cancel));
                        // The dialog's button actions are routed through an InfoDialogCallback
                        // bound to this activity.
                        newInstance4.listener = new InfoDialogCallback(obStockVidPreviewLandscapeActivity, 6);
                        Dialog buildDialog = newInstance4.buildDialog(obStockVidPreviewLandscapeActivity);
                        if (buildDialog != null) {
                            buildDialog.show();
                            return;
                        } else {
                            DebugLog.log();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                AppUtils2.logInfo("ObStockVidPreviewPortra", "onPermissionsChecked: ");
                ObStockVidPreviewPortraitActivity obStockVidPreviewPortraitActivity = (ObStockVidPreviewPortraitActivity) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    obStockVidPreviewPortraitActivity.onPermissionsGranted();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    if (ActivityChecks.isActivityAlive(obStockVidPreviewPortraitActivity)) {
                        ConfirmDialogFragment newInstance5 = ConfirmDialogFragment.newInstance(obStockVidPreviewPortraitActivity.getString(R.string.obstockvideo_need_permissions), obStockVidPreviewPortraitActivity.getString(R.string.obstockvideo_permissions_msg), obStockVidPreviewPortraitActivity.getString(R.string.obstockvideo_goto_settings), obStockVidPreviewPortraitActivity.getString(R.string.obstockvideo_cancel));
                        // The portrait screen routes its dialog actions through a
                        // DialogCancelListener instead.
                        newInstance5.listener = new DialogCancelListener(obStockVidPreviewPortraitActivity, 6);
                        Dialog buildDialog2 = newInstance5.buildDialog(obStockVidPreviewPortraitActivity);
                        if (buildDialog2 != null) {
                            buildDialog2.show();
                            return;
                        } else {
                            DebugLog.log();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                TextToSpeechFragment textToSpeechFragment = (TextToSpeechFragment) obj;
                // Same structure as mode 0 on READ_MEDIA_AUDIO, but the action shows the recycler
                // list and a permanent denial opens this fragment's permission dialog.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (AppUtils.isContextAlive(textToSpeechFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(textToSpeechFragment.activity, "android.permission.READ_MEDIA_AUDIO") == 0) {
                            textToSpeechFragment.showRecyclerList();
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            TextToSpeechFragment.showPermissionDialog(textToSpeechFragment);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        textToSpeechFragment.showRecyclerList();
                        DebugLog.logState();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        TextToSpeechFragment.showPermissionDialog(textToSpeechFragment);
                        return;
                    }
                    return;
                }
            default:
                // Any mode outside 0 to 10 lands here. On API 33+ CAMERA alone decides whether the
                // camera options open; below 33 the whole report must be granted.
                PickImageFragment pickImageFragment = (PickImageFragment) obj;
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ShareUtils.isContextAlive(pickImageFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(pickImageFragment.activity, "android.permission.CAMERA") == 0) {
                            PickImageFragment.showCameraOptions(pickImageFragment);
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            PickImageFragment.showPermissionRationale(pickImageFragment);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        PickImageFragment.showCameraOptions(pickImageFragment);
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        PickImageFragment.showPermissionRationale(pickImageFragment);
                        return;
                    }
                    return;
                }
        }
    }
}
