package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.invitationcardmaker.videomaker.R;

/**
 * Bottom-sheet base of the audio picker's dialogs: keeps the host activity while attached and one
 * reusable "please wait" progress dialog.
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    public FragmentActivity activity;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held only while attached; onDetach clears it.
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /** Shows the wait dialog, built once in the picker's dialog style and not cancelable. */
    public void showProgressBarWithoutHide() {
        // With no live activity nothing is built or shown, so no dialog goes on a dead window.
        if (!AppUtils.isActivityAlive(this.activity)) {
            return;
        }
        if (this.progressDialog == null) {
            // The style is picked once from AppConfig on the first show, and later changes to
            // isReady do not restyle it.
            this.progressDialog = new ProgressDialog(this.activity, AppConfig.getInstance().isReady
                    ? R.style.ObAudiopicker_RoundedProgressDialog : R.style.ObAudiopicker_AppCompatAlertDialogStyle);
            this.progressDialog.setMessage(this.activity.getString(R.string.obaudiopicker_please_wait));
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
        }
        // A call while the dialog is showing does nothing.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    public void hideProgressBar() {
        // The dialog is kept after dismissal and reused on the next show.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
