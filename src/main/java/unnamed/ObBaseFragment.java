/*
 * Shared Fragment base that keeps the host AppCompatActivity from onAttach to onDetach and uses it
 * for two ProgressDialogs and for toolbar access. Each show method builds its dialog on the first
 * call and only reshows or updates it afterward, while the hide methods just dismiss, so the
 * dialog objects are reused; onDestroy dismisses the spinner.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

import com.invitationcardmaker.videomaker.R;

/**
 * Base fragment of the font picker's screens (the tabs of ObFontMainActivity and the screens of
 * ObFontBaseFragmentActivity): a spinner dialog and a percentage dialog bound to the host.
 */
public class ObBaseFragment extends Fragment implements FragmentCreator {

    /** The spinner (loadingDialog) and the percentage dialog (progressDialog). */
    protected ProgressDialog loadingDialog, progressDialog;

    /**
     * Set in onAttach and nulled in onDetach; hideToolbar and both setToolbarTitle overloads
     * dereference it, so they must be called while attached.
     */
    protected AppCompatActivity baseActivity;

    /**
     * The base implementation builds nothing and returns null.
     */
    @Override
    public ObBaseFragment createFragment(Bundle extras) {
        return null;
    }

    /**
     * Dismisses the spinner too, then resets the percentage dialog to 0 before dismissing it; the
     * dialog object is kept for the next show.
     */
    public void hideDefaultProgressBar() {
        hideProgressBar();
        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
        }
    }


    public void hideProgressBar() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideToolbar() {
        AppCompatActivity activity = baseActivity;

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity (ObFontMainActivity or ObFontBaseFragmentActivity),
        // or this cast throws.
        baseActivity = (AppCompatActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressBar();
    }

    @Override
    public void onDetach() {
        // Dropping the activity and the spinner here keeps dialogs from outliving the host;
        // progressDialog is kept.
        baseActivity = null;
        loadingDialog = null;
        super.onDetach();
    }

    /**
     * Requires the host to be an ObFontBaseFragmentActivity, or the cast throws; a null
     * toolbarTitle is skipped.
     */
    public void setToolbarTitle(String title) {
        TextView toolbarTitle = ((ObFontBaseFragmentActivity) baseActivity).toolbarTitle;
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Builds a non-cancelable horizontal dialog on first use, then only updates titles and
     * progress, reshowing it when it was dismissed. counter is measured against a max of 100, so
     * 45 shows 45%. An empty Message or SubTitle leaves the title as it was. Nothing happens
     * without a valid host.
     */
    public void showDefaultProgressDialogWithoutHide(String Message, String SubTitle, int counter) {
        try {
            if (ContextUtils.isValidContext(baseActivity)) {
                Dialog currentProgressDialog = progressDialog;
                if (currentProgressDialog == null) {
                    progressDialog = new ProgressDialog(baseActivity, (R.style.obFontPickerProgressDialog));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                    if (progressDialog != null && !Message.isEmpty()) {
                        progressDialog.setTitle(Message);
                    }
                    if (progressDialog != null && !SubTitle.isEmpty()) {
                        progressDialog.setTitle(SubTitle);
                    }


                    progressDialog.setMax(100);
                    progressDialog.setProgress(counter);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (currentProgressDialog.isShowing()) {
                        if (progressDialog != null && !Message.isEmpty()) {
                            progressDialog.setTitle(Message);
                        }
                        if (progressDialog != null && !SubTitle.isEmpty()) {
                            progressDialog.setTitle(SubTitle);
                        }
                        progressDialog.setProgress(counter);
                    } else {
                        if (!progressDialog.isShowing()) {
                            if (progressDialog != null && !Message.isEmpty()) {
                                progressDialog.setTitle(Message);
                            }
                            if (progressDialog != null && !SubTitle.isEmpty()) {
                                progressDialog.setTitle(SubTitle);
                            }

                            progressDialog.setProgress(counter);
                            progressDialog.show();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any throwable, such as a NullPointerException from a null Message or SubTitle, is
            // printed and swallowed.
            th.printStackTrace();
        }
        // Runs even after an exception, so the spinner does not stay up behind the percentage
        // dialog.
        hideProgressBar();
    }

    /**
     * Builds a non-cancelable indeterminate spinner on the first call and only reshows it later if
     * hidden; since onDetach nulls it, a fresh spinner is built after reattaching. Nothing happens
     * without a valid host.
     */
    public void showProgressBarWithoutHide() {
        if (ContextUtils.isValidContext(baseActivity)) {
            if (loadingDialog == null) {
                FontManager.getInstance();
                loadingDialog = new ProgressDialog(baseActivity);
                loadingDialog.setMessage(getString(R.string.ob_font_please_wait));
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setIndeterminate(true);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

        }
    }

    /**
     * Same as the String overload, but takes a string resource ID.
     */
    public void setToolbarTitle(int title) {
        TextView toolbarTitle = ((ObFontBaseFragmentActivity) baseActivity).toolbarTitle;
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }
}
