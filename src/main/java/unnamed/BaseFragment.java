/*
 * A base Fragment that keeps a typed reference to its host while attached to an
 * ObBaseAudioActivity and, through it, drives that activity's toolbar and one shared progress
 * dialog. The reference is set in onAttach and cleared in onDetach, so the toolbar helpers only
 * work between those two calls. Both show methods create the dialog lazily and reuse it on later
 * calls. hideProgressBar dismisses it, and onDestroy calls hideProgressBar so the dialog does not
 * outlive the fragment.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import com.invitationcardmaker.videomaker.R;

public class BaseFragment extends Fragment implements FragmentProvider {

    /**
     * Null before attach, after detach, or when the host is not an ObBaseAudioActivity.
     */
    protected ObBaseAudioActivity baseActivity;
    /**
     * Created by the first show call and kept after dismissal, so every later show reuses the same
     * instance and the theme picked when it was built.
     */
    private ProgressDialog progress;

    public BaseFragment() {
    }

    /**
     * Returns null here, so a caller of this base type gets no fragment back.
     */
    @Override
    public BaseFragment createFragment(Bundle bundle) {
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host of any other type leaves baseActivity null, and the toolbar helpers below would
        // then throw.
        if (context instanceof ObBaseAudioActivity)
            this.baseActivity = (ObBaseAudioActivity) context;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload already sets the field, so this overload
        // assigns only on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            if (activity instanceof ObBaseAudioActivity)
                this.baseActivity = (ObBaseAudioActivity) activity;
    }

    /**
     * The field is read without a null check, so call this only while attached to an
     * ObBaseAudioActivity.
     */
    public void hideToolbar() {
        if (this.baseActivity.toolbar != null) {
            this.baseActivity.toolbar.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitle(int resId) {
        if (this.baseActivity.toolbarTitle != null) {
            this.baseActivity.toolbarTitle.setText(resId);
        }
    }

    /**
     * A null or empty title leaves the current text unchanged, whereas the resource-id overload
     * always sets its text.
     */
    public void setToolbarTitle(String title) {
        if (this.baseActivity.toolbarTitle != null && title != null && !title.isEmpty()) {
            this.baseActivity.toolbarTitle.setText(title);
        }
    }

    /**
     * The message is set only when the dialog is built. If a dialog made earlier by
     * showDefaultProgressBarWithoutHide is reused, it keeps that method's message.
     */
    public void showProgressBarWithoutHide() {
        if (AppUtils.isActivityAlive(baseActivity) && isAdded() && baseActivity != null) {
            if (progress == null) {
                // AppConfig.isReady picks the theme. It is read once, when the dialog is created.
                if (AppConfig.getInstance().isReady) {
                    progress = new ProgressDialog(baseActivity, R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    progress = new ProgressDialog(baseActivity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }
                progress.setMessage(getString(R.string.obaudiopicker_please_wait));
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                // The user cannot cancel the dialog, so it stays up until hideProgressBar or
                // onDestroy.
                progress.setCancelable(false);

                progress.show();
            } else {
                // A dialog that is already showing is left alone, so repeated calls never stack
                // dialogs.
                if (!progress.isShowing()) {
                    progress.show();
                }
            }
        }
    }

    public void showDefaultProgressBarWithoutHide(String msg) {
        DebugLog.trace();
        if (baseActivity != null && AppUtils.isActivityAlive(baseActivity) && isAdded()) {
            if (progress == null) {

                if (AppConfig.getInstance().isReady) {
                    progress = new ProgressDialog(baseActivity, R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    progress = new ProgressDialog(baseActivity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }
                progress.setMessage(msg);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);

                progress.show();
            } else {
                // The message is replaced only when a hidden dialog is shown again. A dialog that
                // is already visible keeps its old text.
                if (!progress.isShowing()) {
                    DebugLog.trace();
                    progress.setMessage(msg);
                    progress.show();
                }
            }
        }
    }

    /**
     * Dismisses the dialog but keeps the object, so the next show call reuses it. Calling this
     * before any show does nothing.
     */
    public void hideProgressBar() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment is destroyed, so its window does not stay
        // open after the fragment is gone.
        hideProgressBar();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        DebugLog.trace();
        // Cleared so the fragment keeps no reference to the activity once detached.
        baseActivity = null;
        super.onDetach();
    }
}
