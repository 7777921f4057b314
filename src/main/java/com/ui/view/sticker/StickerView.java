/*
 * Holds one layer of stickers whose matrices are in design units, draws them scaled by view width
 * over design width, and maps touches back to design units before hit-testing or moving them. A
 * touch-down selects the topmost visible sticker under the finger, or a corner icon of the
 * selected one; moves then drag, pinch-zoom and rotate, or go to the icon's action, each rebuilt
 * from the matrix saved at the gesture's start. On lift the listener hears a click, a double tap,
 * a finished drag or a finished zoom. The editing methods act on handlingSticker, and the json
 * builders read each sticker's matrix.
 */
package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.ImageStickerJson;
import unnamed.Sticker;
import unnamed.StickerActionListener;
import unnamed.StickerDrawable;
import unnamed.StickerIcon;
import unnamed.StickerJson;

/**
 * One layer of the editor canvas (image stickers, stickers or texts). It holds its stickers in
 * design units of the template (setCanvasSize) and shows them scaled to its own size; the user
 * selects a sticker by touching it, drags it with one finger, scales and rotates it with two
 * fingers or with its corner icons, and the listener hears about each of these.
 */
public class StickerView extends FrameLayout {
    /**
     * Gesture modes: nothing, one-finger move, two-finger zoom and rotate, or an icon's action
     * receiving the moves.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_ICON = 3;

    /** The stickers in drawing order: the last one is on top. */
    public final List<Sticker> stickerList = new ArrayList<>();
    /** The selected sticker, the one touches and the icons act on. */
    public Sticker handlingSticker;
    public StickerActionListener stickerOperationListener;
    /** Layer type given to the stickers added here: 1 text, 2 image, 3 sticker. */
    public int layerType;
    public boolean mIsShowBorder = true;
    public boolean mIsShowCtlBtn = true;
    // Gesture state in design units; the icon actions read and change it.
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    /**
     * The sticker centre for one-finger gestures and the point between the fingers for a pinch;
     * scaling and rotation happen about it.
     */
    public final PointF midPoint = new PointF();
    /**
     * Distance and angle from midPoint to the touch at the start, against which later moves are
     * measured.
     */
    public float oldDistance;
    public float oldRotation;
    /**
     * True from touch-down until the finger moves past the touch slop or a second finger lands;
     * while it is true a drag does not move the sticker, and lifting counts as a click.
     */
    public boolean pendingClick;
    public boolean isTouching;

    private final List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Icon radius and border width are in screen pixels, since they are drawn after the design
     * scaling is undone.
     */
    private final float iconRadius;
    /**
     * Scaled touch slop in screen pixels, compared against screen-pixel movement.
     */
    private final int touchSlop;
    private StickerIcon currentIcon;
    private boolean locked;
    private boolean selectable = true;
    /**
     * 0 until setCanvasSize or a positioned add sets them; until then designScale falls back to 1.
     */
    private float canvasWidth;
    private float canvasHeight;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    /**
     * Last clicked sticker and its event time, used to tell a double tap from two clicks.
     */
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 14 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setShadowLayer(density, 0, 0, Color.GRAY);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clears the no-draw flag a FrameLayout starts with.
        setWillNotDraw(false);
    }

    public static float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** Angle in degrees of the line from the first point to the second. */
    public static float calculateRotation(float x1, float y1, float x2, float y2) {
        // atan2 in y-down screen space, so angles grow clockwise; the pinch uses the difference of
        // two such angles.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** The design (template) size the stickers' positions refer to. */
    public void setCanvasSize(float width, float height) {
        this.canvasWidth = width;
        this.canvasHeight = height;
        invalidate();
    }

    /** Screen pixels per design unit. */
    private float designScale() {
        // View pixels per design unit, from widths only, e.g. a 540 px view over a 1080-unit
        // design gives 0.5; without a design width or a laid-out view it is 1.
        return canvasWidth > 0 && getWidth() > 0 ? getWidth() / canvasWidth : 1.0f;
    }

    public void setStickerType(int type) {
        this.layerType = type;
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        // Copied into the view's own list, so later changes to the caller's list do not show here.
        this.icons.addAll(icons);
        invalidate();
    }

    /** A locked layer ignores touches, which then reach the layers below it. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setControlsVisible(boolean locked) {
        setLocked(locked);
    }

    /** Whether stickers placed on the layer become the selected one. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** Shows or hides the border and icons of the selected sticker. */
    public void setInteractive(boolean interactive) {
        mIsShowBorder = interactive;
        mIsShowCtlBtn = interactive;
        invalidate();
    }

    public StickerActionListener getOnStickerOperationListener() {
        return stickerOperationListener;
    }

    // Adding

    private void add(Sticker sticker, int id, boolean select) {
        sticker.id = id;
        // Each sticker takes this layer's type and the id the caller passes; ids are not checked
        // for duplicates here.
        sticker.layerType = layerType;
        // Stickers of the sticker layer are the logos whose settings panel the editor opens on a tap.
        sticker.isLogo = layerType == 3;
        stickerList.add(sticker);
        if (select) {
            handlingSticker = sticker;
        }
        invalidate();
    }

    /** Adds the sticker centred on the canvas (scaled down to half of it if bigger), selected. */
    public void addSticker(Sticker sticker, int id) {
        // Falls back to the view size before a design size is set.
        float width = canvasWidth > 0 ? canvasWidth : getWidth();
        float height = canvasHeight > 0 ? canvasHeight : getHeight();
        sticker.matrix.reset();
        float scale = 1.0f;
        if (sticker.getWidth() > 0 && sticker.getHeight() > 0 && width > 0 && height > 0) {
            // On a 1080 by 1920 design an 800 by 400 sticker gets min(1, 540/800, 960/400) =
            // 0.675, so it shows as 540 by 270 with its top-left at 270, 825; smaller stickers
            // keep scale 1.
            scale = Math.min(1.0f, Math.min(width / 2 / sticker.getWidth(), height / 2 / sticker.getHeight()));
        }
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((width - sticker.getWidth() * scale) / 2, (height - sticker.getHeight() * scale) / 2);
        add(sticker, id, true);
        if (stickerOperationListener != null) {
            stickerOperationListener.onStickerAdded(sticker);
        }
    }

    /**
     * Places the sticker with its top-left at x, y and rotated by angle degrees about its centre,
     * on a canvas of canvasWidth by canvasHeight design units.
     */
    public void positionSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, double angle) {
        // A zero or negative size leaves the current design size in place.
        if (canvasWidth > 0 && canvasHeight > 0) {
            this.canvasWidth = canvasWidth;
            this.canvasHeight = canvasHeight;
        }
        sticker.matrix.reset();
        sticker.matrix.postTranslate(x, y);
        // Turns about the unscaled box centre: at x 100, y 50 a 200 by 100 sticker turns about
        // 200, 100.
        sticker.matrix.postRotate((float) angle, x + sticker.getWidth() / 2.0f, y + sticker.getHeight() / 2.0f);
        // Selected only when the layer is selectable; the listener is not told here.
        add(sticker, id, selectable);
    }

    /**
     * As positionSticker (scale and fromAssets do not change the placement); the listener hears of
     * the new sticker, as with the other add.
     */
    public void addSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, float scale, double angle, boolean fromAssets) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
        if (stickerOperationListener != null) {
            stickerOperationListener.onStickerAdded(sticker);
        }
    }

    public void addStickerDefault(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, float scale, double angle, boolean fromAssets) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void addNewSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, float scale, double angle, boolean fromAssets) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void insertSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, float scale, double angle, boolean fromAssets) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void addStickerAt(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, float scale, double angle, boolean fromAssets) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void placeSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, float scale, double angle, boolean fromAssets) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void placeSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, double angle) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void transformSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, double angle) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void addText(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, double angle) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    public void addTextSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, double angle) {
        positionSticker(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }

    /** Adds the sticker where its own matrix puts it. */
    public void addStickerWithMatrix(Sticker sticker, int id) {
        add(sticker, id, selectable);
    }

    public void addTextSticker(Sticker sticker, int id) {
        addStickerWithMatrix(sticker, id);
    }

    public void addTextStickerPlain(Sticker sticker, int id) {
        addStickerWithMatrix(sticker, id);
    }

    /** A copy of the selected sticker, ten design units lower right, becomes the selected one. */
    public void duplicate() {
        if (handlingSticker == null) {
            return;
        }
        Sticker copy = handlingSticker.copy();
        // Offset in design units before the copy joins the list.
        copy.matrix.postTranslate(10, 10);
        // The next id is one above the largest in the layer, e.g. ids 3 and 7 give 8.
        int id = 0;
        for (Sticker sticker : stickerList) {
            id = Math.max(id, sticker.id);
        }
        add(copy, id + 1, true);
        if (stickerOperationListener != null) {
            stickerOperationListener.onStickerAdded(copy);
        }
    }

    // Finding, selecting, replacing and removing

    public Sticker findSticker(int id) {
        // The first match wins, so with duplicate ids the one lower in drawing order is found.
        for (Sticker sticker : stickerList) {
            if (sticker.id == id) {
                return sticker;
            }
        }
        return null;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setCurrentSticker(int id) {
        // An unknown id clears the selection.
        handlingSticker = findSticker(id);
        invalidate();
    }

    public List<Sticker> getAllSticker() {
        return stickerList;
    }

    public int getStickerCount() {
        return stickerList.size();
    }

    public void clearSelection() {
        handlingSticker = null;
        invalidate();
    }

    public void deselectAll(boolean redraw) {
        handlingSticker = null;
        if (redraw) {
            invalidate();
        }
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Puts the new sticker in place of the selected one: same id, layer state, scale, rotation and
     * centre. A new image of another size is stretched to the old box, or fitted into it when the
     * new sticker has preserveRatio.
     */
    public void replace(Sticker sticker) {
        Sticker old = handlingSticker;
        if (old == null) {
            return;
        }
        // Starts from the old matrix, so the new sticker takes the old scale, rotation and place.
        sticker.matrix.set(old.matrix);
        if (sticker instanceof StickerDrawable && sticker.getWidth() > 0 && sticker.getHeight() > 0
                && (sticker.getWidth() != old.getWidth() || sticker.getHeight() != old.getHeight())) {
            // preScale works in the sticker's own units before the old transform: a 400 by 400
            // image replacing a 200 by 100 one gets 0.5 by 0.25, or 0.25 both ways with
            // preserveRatio, fitting 100 by 100 inside the old box.
            float scaleX = (float) old.getWidth() / sticker.getWidth();
            float scaleY = (float) old.getHeight() / sticker.getHeight();
            if (((StickerDrawable) sticker).preserveRatio) {
                scaleX = scaleY = Math.min(scaleX, scaleY);
            }
            sticker.matrix.preScale(scaleX, scaleY);
        }
        // The centres can differ after the rescale, so the new sticker is shifted until its centre
        // sits on the old one.
        float[] oldCenter = old.getMappedCenter();
        float[] newCenter = sticker.getMappedCenter();
        sticker.matrix.postTranslate(oldCenter[0] - newCenter[0], oldCenter[1] - newCenter[1]);
        sticker.id = old.id;
        sticker.layerType = old.layerType;
        sticker.locked = old.locked;
        sticker.visible = old.visible;
        sticker.isLogo = old.isLogo;
        sticker.flipped = old.flipped;
        // Keeps the old sticker's place in the drawing order.
        stickerList.set(stickerList.indexOf(old), sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public void replaceSticker(Sticker sticker) {
        replace(sticker);
    }

    public void removeSticker(int id) {
        Sticker sticker = findSticker(id);
        if (sticker != null) {
            // Unlike remove, this does not tell the listener.
            stickerList.remove(sticker);
            if (handlingSticker == sticker) {
                handlingSticker = null;
            }
            invalidate();
        }
    }

    /** Removes the selected sticker and tells the listener. */
    public void remove() {
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        stickerList.remove(sticker);
        handlingSticker = null;
        if (stickerOperationListener != null) {
            stickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    /** Drops every sticker, the selection and the listener. */
    public void release() {
        // With the listener cleared, later additions and removals notify nobody until a new
        // listener is set.
        stickerList.clear();
        handlingSticker = null;
        currentIcon = null;
        stickerOperationListener = null;
        invalidate();
    }

    // Layer order

    public void moveLayer(int from, int to) {
        if (from >= 0 && to >= 0 && from < stickerList.size() && to < stickerList.size()) {
            // Swaps rather than shifts: moving 1 to 3 in a, b, c, d gives a, d, c, b; out-of-range
            // indices do nothing, so moving the top sticker up is ignored.
            Collections.swap(stickerList, from, to);
            invalidate();
        }
    }

    public void swapLayers(int from, int to) {
        moveLayer(from, to);
    }

    public void moveUp() {
        int index = stickerList.indexOf(handlingSticker);
        if (index >= 0) {
            // One step toward the top, since the last sticker in the list is drawn last.
            moveLayer(index, index + 1);
        }
    }

    public void moveDown() {
        int index = stickerList.indexOf(handlingSticker);
        if (index >= 0) {
            moveLayer(index, index - 1);
        }
    }

    public void bringStickerToTop() {
        // remove returns false when the sticker is not in the list, and then nothing is added.
        if (handlingSticker != null && stickerList.remove(handlingSticker)) {
            stickerList.add(handlingSticker);
            invalidate();
        }
    }

    // Changes of the selected sticker

    public void flip() {
        if (handlingSticker != null) {
            // Only the flag changes here; the listener is told and the layer redrawn.
            handlingSticker.flipped = !handlingSticker.flipped;
            if (stickerOperationListener != null) {
                stickerOperationListener.onStickerFlipped(handlingSticker);
            }
            invalidate();
        }
    }

    /** Turns the selected sticker a quarter turn clockwise about its centre. */
    public void rotate() {
        if (handlingSticker != null) {
            float[] center = handlingSticker.getMappedCenter();
            handlingSticker.matrix.postRotate(90, center[0], center[1]);
            transformFinished();
        }
    }

    /** Turns the sticker about its centre so that its angle becomes degrees. */
    public void setStickerAngle(Sticker sticker, float degrees) {
        if (sticker != null) {
            float[] center = sticker.getMappedCenter();
            // Turns by the difference from the current angle: going from 30 to 90 degrees rotates
            // by 60.
            sticker.matrix.postRotate(degrees - (float) sticker.getMatrixAngle(sticker.matrix), center[0], center[1]);
            invalidate();
        }
    }

    /** Sets the selected sticker's scale to ratio (1 is its own size), about its centre. */
    public void scale(float ratio) {
        if (handlingSticker != null && ratio > 0) {
            float current = handlingSticker.getMatrixScale(handlingSticker.matrix);
            float[] center = handlingSticker.getMappedCenter();
            // Divides out the current scale: at 2, a ratio of 1 posts 0.5; non-positive ratios are
            // ignored.
            handlingSticker.matrix.postScale(ratio / current, ratio / current, center[0], center[1]);
            transformFinished();
        }
    }

    private void transformFinished() {
        if (stickerOperationListener != null) {
            stickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
        invalidate();
    }

    /** Redraws after the selected sticker's scale changed. */
    public void updateScale(float scaleX, float scaleY) {
        invalidate();
    }

    /** Locks the selected sticker in place, or frees it again. */
    public void updateCurrentSticker() {
        if (handlingSticker != null) {
            // Toggles the lock; a locked sticker shows no icons and is not moved by drags or
            // pinches.
            handlingSticker.locked = !handlingSticker.locked;
            invalidate();
        }
    }

    public void setStickerColor(int color, Sticker sticker) {
        if (sticker == null) {
            return;
        }
        sticker.color = color;
        if (sticker instanceof StickerDrawable) {
            // Only drawable stickers are marked as recoloured.
            sticker.colorChange = true;
        }
        invalidate();
    }

    public void setStickerTint(int color, Sticker sticker) {
        setStickerColor(color, sticker);
    }

    // Json of a sticker as saved in the template: position and angle of its box, scaled size

    private float[] box(Sticker sticker) {
        float scale = sticker.getMatrixScale(sticker.matrix);
        float[] position = sticker.getPosition();
        double angle = sticker.getMatrixAngle(sticker.matrix);
        // The box is the position from getPosition, the size scaled by the matrix scale, and the
        // angle, with NaN read as 0.
        return new float[]{position[0], position[1], sticker.getWidth() * scale, sticker.getHeight() * scale,
                Double.isNaN(angle) ? 0.0f : (float) angle};
    }

    public StickerJson toStickerJson(Sticker sticker) {
        float[] box = box(sticker);
        StickerJson json = new StickerJson(sticker.id);
        json.setXPos(box[0]);
        json.setYPos(box[1]);
        json.setWidth(box[2]);
        json.setHeight(box[3]);
        json.setAngle((double) box[4]);
        json.setStickerImage(sticker.stickerImage);
        json.setStickerColorChange(sticker.colorChange);
        if (sticker.color != Sticker.NO_COLOR) {
            // The colour is saved without alpha: 0xFFFF0000 becomes "#FF0000".
            json.setColor(String.format("#%06X", 0xFFFFFF & sticker.color));
        }
        json.setStickerVisible(sticker.visible);
        json.setStickerLock(sticker.locked);
        json.setStickerFlip(sticker.flipped);
        json.setOpacity(sticker.opacity);
        // Every export marks the sticker as re-edited.
        json.setReEdited(true);
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        // The nine raw matrix values are saved beside the box.
        json.setValues(values);
        return json;
    }

    public StickerJson createSticker(Sticker sticker) {
        return toStickerJson(sticker);
    }

    public StickerJson exportSticker(Sticker sticker) {
        return toStickerJson(sticker);
    }

    /** The sticker's json after a change; the layer is redrawn too. */
    public StickerJson updateSticker(Sticker sticker) {
        invalidate();
        return toStickerJson(sticker);
    }

    public ImageStickerJson toImageStickerJson(Sticker sticker) {
        float[] box = box(sticker);
        ImageStickerJson json = new ImageStickerJson(sticker.id);
        json.setXPos(box[0]);
        json.setYPos(box[1]);
        json.setWidth(box[2]);
        json.setHeight(box[3]);
        json.setAngle((double) box[4]);
        json.setImageStickerImage(sticker.stickerImage);
        json.setOpacity(sticker.opacity);
        json.setReEdited(true);
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        json.setValues(values);
        return json;
    }

    public ImageStickerJson createImageSticker(Sticker sticker) {
        return toImageStickerJson(sticker);
    }

    public ImageStickerJson updateImageSticker(Sticker sticker) {
        invalidate();
        return toImageStickerJson(sticker);
    }

    // Drawing

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float scale = designScale();
        canvas.save();
        // Stickers draw in design units, and this scale maps them to view pixels.
        canvas.scale(scale, scale);
        for (Sticker sticker : stickerList) {
            if (sticker.visible) {
                sticker.draw(canvas);
            }
        }
        // Restored before the border and icons, so their sizes stay in screen pixels whatever the
        // design scale.
        canvas.restore();
        Sticker sticker = handlingSticker;
        // No outline when the layer is locked or the selected sticker is no longer in the list.
        if (sticker == null || !sticker.visible || locked || !stickerList.contains(sticker)) {
            return;
        }
        float[] corners = sticker.getMappedCorners();
        for (int i = 0; i < corners.length; i++) {
            // Design corners to screen pixels, matching the unscaled canvas.
            corners[i] *= scale;
        }
        if (mIsShowBorder) {
            // Corners 0 and 3 lie opposite each other, so the outline runs 0, 1, 3, 2 and back to
            // 0.
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        }
        if (mIsShowCtlBtn && !sticker.locked) {
            for (StickerIcon icon : icons) {
                // An icon's position picks a corner, clamped to 0 through 3.
                int corner = Math.max(0, Math.min(3, icon.position));
                icon.draw(canvas, corners[corner * 2], corners[corner * 2 + 1], iconRadius);
            }
        }
    }

    // Touch

    private StickerIcon findIcon(float x, float y) {
        // No icons for a locked or missing selection or when controls are hidden, so touches there
        // fall through to the stickers.
        if (handlingSticker == null || handlingSticker.locked || !mIsShowCtlBtn) {
            return null;
        }
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findStickerAt(float x, float y) {
        // Searched from the end of the list, so the topmost sticker under the finger wins; hidden
        // stickers are skipped.
        for (int i = stickerList.size() - 1; i >= 0; i--) {
            Sticker sticker = stickerList.get(i);
            if (sticker.visible && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float scale = designScale();
        Matrix toDesign = new Matrix();
        toDesign.setScale(1 / scale, 1 / scale);
        // A copy scaled by 1/scale, e.g. by 2 when the view is half the design width; the original
        // event stays in screen pixels.
        MotionEvent designEvent = MotionEvent.obtain(event);
        designEvent.transform(toDesign);
        try {
            return handleTouch(event, designEvent);
        } finally {
            // Recycled as soon as handling returns, so icon actions must not keep the event they
            // are given.
            designEvent.recycle();
        }
    }

    /** event is in screen pixels, designEvent the same event in design units. */
    private boolean handleTouch(MotionEvent event, MotionEvent designEvent) {
        float x = designEvent.getX();
        float y = designEvent.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // Icons are drawn at screen-pixel corners, so they are hit-tested with the raw
                // coordinates, while stickers are tested with the design ones.
                currentIcon = findIcon(event.getX(), event.getY());
                Sticker touched = currentIcon != null ? handlingSticker : findStickerAt(x, y);
                if (touched == null) {
                    if (handlingSticker != null) {
                        handlingSticker = null;
                        invalidate();
                    }
                    // Returning false on an empty spot drops the selection and means this view
                    // gets no more events of the gesture.
                    return false;
                }
                handlingSticker = touched;
                isTouching = true;
                pendingClick = true;
                float[] center = touched.getMappedCenter();
                midPoint.set(center[0], center[1]);
                // Measured from the sticker centre to the finger, the starting values the icon
                // actions can read.
                oldDistance = calculateDistance(midPoint.x, midPoint.y, x, y);
                oldRotation = calculateRotation(midPoint.x, midPoint.y, x, y);
                downMatrix.set(touched.matrix);
                if (currentIcon != null) {
                    mode = MODE_ICON;
                    if (currentIcon.action != null) {
                        currentIcon.action.onStickerDown(this, designEvent);
                    }
                } else {
                    mode = MODE_DRAG;
                    if (stickerOperationListener != null) {
                        stickerOperationListener.onStickerTouchedDown(touched);
                    }
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A pinch needs an unlocked selection, and it cancels the pending click.
                if (handlingSticker != null && !handlingSticker.locked && designEvent.getPointerCount() >= 2) {
                    float x1 = designEvent.getX(0);
                    float y1 = designEvent.getY(0);
                    float x2 = designEvent.getX(1);
                    float y2 = designEvent.getY(1);
                    // The pinch scales and turns about the point between the first two fingers,
                    // not the sticker centre.
                    midPoint.set((x1 + x2) / 2, (y1 + y2) / 2);
                    oldDistance = calculateDistance(x1, y1, x2, y2);
                    oldRotation = calculateRotation(x1, y1, x2, y2);
                    downMatrix.set(handlingSticker.matrix);
                    pendingClick = false;
                    mode = MODE_ZOOM;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Slop is compared in screen pixels.
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    pendingClick = false;
                }
                Sticker sticker = handlingSticker;
                if (sticker == null) {
                    return true;
                }
                if (mode == MODE_ICON) {
                    if (currentIcon != null && currentIcon.action != null) {
                        currentIcon.action.onStickerScale(this, designEvent);
                    }
                } else if (sticker.locked) {
                    return true;
                } else if (mode == MODE_DRAG && !pendingClick) {
                    float scale = designScale();
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate((event.getX() - downX) / scale, (event.getY() - downY) / scale);
                    sticker.setMatrix(moveMatrix);
                } else if (mode == MODE_ZOOM && designEvent.getPointerCount() >= 2 && oldDistance > 0) {
                    float x1 = designEvent.getX(0);
                    float y1 = designEvent.getY(0);
                    float x2 = designEvent.getX(1);
                    float y2 = designEvent.getY(1);
                    // Ratio of finger distances: fingers 150 apart after starting 100 apart scale
                    // by 1.5; the change in angle is added as rotation.
                    float zoom = calculateDistance(x1, y1, x2, y2) / oldDistance;
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(zoom, zoom, midPoint.x, midPoint.y);
                    moveMatrix.postRotate(calculateRotation(x1, y1, x2, y2) - oldRotation, midPoint.x, midPoint.y);
                    sticker.setMatrix(moveMatrix);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                if (mode == MODE_ZOOM && handlingSticker != null && stickerOperationListener != null) {
                    stickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                // Lifting either finger ends the pinch and leaves the mode at none, so the
                // remaining finger does not drag until a new touch starts.
                mode = MODE_NONE;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                Sticker sticker = handlingSticker;
                if (mode == MODE_ICON) {
                    if (currentIcon != null && currentIcon.action != null) {
                        currentIcon.action.onStickerUp(this, designEvent);
                    }
                } else if (sticker != null && stickerOperationListener != null) {
                    if (pendingClick) {
                        long now = event.getEventTime();
                        // A second click on the same sticker within the double-tap timeout is a
                        // double tap; lastClicked is cleared, so a third tap starts over as a
                        // click.
                        if (sticker == lastClicked && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            stickerOperationListener.onStickerDoubleTapped(sticker);
                            lastClicked = null;
                        } else {
                            stickerOperationListener.onStickerClicked(sticker);
                            lastClicked = sticker;
                            lastClickTime = now;
                        }
                    } else if (mode == MODE_DRAG && !sticker.locked) {
                        stickerOperationListener.onStickerDragFinished(sticker);
                    }
                }
                mode = MODE_NONE;
                currentIcon = null;
                isTouching = false;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancel resets the gesture without telling the listener.
                mode = MODE_NONE;
                currentIcon = null;
                isTouching = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
