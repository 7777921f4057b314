/*
 * A click listener that calls CustomFontFragment.checkAndStartPicker on its fragment. Kind 0 and
 * every other kind take the same path.
 */
package unnamed;

import android.view.View;

public final class  IndexedClickListener implements  View.OnClickListener {
    public final CustomFontFragment target;
    public final  int kind;

    public IndexedClickListener(CustomFontFragment imageCropActivity, int kind) {
        this.kind = kind;
        this.target = imageCropActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so the value of kind does not change the behaviour.
        switch (kind) {
            default:
                CustomFontFragment.checkAndStartPicker(target);
                break;
            case 0:
                CustomFontFragment imageCropper = target;
                CustomFontFragment.checkAndStartPicker(imageCropper);
                break;
        }
    }
}
