package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.invitationcardmaker.videomaker.R;

/**
 * "Crop" page of the logo-sticker options: crops the sticker's image (argument "sticker_path")
 * with the editor's cropper, and the crop replaces the current sticker's image.
 */
public class StickerCropFragment extends BaseFragment4 implements View.OnClickListener {
    public EditorCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_crop, container, false);
        view.findViewById(R.id.btnCrop).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = getArguments();
        String path = arguments == null ? "" : arguments.getString("sticker_path", "");
        if (this.listener instanceof EditorFragment && !path.isEmpty()) {
            EditorFragment editor = (EditorFragment) this.listener;
            editor.cropSourceUri = FileUtils.addFileScheme(path);
            editor.addImageMode = 0;
            editor.startCrop();
        }
    }
}
