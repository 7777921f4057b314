/*
 * Receives a loaded Drawable and turns it into a StickerDrawable in the editor's sticker view. The
 * drawable is placed at posX and posY and takes its image, opacity, color-change, visibility, flip
 * and optional color from the StickerJson. It is then added under the sticker's id with the stored
 * origin, bounds and scale plus EditorFragment's static canvasScale. The mode chosen at
 * construction decides whether a sticker with the same id is removed first and whether addSticker
 * or insertSticker places the new one. Failures inside placement are printed and swallowed, and
 * onFinished does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class StickerLoadCallback implements ResultCallback {
    /**
     * Modes 0, 1, 4 and 5 remove the old sticker by id, then call addSticker. Modes 2 and 3 remove
     * it, then call insertSticker. Mode 6 and any other value call addSticker without removing
     * first.
     */
    public final int mode;
    public final EditorFragment editor;
    /**
     * Given to the StickerDrawable constructor, separately from the origin and bounds given to the
     * sticker view.
     */
    public final float posX;
    public final float posY;
    public final StickerJson sticker;
    /**
     * Together with boundsWidth, boundsHeight and scale, passed unchanged to addSticker or
     * insertSticker in every mode.
     */
    public final float originX;
    public final float originY;
    public final float boundsWidth;
    public final float boundsHeight;
    public final double scale;

    /**
     * Both constructors store the same ten values and differ only in where the sticker sits among
     * the parameters, so callers must match the order of the one they use.
     */
    public StickerLoadCallback(EditorFragment editor, float posX, float posY, StickerJson sticker, float originX, float originY, float boundsWidth, float boundsHeight, double scale, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.posX = posX;
        this.posY = posY;
        this.sticker = sticker;
        this.originX = originX;
        this.originY = originY;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
        this.scale = scale;
    }

    public StickerLoadCallback(EditorFragment editor, StickerJson sticker, float posX, float posY, float originX, float originY, float boundsWidth, float boundsHeight, double scale, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.sticker = sticker;
        this.posX = posX;
        this.posY = posY;
        this.originX = originX;
        this.originY = originY;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
        this.scale = scale;
    }

    @Override
    public final void onResult(Object result) {
        // Every branch builds the StickerDrawable the same way. They differ only in the removal
        // step and in which placement method is called.
        switch(mode) {
            case 0: {
                // This cast sits outside the try, so a result that is not a Drawable throws
                // ClassCastException out of onResult. A null result passes the cast.
                Drawable drawable = (Drawable)result;
                try {
                    // Removing by id before adding keeps one sticker per id. If any later step
                    // throws, the catch leaves the old sticker removed and no new one placed.
                    editor.stickerView.removeSticker(sticker.getId());
                    drawable = (Drawable)result;
                    StickerDrawable isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    // The color-change, visibility and flip flags are copied straight from the
                    // JSON, so the rebuilt sticker keeps the saved state.
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    // A color is applied only when color change is on and the string is non-empty.
                    // Color.parseColor throws IllegalArgumentException for an unrecognized format,
                    // and the catch then prints it, so no sticker is placed.
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }

                    // EditorFragment.canvasScale is a static read when the load finishes, not when
                    // the callback was created. A scale change between the request and the load is
                    // therefore picked up.
                    editor.stickerView.addSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
            case 1: {
                Drawable drawable = (Drawable)result;
                try {
                    editor.stickerView.removeSticker(sticker.getId());
                    drawable = (Drawable)result;
                    StickerDrawable isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }

                    editor.stickerView.addSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
            case 2: {
                Drawable drawable = (Drawable)result;
                try {
                    editor.stickerView.removeSticker(sticker.getId());
                    drawable = (Drawable)result;
                    StickerDrawable isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }
                    // Modes 2 and 3 use insertSticker with the same arguments that the other modes
                    // pass to addSticker.
                    editor.stickerView.insertSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
            case 3: {
                Drawable drawable = (Drawable)result;
                try {
                    editor.stickerView.removeSticker(sticker.getId());
                    drawable = (Drawable)result;
                    StickerDrawable isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    sticker.toString();
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }

                    editor.stickerView.insertSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
            case 4: {
                Drawable drawable = (Drawable)result;
                StickerDrawable isUseColor;
                try {
                    editor.stickerView.removeSticker(sticker.getId());
                    drawable = (Drawable)result;
                    isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }

                    editor.stickerView.addSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
            case 5: {
                Drawable drawable = (Drawable)result;
                try {
                    editor.stickerView.removeSticker(sticker.getId());
                    drawable = (Drawable)result;
                    StickerDrawable isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }

                    editor.stickerView.addSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
            // Like the default branch, mode 6 skips removeSticker, so an existing sticker with
            // this id stays while the new one is added.
            case 6: {
                Drawable drawable = (Drawable)result;
                StickerDrawable isUseColor;
                try {
                    drawable = (Drawable)result;
                    isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }

                    editor.stickerView.addSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
            // Any mode outside 0 to 6 behaves exactly like mode 6.
            default: {
                Drawable drawable = (Drawable)result;
                try {
                    drawable = (Drawable)result;
                    StickerDrawable isUseColor = new StickerDrawable(drawable, posX, posY);
                    isUseColor.stickerImage = sticker.getStickerImage();
                    isUseColor.setOpacity(sticker.getOpacity());
                    isUseColor.colorChange = sticker.getStickerColorChange();
                    isUseColor.visible = sticker.getStickerVisible();
                    isUseColor.flipped = sticker.getStickerFlip();
                    if (sticker.getStickerColorChange() && sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                        ShareUtils.withHashPrefix(sticker.getColor());
                        isUseColor.color = Color.parseColor(ShareUtils.withHashPrefix(sticker.getColor()));
                    }

                    editor.stickerView.addSticker(isUseColor, sticker.getId(), originX, originY, boundsWidth, boundsHeight, EditorFragment.canvasScale, scale, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            }
        }
    }

    @Override
    public final void onFinished() {
        // Every mode falls into an empty branch, so finishing has no effect and all work happens
        // in onResult.
        switch(mode) {
            case 0:
            default:
        }
    }
}
