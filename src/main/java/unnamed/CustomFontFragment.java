/*
 * Lets the user add their own font files. The static checkAndStartPicker decides what happens
 * next. When FontManager has isCacheReady set and isPremium unset, it calls showAd through
 * adListener. Otherwise it shows a one-time confirmation dialog or calls openFilePicker. The
 * picker's result returns through onActivityResult, which shows a loading dialog and hands the
 * intent to the stored FilePicker, whose listener is the DialogCancelListener made in
 * onViewCreated. The lifecycle order matters: onAttach supplies activity, onCreate builds helper
 * and the font folder path, and onCreateView finds the views. onDestroyView, onDestroy and
 * onDetach release those references again.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.FilePicker;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import com.invitationcardmaker.videomaker.R;

public class CustomFontFragment extends ObBaseFragment {
    /**
     * Static, so clearReferences setting it to null changes it for every instance of the class,
     * not just this one.
     */
    public static String TAG = "ObFontCustomFragment";
    public Activity activity;
    public FilePicker chooser;
    public Button addButton;
    public LinearLayout rootView;
    public LinearLayout addCustomFontLayout;
    public LinearLayout proLabelLayout;
    public DialogCancelListener callback;
    public ActivityHelper helper;
    public ObFontCallbacks adListener;
    /**
     * Set in onCreate from FontManager.fontBaseUrl plus a fixed path segment, and set back to null
     * by clearReferences.
     */
    public String customFontDir = "";

    static {
        // Runs once when the class loads and turns on AppCompat's support for vector drawables
        // used inside other drawable resources, for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Called from both onDestroy and onDetach; because each field is null-checked, the second call
     * has nothing left to clear. The picker's callback is unset before the picker is dropped, so
     * the picker no longer holds the fragment's listener.
     */
    public final void clearReferences() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.helper != null) {
            this.helper = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        FilePicker chooser = this.chooser;
        if (chooser != null) {
            chooser.setFilePickerCallback(null);
            this.chooser = null;
        }
        if (this.callback != null) {
            this.callback = null;
        }
        if (this.customFontDir != null) {
            this.customFontDir = null;
        }
    }

    /**
     * Builds the helper lazily from activity; onCreate calls this after onAttach has set activity,
     * and the same instance is returned until clearReferences nulls it.
     */
    public final ActivityHelper getHelper() {
        if (this.helper == null) {
            this.helper = new ActivityHelper(this.activity);
        }
        return this.helper;
    }

    /**
     * Accepts any MIME type and several files; the chosen files are cached in the app's external
     * storage folder. The picker is kept so onActivityResult can use it.
     */
    public final void openFilePicker() {
        FilePicker filePicker = new FilePicker(this.activity);
        filePicker.setMimeType("*/*");
        filePicker.allowMultiple();
        // callback is assigned only in onViewCreated, so a picker opened before the view exists is
        // given a null listener.
        filePicker.setFilePickerCallback(this.callback);
        filePicker.setCacheLocation(CacheLocation.EXTERNAL_STORAGE_APP_DIR);
        this.chooser = filePicker;
        // A picker that cannot start reports it to the callback's onError.
        filePicker.pickFile();
    }

    /**
     * Shows the message only through an ObFontMainActivity's snackbar views; a live, added
     * fragment in any other activity shows nothing, and only the dead-activity or not-added case
     * logs the warning.
     */
    public final void showSnackBar(String message) {
        if (ContextUtils.isAlive(this.activity) && isAdded()) {
            Activity activity = this.activity;
            if (activity instanceof ObFontMainActivity) {
                ObFontMainActivity obFontMainActivity = (ObFontMainActivity) activity;
                ContextUtils.showSnackbar(obFontMainActivity, obFontMainActivity.snackBarView, obFontMainActivity.snackBarAnchorView, message);
                return;
            }
            return;
        }
        Logger3.logWarning(TAG, "Hide SnackBar");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Any other result, and any other request code, goes to
        // hideDefaultProgressBar.
        if (requestCode == 7555 && resultCode == -1) {
            try {
                // The loading dialog is built once and reused: the first successful result creates
                // a non-cancelable, indeterminate ProgressDialog (style 0 is the spinner style),
                // and a later result only re-shows it if it is hidden.
                if (ContextUtils.isAlive(this.baseActivity)) {
                    Dialog dialog = this.loadingDialog;
                    if (dialog == null) {
                        FontManager.getInstance().getClass();
                        Activity activity = this.baseActivity;
                        this.loadingDialog = new ProgressDialog(activity);
                        this.loadingDialog.setMessage(getString(R.string.ob_font_please_wait));
                        this.loadingDialog.setProgressStyle(0);
                        this.loadingDialog.setIndeterminate(true);
                        this.loadingDialog.setCancelable(false);
                        this.loadingDialog.show();
                    } else if (!dialog.isShowing()) {
                        this.loadingDialog.setMessage(getString(R.string.ob_font_please_wait));
                        this.loadingDialog.show();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // If a progressDialog exists, its progress is reset to 0 and it is dismissed, leaving
            // only the loading dialog on screen while the picker works.
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.setProgress(0);
                this.progressDialog.dismiss();
            }
            // The picker reads the chosen files (data, clip data or "uris") and copies them on its
            // own thread, then hands them to the callback.
            if (this.chooser != null && intent != null) {
                this.chooser.submit(intent);
            } else {
                // Reached when clearReferences has already dropped the picker or the result
                // carried no intent; nothing is submitted.
                hideDefaultProgressBar();
            }
        } else {
            hideDefaultProgressBar();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes baseActivity from the base class rather than the context passed in.
        this.activity = this.baseActivity;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Relies on onAttach having run first, since the helper is built from activity.
        getHelper();
        this.customFontDir = StringUtils.appendTwoStrings(new StringBuilder(), FontManager.fontBaseUrl, "/22071995");
        // The font repository is stored as adListener; checkAndStartPicker later casts it to
        // FontFragment before calling showAd.
        this.adListener = FontManager.getInstance().fontRepository;
        FontManager.getInstance().getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.ob_font_custom_fragment, viewGroup, false);
        this.rootView = (LinearLayout) inflate.findViewById(R.id.rootView);
        this.addCustomFontLayout = (LinearLayout) inflate.findViewById(R.id.btnLayAddCustomFont);
        this.addButton = (Button) inflate.findViewById(R.id.btnAddCustomFont);
        this.proLabelLayout = (LinearLayout) inflate.findViewById(R.id.proLabel);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        Logger3.log(TAG, "onDestroy: ");
        clearReferences();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        Logger3.log(TAG, "onDestroyView: ");
        // The view hierarchy goes away here while the fragment object may live on, so the click
        // listener is removed and view references are dropped to let the old views be collected.
        Button button = this.addButton;
        if (button != null) {
            button.setOnClickListener(null);
            this.addButton = null;
        }
        LinearLayout linearLayout = this.rootView;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
            this.rootView = null;
        }
        if (this.proLabelLayout != null) {
            this.proLabelLayout = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        // Runs after onDestroy has already cleared; the null checks in clearReferences make this
        // repeat a no-op.
        super.onDetach();
        Logger3.log(TAG, "onDetach: ");
        clearReferences();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // The pro label shows only when custom fonts are a pro feature and the user has not bought
        // the app. Checking again here keeps it in step with those flags when the fragment returns.
        if (FontManager.getInstance().isCacheReady && !FontManager.getInstance().isPremium) {
            LinearLayout linearLayout = this.proLabelLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(0);
                return;
            }
            return;
        }
        LinearLayout linearLayout2 = this.proLabelLayout;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(8);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Same pro-label rule as onResume, applied as soon as the view exists (0 is VISIBLE, 8 is
        // GONE).
        if (FontManager.getInstance().isCacheReady && !FontManager.getInstance().isPremium) {
            LinearLayout linearLayout = this.proLabelLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(0);
            }
        } else {
            LinearLayout linearLayout2 = this.proLabelLayout;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(8);
            }
        }
        // addButton and addCustomFontLayout are used without null checks, so the inflated layout
        // must contain both ids looked up in onCreateView.
        this.addButton.setOnClickListener(new IndexedClickListener(this, 0));
        this.addCustomFontLayout.setOnClickListener(new IndexedClickListener(this, 1));
        // The picker listener is created only here; openFilePicker hands it to each new
        // FilePicker.
        this.callback = new DialogCancelListener(this, 0);
    }

    /**
     * When custom fonts are a pro feature and the user has not bought the app, the purchase path is
     * taken through adListener and the picker is not opened. Otherwise the user must confirm once, and after that the picker opens
     * directly.
     */
    public static void checkAndStartPicker(CustomFontFragment customFontFragment) {
        customFontFragment.getClass();
        // This branch runs when the cache is not ready or the user is premium, and only here can
        // the picker be reached.
        if (!FontManager.getInstance().isCacheReady || FontManager.getInstance().isPremium) {
            // The preference defaults to false, so until something writes it as true the
            // confirmation dialog is shown instead of the picker.
            if (!((SharedPreferences) PremiumManager.getInstance().preferences).getBoolean("ob_font_is_confirmation", false)) {
                try {
                    if (ContextUtils.isAlive(customFontFragment.activity)) {
                        ConfirmDialogFragment2 newInstance = ConfirmDialogFragment2.newInstance(customFontFragment.getString(R.string.ob_font_alert), customFontFragment.getString(R.string.ob_font_dialog_msg), customFontFragment.getString(R.string.ob_font_accept), customFontFragment.getString(R.string.ob_font_cancel));
                        newInstance.listener = new ShapeSelectListener(customFontFragment, 22);
                        // The dialog is created and shown directly on the fragment's activity
                        // rather than through a fragment transaction; a null dialog is only
                        // logged.
                        Dialog createDialog = newInstance.createDialog(customFontFragment.activity);
                        if (createDialog != null) {
                            createDialog.show();
                        } else {
                            Logger3.log("BaseDialogFragment", "show: dialog getting null.");
                        }
                    }
                    // Returns after the dialog, so the picker does not open in this call; a dead
                    // activity also ends here with nothing shown.
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            customFontFragment.openFilePicker();
        } else if (customFontFragment.adListener != null && ContextUtils.isAlive(customFontFragment.getActivity()) && customFontFragment.isAdded()) {
            // The cast below requires adListener to be a FontFragment.
            ObFontCallbacks adListener = customFontFragment.adListener;
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) customFontFragment.getActivity();
            ((FontFragment) adListener).showAd();
        }
    }
}
