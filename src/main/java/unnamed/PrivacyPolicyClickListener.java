/*
 * Click listener for the privacy policy screen. Type 0 opens the in-house ads screen through
 * AdManager, and type 1 finishes the host activity; both act only while the activity is alive and
 * the fragment is added. Any other type retries loading the policy page.
 */
package unnamed;

import android.view.View;

import com.ui.fragment.PrivacyPolicyFragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener
{
    public final int type;
    public final PrivacyPolicyFragment fragment;

    public PrivacyPolicyClickListener(PrivacyPolicyFragment privacyPolicyFragment, int i)
    {
        this.type = i;
        this.fragment = privacyPolicyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        switch (this.type)
        {
            case 0:
                PrivacyPolicyFragment referenceClass = this.fragment;
                if (ShareUtils.isContextAlive(referenceClass.baseActivity) && referenceClass.isAdded()) {
                    AdManager.getInstance().openMainActivity(referenceClass.baseActivity);
                    return;
                }
                return;
            case 1:
                PrivacyPolicyFragment referenceClass2 = this.fragment;
                if (ShareUtils.isContextAlive(referenceClass2.baseActivity) && referenceClass2.isAdded()) {
                    referenceClass2.baseActivity.finish();
                    return;
                }
                return;
            default:
                PrivacyPolicyFragment referenceClass3 = this.fragment;
                // The error flag is cleared and the progress bar shown before the load, so the
                // retry starts with a clean error state.
                referenceClass3.isShowErrorWiew = false;
                referenceClass3.showProgressBarWithoutHide();
                referenceClass3.webView.loadUrl("https://privacy.example/privacy-policy/");
                return;
        }
    }
}
