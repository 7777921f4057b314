/*
 * Handles four kinds of click on the font picker's main activity; type picks the action. Type 0
 * selects the first tab. Type 1 asks for media or storage permission depending on the Android
 * version. Type 2 opens the font picker, and any other type opens the fragment host activity.
 * Types 2 and above act only while isClicked is false and then set it, and they post a
 * DispatchRunnable after 500 ms. They clear the download fragment's search on every click.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

public final class FontPickerClickListener implements View.OnClickListener
{
    public final int type;
    public final ObFontMainActivity activity;

    public FontPickerClickListener(ObFontMainActivity obFontMainActivity, int i)
    {
        this.type = i;
        this.activity = obFontMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        ObFontMainActivity referenceClass = this.activity;
        switch (this.type)
        {
            case 0:
                referenceClass.selectedTab = 0;
                referenceClass.updateTabs();
                return;
            case 1:
                // On API 33 and above the permission prompt view is hidden and media permissions
                // are requested; older versions go through the storage permission check.
                if (Build.VERSION.SDK_INT >= 33) {
                    View view2 = referenceClass.permissionView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    referenceClass.requestMediaPermissions(referenceClass.requiredPermissions);
                    return;
                }
                String tag = ObFontMainActivity.TAG;
                referenceClass.checkStoragePermission();
                return;
            case 2:
                // isClicked blocks repeat opens until something clears it; the DispatchRunnable
                // posted 500 ms later gets this listener and a type of its own.
                if (!referenceClass.isClicked)
                {
                    referenceClass.isClicked = true;
                    FontManager fontSelectionManager = FontManager.getInstance();
                    fontSelectionManager.getClass();
                    FontManager.openFontPicker(referenceClass);
                    new Handler().postDelayed(new DispatchRunnable(this, 12), 500L);
                }
                // The search is cleared on every click, whether or not the picker was opened.
                FontDownloadFragment fontDownloadFragment = referenceClass.fontDownloadFragment;
                if (fontDownloadFragment != null) {
                    fontDownloadFragment.clearSearch();
                    return;
                }
                return;
            default:
                if (!referenceClass.isClicked)
                {
                    referenceClass.isClicked = true;
                    // A failure to start the activity is printed, and the delayed runnable is
                    // still posted.
                    try {
                        Intent intent = new Intent(referenceClass, ObFontBaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 8);
                        referenceClass.startActivity(intent);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    new Handler().postDelayed(new DispatchRunnable(this, 13), 500L);
                }
                FontDownloadFragment fontDownloadFragment2 = referenceClass.fontDownloadFragment;
                if (fontDownloadFragment2 != null) {
                    fontDownloadFragment2.clearSearch();
                }
                referenceClass.getClass();
                return;
        }
    }
}
