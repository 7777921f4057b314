/*
 * Click handler for the exact alarm dialog of NEWBusinessCardMainActivity, with the action chosen
 * at construction. Actions 0 and 1 only dismiss the dialog; any other value first opens the system
 * screen for granting this app exact alarms, then dismisses it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int action;
    public final NEWBusinessCardMainActivity activity;

    public PermissionDialogClickListener(NEWBusinessCardMainActivity bcMainActivity, int i) {
        this.action = i;
        this.activity = bcMainActivity;
    }

    @Override
    public final void onClick(View view) {
        NEWBusinessCardMainActivity bcMainActivity = activity;
        switch (action) {
            case 0:
                if (bcMainActivity.exactAlarmDialog != null) {
                    bcMainActivity.exactAlarmDialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (bcMainActivity.exactAlarmDialog != null) {
                    bcMainActivity.exactAlarmDialog.dismiss();
                    return;
                }
                return;
            default:
                // Opens the exact alarm permission screen on Android 12 and later
                if (ShareUtils.isContextAlive(bcMainActivity) && Build.VERSION.SDK_INT >= 31) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        intent.setData(Uri.parse("package:" + bcMainActivity.getPackageName()));
                        bcMainActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                if (bcMainActivity.exactAlarmDialog != null) {
                    bcMainActivity.exactAlarmDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
