package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

import com.invitationcardmaker.videomaker.R;

/**
 * Base fragment that owns a spinner dialog and a percentage dialog bound to the hosting activity.
 */
public class ObBaseFragment extends Fragment implements FragmentCreator {

    private ProgressDialog progress, progressPer;

    protected ObFontBaseFragmentActivity baseActivity;

    @Override
    public ObBaseFragment createFragment(Bundle extras) {
        return null;
    }

    /**
     * Hides both dialogs and resets the percentage dialog to zero for its next use.
     */
    public void hideDefaultProgressBar() {
        hideProgressBar();
        if (progressPer != null) {
            progressPer.setProgress(0);
            progressPer.dismiss();
        }
    }


    public void hideProgressBar() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public void hideToolbar() {
        ObFontBaseFragmentActivity activity = baseActivity;

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an ObFontBaseFragmentActivity, or this cast throws.
        baseActivity = (ObFontBaseFragmentActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressBar();
    }

    @Override
    public void onDetach() {
        // Dropping the activity and the spinner here keeps dialogs from outliving the host;
        // progressPer is kept.
        baseActivity = null;
        progress = null;
        super.onDetach();
    }

    public void setToolbarTitle(String title) {
        TextView toolbarTitle = baseActivity.toolbarTitle;
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Shows or updates the percentage dialog on a scale of 0 to 100 and always hides the spinner.
     * Message and SubTitle must not be null.
     */
    public void showDefaultProgressDialogWithoutHide(String Message, String SubTitle, int counter) {
        try {
            if (ContextUtils.isValidContext(baseActivity)) {
                Dialog currentProgressPer = progressPer;
                if (currentProgressPer == null) {
                    progressPer = new ProgressDialog(baseActivity, (R.style.obFontPickerProgressDialog));
                    progressPer.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                    if (progressPer != null && !Message.isEmpty()) {
                        progressPer.setTitle(Message);
                    }
                    // Both strings go to setTitle, so a non-empty SubTitle replaces Message.
                    if (progressPer != null && !SubTitle.isEmpty()) {
                        progressPer.setTitle(SubTitle);
                    }


                    progressPer.setMax(100);
                    progressPer.setProgress(counter);
                    progressPer.setCancelable(false);
                    progressPer.show();
                } else {
                    if (currentProgressPer.isShowing()) {
                        if (progressPer != null && !Message.isEmpty()) {
                            progressPer.setTitle(Message);
                        }
                        if (progressPer != null && !SubTitle.isEmpty()) {
                            progressPer.setTitle(SubTitle);
                        }
                        progressPer.setProgress(counter);
                    } else {
                        if (!progressPer.isShowing()) {
                            if (progressPer != null && !Message.isEmpty()) {
                                progressPer.setTitle(Message);
                            }
                            if (progressPer != null && !SubTitle.isEmpty()) {
                                progressPer.setTitle(SubTitle);
                            }

                            progressPer.setProgress(counter);
                            progressPer.show();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        hideProgressBar();
    }

    /**
     * Reuses one non-cancelable spinner and re-shows it if it has been dismissed.
     */
    public void showProgressBarWithoutHide() {
        if (ContextUtils.isValidContext(baseActivity)) {
            if (progress == null) {
                FontManager.getInstance();
                progress = new ProgressDialog(baseActivity);
                progress.setMessage(getString(R.string.ob_font_please_wait));
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.show();
            } else {
                if (!progress.isShowing()) {
                    progress.show();
                }
            }

        }
    }

    public void setToolbarTitle(int title) {
        TextView toolbarTitle = baseActivity.toolbarTitle;
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }
}
