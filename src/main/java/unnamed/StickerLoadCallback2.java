/*
 * Adds a loaded sticker image to the editor canvas once its drawable arrives. onResult wraps the
 * drawable in a StickerDrawable and gives it the next value of the editor's stickerCounter as its
 * id. It copies the image, opacity, colour, visibility and flip settings from the sticker's JSON,
 * then adds the drawable to stickerView with addNewSticker or addSticker. That choice depends on
 * the premium mode, on whether the JSON's matrix values are empty and on the re-edited flag.
 * onFinished does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class StickerLoadCallback2 implements ResultCallback {
    public final EditorFragment editor;
    public final float height;
    /**
     * The list the sticker came from; the sticker's index in it picks the entry in the template's
     * sticker list that receives the new id.
     */
    public final ArrayList stickers;
    public final double ratio;
    public final StickerJson sticker;
    public final float width;
    /**
     * x and y go to the StickerDrawable constructor, while posX, posY, width, height and ratio go
     * to the stickerView add call together with the editor's canvas scale.
     */
    public final float x;
    public final float y;
    public final float posX;
    public final float posY;
    /**
     * Both switch branches in onResult run the same steps, so type does not change the result.
     */
    public final int type;

    public StickerLoadCallback2(EditorFragment editor, float x, float y, ArrayList stickers, StickerJson sticker, float posX, float posY, float width, float height, double ratio, int type) {
        this.type = type;
        this.editor = editor;
        this.x = x;
        this.y = y;
        this.stickers = stickers;
        this.sticker = sticker;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    private final void releaseResources() {
    }

    private final void cleanup() {
    }

    @Override
    public final void onResult(Object drawable) {
        switch(type) {
            case 0 : {
                EditorFragment editorFragment = this.editor;
                StickerJson stickerJson = this.sticker;
                try {
                    StickerDrawable stickerDrawable = new StickerDrawable((Drawable)drawable, x, y);
                    // The counter is raised before anything can fail, so a later exception still
                    // uses up an id number.
                    editorFragment.stickerCounter++;
                    // The id is set on the template's entry at the same index, which may be a
                    // different object from sticker. If sticker is not in stickers, indexOf gives
                    // -1, the lookup fails for standard lists, and the catch ends this branch.
                    StickerJson listedSticker = (StickerJson) editorFragment.template.getStickerJson().get(this.stickers.indexOf(stickerJson));
                    listedSticker.setId(editorFragment.stickerCounter);
                    stickerDrawable.stickerImage = stickerJson.getStickerImage();
                    stickerDrawable.setOpacity(stickerJson.getOpacity());
                    // A non-empty colour string marks the sticker as colour-changeable, on both
                    // the JSON and the drawable; null or empty turns the flag off.
                    boolean colorAvail = stickerJson.getColor() != null && !stickerJson.getColor().isEmpty();
                    stickerJson.setStickerColorChange(colorAvail);
                    colorAvail = stickerJson.getColor() != null && !stickerJson.getColor().isEmpty();
                    stickerDrawable.colorChange = colorAvail;
                    stickerDrawable.visible = stickerJson.getStickerVisible();
                    stickerDrawable.flipped = stickerJson.getStickerFlip();
                    if (stickerJson.getColor() != null && !stickerJson.getColor().isEmpty()) {
                        stickerJson.getColor();
                        // The colour string is passed through ShareUtils.withHashPrefix before
                        // parsing, and a value parseColor cannot read makes it throw, which the
                        // catch below prints.
                        stickerDrawable.color = Color.parseColor(ShareUtils.withHashPrefix(stickerJson.getColor()));
                    }
                    // In mode 1, empty matrix values mean addNewSticker and stored values mean
                    // addSticker. In any other mode, stored values also mean addSticker, while
                    // empty values use addSticker only for re-edited stickers and addNewSticker
                    // otherwise. Example: mode 0, empty values and reEdited false give
                    // addNewSticker.
                    if (PremiumManager.getInstance().getMode() == 1) {
                        if (EditorFragment.isEmptyMatrix(stickerJson.getValues())) {
                            editorFragment.stickerView.addNewSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        } else {
                            editorFragment.stickerView.addSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        }
                    } else if (EditorFragment.isEmptyMatrix(stickerJson.getValues())) {
                        if (stickerJson.getReEdited()) {
                            editorFragment.stickerView.addSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        } else {
                            editorFragment.stickerView.addNewSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        }
                    } else {
                        editorFragment.stickerView.addSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                    }
                } catch (Throwable ex) {
                    // Any Throwable, errors included, is printed and dropped, so a failed sticker
                    // is simply missing from the canvas.
                    ex.printStackTrace();
                }
                break;
            }
            // Same steps as case 0.
            default : {
                EditorFragment editorFragment = this.editor;
                StickerJson stickerJson = this.sticker;
                try {
                    StickerDrawable stickerDrawable = new StickerDrawable((Drawable)drawable, x, y);
                    editorFragment.stickerCounter++;
                    StickerJson listedSticker = (StickerJson) editorFragment.template.getStickerJson().get(this.stickers.indexOf(stickerJson));
                    listedSticker.setId(editorFragment.stickerCounter);
                    stickerDrawable.stickerImage = stickerJson.getStickerImage();
                    stickerDrawable.setOpacity(stickerJson.getOpacity());
                    boolean colorAvail = stickerJson.getColor() != null && !stickerJson.getColor().isEmpty();
                    stickerJson.setStickerColorChange(colorAvail);
                    colorAvail = stickerJson.getColor() != null && !stickerJson.getColor().isEmpty();
                    stickerDrawable.colorChange = colorAvail;
                    stickerDrawable.visible = stickerJson.getStickerVisible();
                    stickerDrawable.flipped = stickerJson.getStickerFlip();
                    if (stickerJson.getColor() != null && !stickerJson.getColor().isEmpty()) {
                        stickerJson.getColor();
                        stickerDrawable.color = Color.parseColor(ShareUtils.withHashPrefix(stickerJson.getColor()));
                    }
                    if (PremiumManager.getInstance().getMode() == 1) {
                        if (EditorFragment.isEmptyMatrix(stickerJson.getValues())) {
                            editorFragment.stickerView.addNewSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        } else {
                            editorFragment.stickerView.addSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        }
                    } else if (EditorFragment.isEmptyMatrix(stickerJson.getValues())) {
                        if (stickerJson.getReEdited()) {
                            editorFragment.stickerView.addSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        } else {
                            editorFragment.stickerView.addNewSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                        }
                    } else {
                        editorFragment.stickerView.addSticker(stickerDrawable, editorFragment.stickerCounter, posX, posY, width, height, EditorFragment.canvasScale, ratio, false);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Nothing runs when loading finishes, whatever the type.
     */
    @Override
    public final void onFinished() {
        switch(type) {
            case 0 :
            default :
        }
    }
}
