package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ui.activity.FullScreenActivity;

/**
 * One action of the "My Design" bottom sheet on the fragment's selected design: 0 re-edit,
 * 1 delete (after a confirmation), 2 duplicate, 3 share, 4 preview. The sheet closes first.
 */
public final class MyDesignOptionClickListener implements View.OnClickListener {
    public final SampleImgListFragment fragment;
    public final Dialog dialog;
    public final int option;

    public MyDesignOptionClickListener(SampleImgListFragment fragment, Dialog dialog, int option) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes first, so it also closes when no action runs.
        dialog.dismiss();
        TemplateJson design = fragment.selectedItem;
        // The click can arrive after the activity has gone or the fragment has been removed; in
        // that case nothing happens.
        if (design == null || !ShareUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        switch (option) {
            case 0:
                // Non-premium users may see an interstitial first; its callbacks open the editor.
                fragment.showAd();
                return;
            case 1: {
                ConfirmDialog confirm = ConfirmDialog.newInstance("Delete !!", "Are you sure you want to delete this design? ", "Yes", "No");
                // The router receives the answer of the confirmation dialog.
                confirm.listener = new ActionRouter(fragment, 15);
                Dialog confirmDialog = confirm.createDialog(fragment.activity);
                // createDialog can return null; then no dialog shows.
                if (confirmDialog != null) {
                    confirmDialog.show();
                }
                return;
            }
            case 2:
                if (fragment.dataSource != null) {
                    // The design is serialized back to JSON and inserted as a new row, and the
                    // list is reloaded so the copy appears.
                    fragment.dataSource.insertTemplate(new Gson().toJson(design, TemplateJson.class));
                    fragment.setItems(fragment.dataSource.loadItems());
                }
                return;
            case 3:
                ShareUtils.shareImage(fragment.activity, design.getSampleImg(), "");
                return;
            // Option 4 and any unknown option open the preview.
            default: {
                // Orientation 1 when the design is not wider than high, as for the full-screen start.
                Intent intent = new Intent(fragment.activity, FullScreenActivity.class);
                // A square counts as portrait: 1080x1920 and 1080x1080 give 1, and 1920x1080 gives
                // 0.
                intent.putExtra("orientation", design.getWidth() - design.getHeight() <= 0.0f ? 1 : 0);
                // A null sample image is passed as "".
                intent.putExtra("img_path", design.getSampleImg() != null ? design.getSampleImg() : "");
                intent.putExtra("image_ratio_width", design.getWidth());
                intent.putExtra("image_ratio_height", design.getHeight());
                fragment.startActivity(intent);
            }
        }
    }
}
