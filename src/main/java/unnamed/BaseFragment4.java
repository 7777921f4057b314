package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;

/**
 * Base of the editor and its option, picker and list screens: the host activity and context, and
 * one reusable "please wait" dialog.
 */
public class BaseFragment4 extends Fragment {
    public Activity baseActivity;
    public Context context;
    private ProgressDialog progress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onDetach clears baseActivity but never clears context.
        this.context = context;
        this.baseActivity = getActivity();
    }

    /** Shows the spinner dialog while the host is alive (built once, then re-shown). */
    public void showDefaultProgressBar() {
        // Skipped unless the host is alive and the fragment is added.
        if (!AppUtils.isContextValid(this.baseActivity) || !isAdded()) {
            return;
        }
        if (this.progress == null) {
            this.progress = new ProgressDialog(this.baseActivity, R.style.RoundedProgressDialog);
            // The message is set only when the dialog is first built, so it always shows the same
            // text.
            this.progress.setMessage(getString(R.string.please_wait));
            this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progress.setIndeterminate(true);
            this.progress.setCancelable(false);
        }
        if (!this.progress.isShowing()) {
            this.progress.show();
        }
    }

    public void hideDefaultProgressBar() {
        if (this.progress != null && this.progress.isShowing()) {
            this.progress.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before destruction so no dialog stays on screen after the fragment.
        hideDefaultProgressBar();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.baseActivity = null;
        super.onDetach();
    }
}
