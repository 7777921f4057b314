/*
 * Handles clicks for an EditorFragment, with action selecting the behaviour. Actions 0 to 7 toggle
 * playback, open sign-up or switch to the move-watermark dialog, and several of them also call
 * cancelRetryRewardedAdShowing on AdManager2. Actions 8 to 11, and any other value, reposition
 * layoutPanelR, labelText and previewImage to a corner or the centre. Every action dismisses
 * fragment.confirmDialog when it exists and is showing; actions 2 and 5 do so before opening the
 * next dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class WatermarkClickListener implements View.OnClickListener {
    public final int action;
    public final EditorFragment fragment;


    public WatermarkClickListener(EditorFragment editorFragment, int i) {
        this.action = i;
        this.fragment = editorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Clears isMoveDialogShown before toggling playback, then stops any pending
            // rewarded-ad retry. Case 3 repeats this same sequence.
            case 0: {
                EditorFragment fragment = this.fragment;
                fragment.isMoveDialogShown = false;
                fragment.togglePlayback();
                AdManager2.getInstance().cancelRetryRewardedAdShowing();
                // The null check covers a fragment that never built the dialog, and isShowing
                // avoids dismissing one that is already closed.
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            // Cancels the ad retry before opening sign-up. Cases 4 and 7 open sign-up without
            // cancelling it.
            case 1: {
                AdManager2.getInstance().cancelRetryRewardedAdShowing();
                EditorFragment fragment = this.fragment;
                fragment.openSignupActivity();
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            // The confirm dialog is dismissed first, and only then is showMoveWatermarkDialog
            // called. Case 5 is identical.
            case 2: {
                AdManager2.getInstance().cancelRetryRewardedAdShowing();
                EditorFragment fragment = this.fragment;
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                fragment.showMoveWatermarkDialog();
                return;
            }
            case 3: {
                EditorFragment fragment = this.fragment;
                fragment.isMoveDialogShown = false;
                fragment.togglePlayback();
                AdManager2.getInstance().cancelRetryRewardedAdShowing();
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            case 4: {
                EditorFragment fragment = this.fragment;
                fragment.openSignupActivity();
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            case 5: {
                AdManager2.getInstance().cancelRetryRewardedAdShowing();
                EditorFragment fragment = this.fragment;
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                fragment.showMoveWatermarkDialog();
                return;
            }
            // Same as case 0 but without cancelling the rewarded-ad retry.
            case 6: {
                EditorFragment fragment = this.fragment;
                fragment.isMoveDialogShown = false;
                fragment.togglePlayback();
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            case 7: {
                EditorFragment fragment = this.fragment;
                fragment.openSignupActivity();
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            case 8: {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the panel keeps its content size
                // and only its gravity inside the parent FrameLayout changes. START|TOP pins it to
                // the top-left in left-to-right layouts and the top-right in right-to-left ones.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                EditorFragment fragment = this.fragment;
                fragment.layoutPanelR.setLayoutParams(layoutParams);
                // A single LinearLayout.LayoutParams instance is shared by labelText and
                // previewImage, so both get the same wrap size and gravity, and a later change to
                // it affects both views.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
                linearParams.gravity = Gravity.START | Gravity.TOP;
                fragment.labelText.setLayoutParams(linearParams);
                fragment.previewImage.setLayoutParams(linearParams);
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            // Top-end corner, mirroring case 8 on the opposite horizontal edge.
            case 9: {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.END | Gravity.TOP;
                EditorFragment fragment = this.fragment;
                fragment.layoutPanelR.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
                linearParams.gravity = Gravity.END | Gravity.TOP;
                fragment.labelText.setLayoutParams(linearParams);
                fragment.previewImage.setLayoutParams(linearParams);
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            // Bottom-start corner: the same steps as case 8 with BOTTOM in place of TOP.
            case 10: {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
                EditorFragment fragment = this.fragment;
                fragment.layoutPanelR.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
                linearParams.gravity = Gravity.START | Gravity.BOTTOM;
                fragment.labelText.setLayoutParams(linearParams);
                fragment.previewImage.setLayoutParams(linearParams);
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            // Bottom-end corner: the same steps as case 9 with BOTTOM in place of TOP.
            case 11: {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                EditorFragment fragment = this.fragment;
                fragment.layoutPanelR.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
                linearParams.gravity = Gravity.END | Gravity.BOTTOM;
                fragment.labelText.setLayoutParams(linearParams);
                fragment.previewImage.setLayoutParams(linearParams);
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
            // Any action other than 0 to 11 centres the views. Gravity 17 is Gravity.CENTER, the
            // OR of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
            default: {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 17;
                EditorFragment fragment = this.fragment;
                fragment.layoutPanelR.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
                linearParams.gravity = 17;
                fragment.labelText.setLayoutParams(linearParams);
                fragment.previewImage.setLayoutParams(linearParams);
                Dialog dialog = fragment.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                return;
            }
        }
    }
}
