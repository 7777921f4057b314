package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

/**
 * Base of the screens hosted by BaseFragmentActivity (settings, premium, drafts, custom ratio,
 * video tools, recommended apps): the host, its title bar and one reusable progress dialog.
 */
public class BaseFragment2 extends Fragment {
    public BaseFragmentActivity baseActivity;
    private ProgressDialog progress;

    /** Builds the fragment the host shows for the bundle; this base builds none. */
    public BaseFragment2 createFragment(Bundle bundle) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseFragmentActivity host is kept. Under any other host baseActivity stays null
        // and the toolbar and progress methods do nothing.
        if (context instanceof BaseFragmentActivity) {
            this.baseActivity = (BaseFragmentActivity) context;
        }
    }

    public void setToolbarTitle(int resId) {
        if (this.baseActivity != null) {
            this.baseActivity.setTitle(resId);
        }
    }

    public void setToolbarTitle(String title) {
        // A null or empty title is ignored, and the current title stays.
        if (this.baseActivity != null && title != null && !title.isEmpty()) {
            this.baseActivity.setTitle(title);
        }
    }

    public void hideToolbar() {
        ActionBar actionBar = this.baseActivity == null ? null : this.baseActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void showProgressBarWithoutHide() {
        showProgressBarWithoutHide(getString(R.string.please_wait));
    }

    /** Shows the spinner dialog (built once, then re-shown with the new message). */
    public void showProgressBarWithoutHide(String message) {
        // Needs a live host and an added fragment; otherwise nothing is built or shown.
        if (!AppUtils.isContextValid(this.baseActivity) || !isAdded()) {
            return;
        }
        if (this.progress == null) {
            this.progress = new ProgressDialog(this.baseActivity, R.style.RoundedProgressDialog);
            this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progress.setIndeterminate(true);
            this.progress.setCancelable(false);
        }
        // The message is set only when the dialog is hidden. A call while it shows keeps the old
        // text.
        if (!this.progress.isShowing()) {
            this.progress.setMessage(message);
            this.progress.show();
        }
    }

    /** Dismisses the dialog and keeps it for the next show. */
    public void hideProgressBar() {
        if (this.progress != null) {
            this.progress.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before destruction so no dialog stays on screen after the fragment is gone.
        hideProgressBar();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no host after detaching, which turns the toolbar methods
        // into no-ops.
        this.baseActivity = null;
        super.onDetach();
    }
}
