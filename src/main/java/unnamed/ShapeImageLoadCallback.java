/*
 * Receives image-loading results for ObCShapeMainActivity, with kind choosing how a result is
 * used. Kind 0 takes a Drawable and sets it as the mask on maskLayout and as the image of
 * imgShape. Any other kind takes a Bitmap, turns a copy of it into a sticker, adds that to
 * stickerView and refreshes the controls. For non-zero kinds, onFinished hides progress and
 * refreshes the controls again, so the screen updates even when sticker creation fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import java.util.Objects;

public final class ShapeImageLoadCallback implements ResultCallback {
    public final ObCShapeMainActivity activity;
    /**
     * 0 means the result is a Drawable mask; any other value means it is a Bitmap.
     */
    public final int kind;

    public ShapeImageLoadCallback(ObCShapeMainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        ObCShapeMainActivity mainActivity;
        switch(this.kind) {
            case 0: {
                Drawable maskDrawable = (Drawable)object;
                int shapeMode = ObCShapeMainActivity.shapeMode;
                Objects.toString(maskDrawable);
                mainActivity = this.activity;
                if(mainActivity.maskLayout != null) {
                    mainActivity.maskLayout.setMask(maskDrawable);
                }

                if(mainActivity.imgShape != null) {
                    mainActivity.imgShape.setImageDrawable(maskDrawable);
                }
                break;
            }
            default: {
                String filePrefix = "file://";
                Bitmap bitmap = (Bitmap)object;
                int shapeMode = ObCShapeMainActivity.shapeMode;
                this.activity.hideProgress();
                // A mutable copy with the same config is drawn instead of the loaded bitmap
                // itself.
                Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), true);
                Drawable stickerDrawable = new BitmapDrawable(this.activity.getResources(), bitmapCopy);
                try {
                    DrawableSticker item = new DrawableSticker();
                    item.opacity = 100.0f;
                    item.drawable = stickerDrawable;
                    item.bounds = new Rect(0, 0, stickerDrawable.getIntrinsicWidth(), stickerDrawable.getIntrinsicHeight());
                    String path = this.activity.imagePath;
                    if(path != null && !path.startsWith(filePrefix)) {
                        path = filePrefix + path;
                    }

                    item.imagePath = path;
                    int opacity = 100;
                    item.opacity = ((float)opacity);
                    stickerDrawable.setAlpha(((int)(opacity * 2.55)));
                    item.isLocked = false;
                    ObCShapeStickerView stickerView = this.activity.stickerView;
                    // Once the view is laid out the sticker is added at once; otherwise the add is
                    // posted to run later from the view's message queue.
                    if(stickerView != null) {
                        if(stickerView.isLaidOut()) {
                            stickerView.addSticker(item, 1, 1);
                        }
                        else {
                            stickerView.post(new AddStickerTask(stickerView, item));
                        }
                    }

                    this.activity.updateControls();
                }
                catch(Exception e) {
                    // Any failure while building or adding the sticker is only printed;
                    // updateControls is then skipped here, but onFinished still calls it.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onFinished() {
        switch(this.kind) {
            case 0: {
                int shapeMode = ObCShapeMainActivity.shapeMode;
                return;
            }
            default: {
                int shapeMode = ObCShapeMainActivity.shapeMode;
                this.activity.hideProgress();
                this.activity.updateControls();
            }
        }
    }
}
