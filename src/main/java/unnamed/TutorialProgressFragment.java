/*
 * Shows a blocking progress dialog over the host tutorial activity. The host is kept only while
 * the fragment is attached, and only when it is a BaseFragmentTutorialVideoActivity. The dialog is
 * created once, shown again when hidden, and dismissed when the fragment is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentTutorialVideoActivity;

public class TutorialProgressFragment extends Fragment {
    public BaseFragmentTutorialVideoActivity tutorialActivity;

    public ProgressDialog progressDialog;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentTutorialVideoActivity) {
            this.tutorialActivity = (BaseFragmentTutorialVideoActivity) context;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from staying up after the fragment is
        // gone.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        this.tutorialActivity = null;
        super.onDetach();
    }

    public final void showProgressBarWithoutHide() {
        // Does nothing when ShareUtils rejects the stored host, for example after onDetach has
        // cleared it.
        boolean isContextAlive = ShareUtils.isContextAlive(this.tutorialActivity);
        if (!isContextAlive) {
            return;
        }
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this.tutorialActivity, R.style.RoundedProgressDialog);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            // The dialog cannot be cancelled by the user, so it stays up until code dismisses it,
            // such as onDestroy.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23 this deprecated overload also sets the host; from API 23 on, the field is
        // left to the Context overload.
        if (sdkInt < 23) {
            if (activity instanceof BaseFragmentTutorialVideoActivity) {
                tutorialActivity = (BaseFragmentTutorialVideoActivity) activity;
            }
        }
    }
}
