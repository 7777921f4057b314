/*
 * Receives a loaded drawable for an ImageStickerJson and adds it as a sticker to the editor's
 * imageStickerView. It restores the saved size, position and angle when the JSON has them. Opacity
 * and the sticker image reference are copied in both cases.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageSuccessCallback implements ResultCallback {
   public final int mode;
   public final EditorFragment editor;
   public final ImageStickerJson sticker;
   public final float offsetX;
   public final float offsetY;

   public ImageSuccessCallback(EditorFragment editor, ImageStickerJson sticker, float offsetX, float offsetY, int mode) {
      this.mode = mode;
      this.editor = editor;
      this.sticker = sticker;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

/**
 * onFinished does no work; all placement happens in onResult.
 */
@Override
public void onFinished() {

   }
@Override
public final void onResult(Object result) {
      Drawable resource = (Drawable)result;

      try {
         // place the sticker at its saved position only when all geometry is known
         if (this.sticker.getXPos() != null && this.sticker.getYPos() != null && this.sticker.getHeight() != null && this.sticker.getWidth() != null && this.sticker.getAngle() != null) {
            StickerDrawable param0 = new StickerDrawable(resource, this.sticker.getWidth().floatValue(), this.sticker.getHeight().floatValue());
            param0.stickerImage = this.sticker.getImageStickerImage();
            param0.applyOpacity(this.sticker.getOpacity());
            this.editor.imageStickerView.addStickerAt(param0, this.sticker.getId(), this.sticker.getXPos(), this.sticker.getYPos(), this.offsetX, this.offsetY, EditorFragment.canvasScale, this.sticker.getAngle(), false);
         } else {
            // With any geometry value missing, the drawable keeps its own size, and addSticker
            // receives only the id.
            StickerDrawable param1 = new StickerDrawable(resource);
            param1.stickerImage = this.sticker.getImageStickerImage();
            param1.applyOpacity(this.sticker.getOpacity());
            this.editor.imageStickerView.addSticker(param1, this.sticker.getId());
         }
      } catch (Exception e) {
         // Any exception while building or adding the sticker is printed, and the sticker is left
         // out.
         e.printStackTrace();
      }

   }}
