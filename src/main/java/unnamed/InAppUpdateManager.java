/*
 * Lazily created holder for the in-app update flow of the Play Core library. checkForUpdate stores
 * the activity and request code, then compares versionCode with immediateVersionThreshold and then
 * flexibleVersionThreshold to set installState to 1, 0 or -1. In states 1 and 0 it queries update
 * info with AppUpdateSuccessListener 0 or 1; state 0 also registers installStateListener.
 * checkUpdateOnResume queries again with listener 2 or 3 based on the stored state.
 * showInstallSnackbar offers the install prompt on the stored activity. versionCode and both
 * thresholds must be set before checkForUpdate, because with their zero defaults the result is
 * always -1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.invitationcardmaker.videomaker.R;

public final class InAppUpdateManager
{
    /**
     * Static and replaced by every checkForUpdate call, so the last caller's request code is the
     * one that stays.
     */
    public static int updateRequestCode = 10110;
    public static InAppUpdateManager instance;
    public Activity activity;
    public AppUpdateManager appUpdateManager;
    /**
     * -1 means no update flow, 1 the flow chosen below immediateVersionThreshold, and 0 the flow
     * chosen below flexibleVersionThreshold.
     */
    public int installState;
    public int versionCode;
    public int immediateVersionThreshold;
    public int flexibleVersionThreshold;
    public String snackbarMessage;
    public UpdateCallback updateCallback;
    public UpdateInstallListener installStateListener;

    public static InAppUpdateManager getInstance()
    {
        if (instance == null) {
            InAppUpdateManager manager = new InAppUpdateManager();
            manager.installState = -1;
            manager.versionCode = 0;
            manager.immediateVersionThreshold = 0;
            manager.flexibleVersionThreshold = 0;
            manager.snackbarMessage = "Ready to Install";
            // The install listener is created once with the instance and registered only when a
            // flow of state 0 starts.
            manager.installStateListener = new UpdateInstallListener(manager);
            instance = manager;
        }
        return instance;
    }

    /**
     * A null context gives false and any non-activity context gives true; an activity counts only
     * when it is neither destroyed nor finishing.
     */
    public static boolean isContextAlive(Context context)
    {
        boolean z = true;
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) {
            z = false;
        }
        return (!activity.isFinishing()) && z;
    }

    public final void checkUpdateOnResume()
    {
        // The state 1 recheck needs a live activity, while the state 0 recheck needs only a
        // manager.
        if (this.installState == 1 && this.appUpdateManager != null && isContextAlive(this.activity)) {
            this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 2));
        }
        if (this.installState == 0) {
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 3));
            }
        }
    }

    public final void showInstallSnackbar()
    {
        if (isContextAlive(this.activity) && this.activity.getWindow() != null && this.activity.getWindow().getDecorView() != null) {
            // Attaches to the activity's content view; -2 is Snackbar.LENGTH_INDEFINITE, so the
            // message stays until acted on.
            Snackbar snackbar = Snackbar.make(this.activity.getWindow().getDecorView().findViewById(android.R.id.content), this.snackbarMessage, -2);
            snackbar.setAction("INSTALL", new ClickDispatcher(this, 1));
            snackbar.setTextColor(this.activity.getResources().getColor(R.color.obInAppUpdateSnackMsgTxtColor));
            snackbar.setActionTextColor(this.activity.getResources().getColor(R.color.obInAppUpdateSnackActionTxtColor));
            snackbar.getView().setBackgroundColor(this.activity.getResources().getColor(R.color.obInAppUpdateSnackBgColor));
            snackbar.show();
        }
    }

    public final void checkForUpdate(Activity activity, int requestCode)
    {
        this.activity = activity;
        updateRequestCode = requestCode;
        // With a dead activity nothing else happens, but the activity and request code have
        // already been stored.
        if (isContextAlive(activity))
        {
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this.activity);
            this.appUpdateManager = appUpdateManager;
            int i = this.versionCode;
            // The immediate threshold is tested first. For example, with thresholds 7 and 10,
            // versionCode 5 gives state 1, 8 gives state 0, and 10 gives -1.
            if (i < this.immediateVersionThreshold)
            {
                this.installState = 1;
                if (appUpdateManager != null && isContextAlive(this.activity))
                {
                    this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 0));
                }
            }
            else if (i < this.flexibleVersionThreshold)
            {
                // If the manager or listener is null, installState keeps its previous value
                // instead of becoming 0.
                if (appUpdateManager != null)
                {
                    UpdateInstallListener listener = this.installStateListener;
                    if (listener != null)
                    {
                        appUpdateManager.registerListener(listener);
                        this.installState = 0;
                        if (this.appUpdateManager != null && isContextAlive(this.activity))
                        {
                            this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 1));
                        }
                    }
                }
            } else {
                this.installState = -1;
            }
        }
    }
}
