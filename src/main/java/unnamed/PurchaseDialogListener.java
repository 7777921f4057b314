/*
 * One click handler serves both dialog buttons, told apart by kind. Every click first dismisses
 * the fragment's adDialog if it is showing. Kind 1 then starts BaseFragmentActivity with the
 * signup extra set to 4.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

/** Buttons of the locked-sticker dialog: 0 closes it, 1 closes it and opens the PRO purchase screen. */
public final class PurchaseDialogListener implements View.OnClickListener {
    public final StickerMainFragment fragment;
    public final int kind;

    public PurchaseDialogListener(StickerMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.adDialog != null && fragment.adDialog.isShowing()) {
            fragment.adDialog.dismiss();
        }
        // The launch is skipped when the fragment's activity is gone or the fragment is detached,
        // since starting an activity from a detached fragment throws.
        if (kind == 1 && ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
            intent.putExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 4);
            fragment.startActivity(intent);
        }
    }
}
