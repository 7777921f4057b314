/*
 * Turns a loaded Drawable into a sticker on the editor's canvas, using the properties saved in a
 * StickerJson. onResult builds a StickerDrawable and copies over the image, opacity,
 * colour-change, visibility and flip settings. It applies a custom colour when enabled, then
 * either places the sticker at its saved position, size and angle or adds it with default
 * placement. The four mode branches in onResult run the same steps. onFinished routes each mode to
 * a private method with an empty body, so it changes nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class StickerDrawableConsumer implements ResultCallback {
    /**
     * Chooses the branch in onResult and onFinished: 1, 2 and 3 have their own cases, and any
     * other value uses default.
     */
    public final int mode;
    /**
     * Editor whose sticker view receives the new sticker.
     */
    public final EditorFragment editor;
    /**
     * Saved sticker data that supplies the id, position, size, angle, opacity, colour and flags.
     */
    public final StickerJson sticker;
    /**
     * Passed to placeSticker along with the saved position; unused when the sticker is added
     * without a position.
     */
    public final float x;
    public final float y;

    private final void finishDefaultMode() {
    }

    private final void finishSecondMode() {
    }

    private final void finishThirdMode() {
    }

    private final void finishFourthMode() {
    }

    public StickerDrawableConsumer(EditorFragment editor, StickerJson sticker, float x, float y, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.sticker = sticker;
        this.x = x;
        this.y = y;
    }

    /**
     * The cast of result to Drawable sits outside the try, so a non-Drawable result throws to the
     * caller instead of being caught.
     */
    @Override public final void onResult(Object result) {
        switch (mode) {
            // Although listed first, default still matches only modes other than 1, 2 and 3.
            default:
                Drawable it = (Drawable) result;
                try {
                    Float xPos = this.sticker.getXPos();
                    // A positioned placement needs all five of x, y, width, height and angle; if
                    // any is null, for example a sticker with no saved angle, it is added at its
                    // own size and default place.
                    if (xPos != null && this.sticker.getYPos() != null && this.sticker.getWidth() != null && this.sticker.getHeight() != null && this.sticker.getAngle() != null) {
                        // Sized from the saved width and height rather than the drawable's own
                        // size.
                        StickerDrawable placedSticker = new StickerDrawable(it, this.sticker.getWidth(), this.sticker.getHeight());
                        placedSticker.stickerImage = this.sticker.getStickerImage();
                        placedSticker.setOpacity(this.sticker.getOpacity());
                        placedSticker.colorChange = this.sticker.getStickerColorChange();
                        placedSticker.visible = this.sticker.getStickerVisible();
                        placedSticker.flipped = this.sticker.getStickerFlip();
                        // The colour is applied only when colour change is on and the colour
                        // string is non-empty; it gets a hash prefix before parsing, and an
                        // unparseable value throws, is caught below, and the sticker is not shown.
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            placedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Positions the sticker from its saved x and y, this consumer's x and y,
                        // the editor's shared canvas scale and the saved angle.
                        this.editor.stickerView.placeSticker(placedSticker, this.sticker.getId(), this.sticker.getXPos(), this.sticker.getYPos(), this.x, this.y, EditorFragment.canvasScale, this.sticker.getAngle(), false);
                    } else {
                        // Keeps the drawable's own size, since there is no complete saved
                        // geometry.
                        StickerDrawable addedSticker = new StickerDrawable(it);
                        addedSticker.stickerImage = this.sticker.getStickerImage();
                        addedSticker.setOpacity(this.sticker.getOpacity());
                        addedSticker.colorChange = this.sticker.getStickerColorChange();
                        addedSticker.visible = this.sticker.getStickerVisible();
                        addedSticker.flipped = this.sticker.getStickerFlip();
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            addedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Added under the saved id with the view's default placement.
                        this.editor.stickerView.addSticker(addedSticker, this.sticker.getId());
                    }
                } catch (Exception e) {
                    // Any failure, such as a colour parse error or a null from a getter, is
                    // printed and the sticker is skipped; nothing is rethrown.
                    e.printStackTrace();
                }
                break;
            case 1:
                // Mode 1 repeats the default branch step for step.
                it = (Drawable) result;
                try {
                    Float xPos = this.sticker.getXPos();
                    // The same all-five-present rule decides between placing and adding.
                    if (xPos != null && this.sticker.getYPos() != null && this.sticker.getWidth() != null && this.sticker.getHeight() != null && this.sticker.getAngle() != null) {
                        StickerDrawable placedSticker = new StickerDrawable(it, this.sticker.getWidth(), this.sticker.getHeight());
                        placedSticker.stickerImage = this.sticker.getStickerImage();
                        placedSticker.setOpacity(this.sticker.getOpacity());
                        placedSticker.colorChange = this.sticker.getStickerColorChange();
                        placedSticker.visible = this.sticker.getStickerVisible();
                        placedSticker.flipped = this.sticker.getStickerFlip();
                        // The same colour rule applies: the flag must be on and the string
                        // non-empty.
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            placedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Placed exactly as in the default branch.
                        this.editor.stickerView.placeSticker(placedSticker, this.sticker.getId(), this.sticker.getXPos(), this.sticker.getYPos(), this.x, this.y, EditorFragment.canvasScale, this.sticker.getAngle(), false);
                    } else {
                        StickerDrawable addedSticker = new StickerDrawable(it);
                        addedSticker.stickerImage = this.sticker.getStickerImage();
                        addedSticker.setOpacity(this.sticker.getOpacity());
                        addedSticker.colorChange = this.sticker.getStickerColorChange();
                        addedSticker.visible = this.sticker.getStickerVisible();
                        addedSticker.flipped = this.sticker.getStickerFlip();
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            addedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Added under the saved id, as in the default branch.
                        this.editor.stickerView.addSticker(addedSticker, this.sticker.getId());
                    }
                } catch (Exception e) {
                    // Failures are printed and the sticker is skipped.
                    e.printStackTrace();
                }
                break;
            case 2:
                // Mode 2 repeats the default branch unchanged.
                it = (Drawable) result;
                try {
                    Float xPos = this.sticker.getXPos();
                    if (xPos != null && this.sticker.getYPos() != null && this.sticker.getWidth() != null && this.sticker.getHeight() != null && this.sticker.getAngle() != null) {
                        StickerDrawable placedSticker = new StickerDrawable(it, this.sticker.getWidth(), this.sticker.getHeight());
                        placedSticker.stickerImage = this.sticker.getStickerImage();
                        placedSticker.setOpacity(this.sticker.getOpacity());
                        placedSticker.colorChange = this.sticker.getStickerColorChange();
                        placedSticker.visible = this.sticker.getStickerVisible();
                        placedSticker.flipped = this.sticker.getStickerFlip();
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            placedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Same placement arguments as the default branch.
                        this.editor.stickerView.placeSticker(placedSticker, this.sticker.getId(), this.sticker.getXPos(), this.sticker.getYPos(), this.x, this.y, EditorFragment.canvasScale, this.sticker.getAngle(), false);
                    } else {
                        StickerDrawable addedSticker = new StickerDrawable(it);
                        addedSticker.stickerImage = this.sticker.getStickerImage();
                        addedSticker.setOpacity(this.sticker.getOpacity());
                        addedSticker.colorChange = this.sticker.getStickerColorChange();
                        addedSticker.visible = this.sticker.getStickerVisible();
                        addedSticker.flipped = this.sticker.getStickerFlip();
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            addedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Same default-placement add as the default branch.
                        this.editor.stickerView.addSticker(addedSticker, this.sticker.getId());
                    }
                } catch (Exception e) {
                    // Failures are printed and the sticker is skipped.
                    e.printStackTrace();
                }
                break;
            case 3:
                // Mode 3 repeats the default branch unchanged.
                it = (Drawable) result;
                try {
                    Float xPos = this.sticker.getXPos();
                    if (xPos != null && this.sticker.getYPos() != null && this.sticker.getWidth() != null && this.sticker.getHeight() != null && this.sticker.getAngle() != null) {
                        StickerDrawable placedSticker = new StickerDrawable(it, this.sticker.getWidth(), this.sticker.getHeight());
                        placedSticker.stickerImage = this.sticker.getStickerImage();
                        placedSticker.setOpacity(this.sticker.getOpacity());
                        placedSticker.colorChange = this.sticker.getStickerColorChange();
                        placedSticker.visible = this.sticker.getStickerVisible();
                        placedSticker.flipped = this.sticker.getStickerFlip();
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            placedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Same placement arguments as the default branch.
                        this.editor.stickerView.placeSticker(placedSticker, this.sticker.getId(), this.sticker.getXPos(), this.sticker.getYPos(), this.x, this.y, EditorFragment.canvasScale, this.sticker.getAngle(), false);
                    } else {
                        StickerDrawable addedSticker = new StickerDrawable(it);
                        addedSticker.stickerImage = this.sticker.getStickerImage();
                        addedSticker.setOpacity(this.sticker.getOpacity());
                        addedSticker.colorChange = this.sticker.getStickerColorChange();
                        addedSticker.visible = this.sticker.getStickerVisible();
                        addedSticker.flipped = this.sticker.getStickerFlip();
                        if (this.sticker.getStickerColorChange() && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            ShareUtils.withHashPrefix(this.sticker.getColor());
                            addedSticker.color = Color.parseColor(ShareUtils.withHashPrefix(this.sticker.getColor()));
                        }
                        // Same default-placement add as the default branch.
                        this.editor.stickerView.addSticker(addedSticker, this.sticker.getId());
                    }
                } catch (Exception e) {
                    // Failures are printed and the sticker is skipped.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The mode selection mirrors onResult, and every target method has an empty body.
     */
    @Override public final void onFinished() {
        switch (mode) {
            default:
                this.finishDefaultMode();
                break;
            case 1:
                this.finishSecondMode();
                break;
            case 2:
                this.finishThirdMode();
                break;
            case 3:
                this.finishFourthMode();
                break;
        }
    }
}
