/*
 * Handles the AppUpdateInfo delivered when a Play in-app update query succeeds, with the behaviour
 * fixed by the type given at construction. Type 0 starts an immediate update flow when an update
 * is available. Type 1 starts a flexible flow, or asks the owner to show its install snackbar when
 * the install status equals 11 (held in DOWNLOADED). Type 2 restarts an immediate flow when
 * availability equals 3 (held in DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS), and any other type only
 * offers the snackbar for a downloaded update. Every flow is launched with the owner's
 * AppUpdateManager and Activity and InAppUpdateManager.updateRequestCode, so the activity receives
 * the outcome under that request code.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateSuccessListener implements OnSuccessListener {

    /**
     * Selects the branch in onSuccess: 0, 1 and 2 each have their own case, and every other value
     * falls to the default case.
     */
    public final int type;
    /**
     * Supplies the update manager, the activity and the install snackbar that the branches use.
     */
    public final InAppUpdateManager owner;

    public AppUpdateSuccessListener(InAppUpdateManager inAppUpdateManager, int i) {
        this.type = i;
        this.owner = inAppUpdateManager;
    }

    @Override
    public final void onSuccess(Object result) {
        int type = this.type;
        // The success result is cast without a check, so this listener must only be attached to a
        // task whose result is an AppUpdateInfo.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        InAppUpdateManager inAppUpdateManager = this.owner;
        switch (type) {
            case 0:
                appUpdateInfo.updateAvailability();
                boolean isUpdateAvailable;
                isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
                if (isUpdateAvailable) {
                    try {
                        AppUpdateManager appUpdateManager = inAppUpdateManager.appUpdateManager;
                        Activity activity = inAppUpdateManager.activity;
                        // The activity gets the flow's outcome back under this shared request
                        // code, so results from the different branches cannot be told apart by
                        // code.
                        int i = InAppUpdateManager.updateRequestCode;
                        int is_immediate = AppUpdateType.IMMEDIATE;
                        AppUpdateOptions opt = AppUpdateOptions.defaultOptions(is_immediate);
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, opt, i);
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch is only printed, and the method returns with no retry or
                        // fallback.
                        e.printStackTrace();
                    }
                } else {
                    appUpdateInfo.updateAvailability();
                }
                return;
            case 1:
                appUpdateInfo.updateAvailability();
                boolean isUpdateAvailable2;
                isUpdateAvailable2 = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
                if (isUpdateAvailable2) {
                    // for FLEXIBLE update type
                    try
                    {
                        AppUpdateManager appUpdateManager2 = inAppUpdateManager.appUpdateManager;
                        Activity activity = inAppUpdateManager.activity;
                        int i2 = InAppUpdateManager.updateRequestCode;
                        int is_flexible = AppUpdateType.FLEXIBLE;
                        AppUpdateOptions opt2 = AppUpdateOptions.defaultOptions(is_flexible);
                        appUpdateManager2.startUpdateFlowForResult(appUpdateInfo, activity, opt2, i2);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When no update is available, a flexible update that has already finished
                    // downloading is offered for installation instead.
                    int installStatus = appUpdateInfo.installStatus();
                    int DOWNLOADED = 11;
                    if (installStatus == DOWNLOADED) {
                        inAppUpdateManager.showInstallSnackbar();
                    } else {
                        appUpdateInfo.updateAvailability();
                    }
                }
                return;

            case 2:
                int update_availability = appUpdateInfo.updateAvailability();
                int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
                // Only availability 3 leads to a flow here, which then resumes as an immediate
                // update; any other availability leaves this case with no effect.
                if (update_availability == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        AppUpdateManager appUpdateManager = inAppUpdateManager.appUpdateManager;
                        Activity activity = inAppUpdateManager.activity;
                        int i = InAppUpdateManager.updateRequestCode;
                        AppUpdateOptions opt = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, opt, i);
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                    appUpdateInfo.updateAvailability();
                }
                return;

            default:
                // The default case never starts a flow and only reacts to an install status of 11.
                int installStatus2 = appUpdateInfo.installStatus();
                int DOWNLOADED2 = 11;
                if (installStatus2 == DOWNLOADED2) {
                    inAppUpdateManager.showInstallSnackbar();
                    appUpdateInfo.updateAvailability();
                }
                return;
        }
    }
}
