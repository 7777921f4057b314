package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.invitationcardmaker.videomaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.ui.eraser.EraserActivity;

/**
 * "Crop" page of the logo-sticker options: crops the sticker's image (argument "sticker_path")
 * with the editor's cropper, and the crop replaces the current sticker's image. It also opens the
 * shape list (its crop_result replaces the sticker's image too; this page is the shape module's
 * hook, AppState.analyticsEvent) and the eraser (the editor adds its result, request 1422).
 */
public class StickerCropFragment extends BaseFragment4 implements View.OnClickListener, AnalyticsEvent {
    public EditorCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_crop, container, false);
        view.findViewById(R.id.btnCrop).setOnClickListener(this);
        view.findViewById(R.id.btnShapeCrop).setOnClickListener(this);
        view.findViewById(R.id.btnEraser).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = getArguments();
        // With no arguments or no "sticker_path", the path is "" and every button does nothing.
        String path = arguments == null ? "" : arguments.getString("sticker_path", "");
        // The branches are tested in this order. The last one handles btnCrop and any other click.
        if (view.getId() == R.id.btnEraser && !path.isEmpty()) {
            Intent eraser = new Intent(getActivity(), EraserActivity.class).putExtra("img_path", AppUtils.getFilePathFromUri(path));
            // Started from the activity, so request 1422's result is delivered to the activity.
            requireActivity().startActivityForResult(eraser, 1422);
        } else if (view.getId() == R.id.btnShapeCrop && !path.isEmpty()) {
            // The shape module calls back through AppState: this page receives onItemClick and
            // onMenuAction. The premium flag is copied when the list opens.
            AppState.getInstance().analyticsEvent = this;
            AppState.getInstance().isPurchased = PremiumManager.getInstance().isPremium();
            Bundle bundle = new Bundle();
            bundle.putString("img_path", path);
            // The catalog id is parsed from a string resource. A non-numeric value throws
            // NumberFormatException.
            bundle.putInt("catalog_id", Integer.parseInt(getString(R.string.ob_cs_catalog_id)));
            Intent shapes = new Intent(getActivity(), ObCShapeListActivity.class).putExtra("bundle", bundle);
            requireActivity().startActivityForResult(shapes, ObCShapeListActivity.requestCode);
        } else if (this.listener instanceof EditorFragment && !path.isEmpty()) {
            EditorFragment editor = (EditorFragment) this.listener;
            // The file scheme is added and the mode is set before startCrop, so the crop runs with
            // these values.
            editor.cropSourceUri = FileUtils.addFileScheme(path);
            editor.addImageMode = 0;
            editor.startCrop();
        }
    }

    /** The shaped image (crop_result) replaces the current sticker's image. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent or "crop_result" leaves the sticker unchanged. The result is applied
        // only when listener is an EditorFragment.
        String shaped = data == null ? null : data.getStringExtra("crop_result");
        if (requestCode == ObCShapeListActivity.requestCode && resultCode == Activity.RESULT_OK && shaped != null
                && this.listener instanceof EditorFragment) {
            EditorFragment editor = (EditorFragment) this.listener;
            editor.updateStickerFromFile(FileUtils.addFileScheme(shaped), editor.stickerView, true);
        }
    }

    /** A free user's tap on a PRO shape opens the purchase screen. */
    @Override
    public void onItemClick() {
        // Only an EditorFragment listener opens the purchase screen. Other listeners ignore the
        // tap.
        if (this.listener instanceof EditorFragment) {
            ((EditorFragment) this.listener).openPurchaseScreenCallback("crop_shape");
        }
    }

    /** The module opens its own menu options (AppState.handlerEnabled is off): nothing to open here. */
    @Override
    public void onMenuAction() {
    }
}
