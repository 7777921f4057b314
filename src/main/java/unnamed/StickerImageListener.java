package unnamed;

import android.graphics.drawable.Drawable;
import com.ui.view.sticker.StickerView;

/**
 * Adds a loaded image as a new sticker, centred and selected, on the given layer of the editor
 * under the next sticker id; the pick's progress dialog is then closed.
 */
public final class StickerImageListener implements ResultCallback {
    public final EditorFragment editor;
    public final String path;
    /** The image came from a crop or a picked thumbnail rather than from a template. */
    public final boolean useThumb;
    public final StickerView stickerView;

    public StickerImageListener(EditorFragment editor, String path, boolean useThumb, StickerView stickerView) {
        this.editor = editor;
        this.path = path;
        this.useThumb = useThumb;
        this.stickerView = stickerView;
    }

    @Override
    public void onResult(Object result) {
        try {
            StickerDrawable sticker = new StickerDrawable((Drawable) result);
            sticker.stickerImage = path;
            editor.edited = true;
            // The counter is raised before adding, so the new sticker takes the raised value as
            // its id.
            editor.stickerCounter++;
            stickerView.addSticker(sticker, editor.stickerCounter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This is outside the try, so the dialog closes even when the result is not a Drawable or
        // adding fails.
        editor.dismissProgressDialog();
    }

    @Override
    public void onFinished() {
    }
}
