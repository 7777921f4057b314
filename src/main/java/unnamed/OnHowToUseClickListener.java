/*
 * Click handler shared by several how-to buttons, with action choosing the behavior. Actions 0 to
 * 2 each open one external help page in whatever app handles the link. Actions 3 and above open a
 * sub how-to page unless FontManager reports a first launch.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import com.invitationcardmaker.videomaker.R;

public final class OnHowToUseClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select a help link; 3 selects sub page 3, and any other value selects sub page 4.
     */
    public final int action;
    public final HowToUseFragment fragment;

    public OnHowToUseClickListener(HowToUseFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                HowToUseFragment baseFragment = this.fragment;
                // The link opens only while the fragment's activity is valid. If no installed app
                // can open it, a long toast reports it instead of the exception escaping.
                if (AppUtils.isActivityValid(baseFragment.baseActivity)) {
                    try {
                        AppUtils.openUrl(baseFragment.baseActivity,
                                "https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseFragment.baseActivity, R.string.ob_font_err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            // Same flow as action 0, with a different help page.
            case 1: {
                HowToUseFragment baseFragment2 = this.fragment;
                if (AppUtils.isActivityValid(baseFragment2.baseActivity)) {
                    try {
                        AppUtils.openUrl(baseFragment2.baseActivity,
                                "https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseFragment2.baseActivity, R.string.ob_font_err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            // Same flow as action 0, with a third help page.
            case 2: {
                HowToUseFragment baseFragment3 = this.fragment;
                if (AppUtils.isActivityValid(baseFragment3.baseActivity)) {
                    try {
                        AppUtils.openUrl(baseFragment3.baseActivity,
                                "https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-");
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseFragment3.baseActivity, R.string.ob_font_err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 3: {
                // On first launch no sub page opens from this button.
                if (FontManager.getInstance().isFirstLaunch) {
                    FontManager.getInstance().callback.getClass();
                } else {
                    this.fragment.openSubHowToUseFragment(3);
                }
                return;
            }
            default: {
                // Any action other than 0 to 3 lands here and opens sub page 4 when it is not the
                // first launch.
                if (FontManager.getInstance().isFirstLaunch) {
                    FontManager.getInstance().callback.getClass();
                } else {
                    this.fragment.openSubHowToUseFragment(4);
                }
                return;
            }
        }
    }
}
