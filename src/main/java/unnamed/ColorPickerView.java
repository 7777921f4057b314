/*
 * Lets the user sample a color from a bitmap. Three child image views move together over the
 * bitmap: a small selector, a round preview and an oval border. pickColor reads the pixel under
 * the selector's center into currentColor and tints the preview with it. On a touch down the
 * gesture's start point is recorded. A move shifts the views by the finger delta, or centers them
 * on the finger when viewTouchMove is false. On touch up an outside tap hides the picker;
 * otherwise the picked color is applied to the ObCShapeMainActivity reached through the color
 * listener. onLayout places the views and records the view size that the offset moves are clamped
 * to.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import com.invitationcardmaker.videomaker.R;

public final class ColorPickerView extends RelativeLayout {
    /**
     * Set by the constructor and cleared by reset; pickColor and onTouchEvent check it with
     * Logger3.isContextAvailable before doing anything.
     */
    public Context context = null;
    public ImageView selectorImage = null;
    public ImageView previewImage = null;

    //It displays a border image of previewImage
    public BorderImageView borderImage = null;


    //Bitmap for pick a color
    public Bitmap bitmap = null;

    /**
     * Copied from getWidth/getHeight after every layout pass. These are the right and bottom
     * limits for relative moves, and both are 0 until the first layout.
     */
    public int viewWidth;
    public int viewHeight;

    //Color pick Listener
    public ColorPickerListener colorPickerListener = null;
    public OutsideTouchListener outsideTouchListener = null;
    /**
     * Full ARGB value of the last sampled pixel; it is what a touch up applies to the activity.
     * reset sets it to -1.
     */
    public int currentColor;
    /**
     * Touch position of the previous event. Each relative move measures its delta from here and
     * then replaces it.
     */
    public int downX;
    public int downY;
    /**
     * Position of the down event, used to drop early move events (see onTouchEvent).
     */
    public int lastX;
    public int lastY;
    public int moveX;
    public int moveY;
    /**
     * Preview diameter in dp: 170 by default, recomputed by updatePreviewSize, and set to 285 by
     * reset.
     */
    public int previewSize = 170;

    //Width and height of bitmap
    public static int bitmapHeight = -1;
    /**
     * These are static, so building a view or calling reset on any instance changes the size seen
     * by all instances. A value of -1 means no bitmap, and then onLayout and the drawable setters
     * skip centering.
     */
    public static int bitmapWidth = -1;

    //for detect ACTION_UP event if touch is pass to outside view
    public float boundBottom;
    /**
     * Right and bottom edges of borderImage, captured on each down event; a quick tap beyond them
     * counts as outside.
     */
    public float boundRight;

    /**
     * A point onLayout moves the views to. onLayout uses it only when pendingX >= 0 and pendingY >
     * 0, so a y of 0 falls back to the bitmap center.
     */
    public int pendingX = -1;

    //set coordinates of selectors when views are initialised
    public int pendingY = -1;

    /**
     * Selector size in dp, turned into pixels by applyPreviewSize.
     */
    public final int selectorSize = 5;
    public final int borderColor;

    //Border boxes properties
    public final int borderStrokeWidth;
    /**
     * Oval background of borderImage; setCanvasCurrentZoomScale rebuilds its stroke width.
     */
    public GradientDrawable borderDrawable;
    
    /**
     * When true, moves shift the views by the finger's delta; when false, they center on the touch
     * point.
     */
    public boolean viewTouchMove = true;
    //when true, every short tap is handled as an outside touch
    public boolean outsideBlocked = false;
    public float canvasZoom = 1.0f;
    /**
     * Armed on each down event. The first move event more than 100 ms after the down reapplies the
     * activity's stored fill once, then clears this flag.
     */
    public boolean longPressed = false;

    /**
     * Only a bitmap that is non-null and not recycled is kept, and only then is the static bitmap
     * size updated from it.
     */
    public ColorPickerView(ObCShapeMainActivity context, Bitmap bitmap) {
        super(context, null, -1);

        borderStrokeWidth = 5;
        borderColor = Color.parseColor("#FFFFFF");

        if (bitmap != null && !bitmap.isRecycled()) {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap = bitmap;
            } else {
                this.bitmap = bitmap;
            }
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                bitmapWidth = this.bitmap.getWidth();
                bitmapHeight = this.bitmap.getHeight();
            }
        }
        this.context = context;

        // The three views are built only when the context is available; otherwise they stay null,
        // and moving, touching and sizing do nothing.
        if (Logger3.isContextAvailable(this.context)) {
            // -1, -1 is MATCH_PARENT for both sides, so the picker fills its parent.
            LayoutParams ColorBtnParams = new LayoutParams(-1, -1);
            setLayoutParams(ColorBtnParams);
            previewImage = new ImageView(this.context);
            previewImage.setTag("previewImage");
            previewImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ob_canvas_color_picker_ic_circle));
            previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
            selectorImage = new ImageView(this.context);
            selectorImage.setTag("selectorImage");
            selectorImage.setImageResource(R.drawable.ob_canvas_color_picker_ic_selector);
            selectorImage.setScaleType(ImageView.ScaleType.FIT_XY);
            borderImage = new BorderImageView(this.context, null);
            borderImage.setTag("borderImage");
            borderImage.setScaleType(ImageView.ScaleType.FIT_XY);

            //Set background border drawable on borderImage View
            borderDrawable = new GradientDrawable();
            borderDrawable.setShape(GradientDrawable.OVAL);
            borderDrawable.setStroke(borderStrokeWidth, borderColor);

            borderImage.setBackground(borderDrawable);
            borderImage.setElevation(10f);

            borderImage.setOnListener(new ActionRouter(this, 24));
            
            // Later children draw above earlier ones, so the border sits over the preview, which
            // sits over the selector.
            addView(selectorImage);
            addView(previewImage);
            addView(borderImage);

            // applyPreviewSize writes into getLayoutParams(), which addView fills in, so sizing
            // has to come after the views are added.
            updatePreviewSize();
        }
    }

    /**
     * Called from removeAllViews. Afterwards context, the selector and the preview are null, so
     * picking, moving and touch handling stop. The static bitmap size is cleared for every
     * instance.
     */
    public void reset() {
        if (selectorImage != null) {
            removeView(selectorImage);
        }
        if (previewImage != null) {
            removeView(previewImage);
        }
        if (borderImage != null) {
            removeView(borderImage);
        }
        if (bitmap != null && !bitmap.isRecycled()) bitmap.isRecycled();

        selectorImage = null;
        previewImage = null;
        previewSize = 285;
        currentColor = -1;
        bitmapHeight = -1;
        bitmapWidth = -1;
        pendingX = -1;
        pendingY = -1;

        context = null;
        colorPickerListener = null;
        bitmap = null;
        borderDrawable = null;
    }

    /**
     * Clamps the point into the bitmap and uses it as pixel coordinates without scaling. Example:
     * for a 200x100 bitmap, (250, -3) becomes (199, 0). Nothing happens without a usable context
     * and bitmap.
     */
    public void pickColor(float x, float y) {

        if (Logger3.isContextAvailable(context) && bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            if (x <= 0.0f) {
                x = 0.0f;
            } else if ((int) x >= bitmap.getWidth()) {
                x = bitmap.getWidth() - 1;
            }

            if (y <= 0.0f) {
                y = 0.0f;
            } else if ((int) y >= bitmap.getHeight()) {
                y = bitmap.getHeight() - 1;
            }

            bitmap.getWidth();
            bitmap.getHeight();
            currentColor = bitmap.getPixel((int) x, (int) y);
            // Color.rgb drops alpha, so a pixel of 0x80FF0000 tints the preview with 0xFFFF0000;
            // currentColor keeps the alpha.
            int rgbColor = Color.rgb(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor));
            if (previewImage != null) {
                if (rgbColor != Color.WHITE) {
                    previewImage.setColorFilter(new PorterDuffColorFilter(rgbColor, PorterDuff.Mode.MULTIPLY));
                } else {
                    previewImage.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
                }
            }

            String hexColor = Integer.toHexString(rgbColor);
            if (hexColor == null || hexColor.isEmpty()) {
                hexColor = "#" + "ffffff";
            }
            if (hexColor.startsWith("#")) {
                hexColor = hexColor.substring(1);
            }
            if (hexColor.length() < 6) {
                StringBuilder hexBuilder = new StringBuilder(hexColor);
                for (int count = hexBuilder.length(); count < 6; ++count) {
                    hexBuilder.insert(0, "f");
                }
                hexColor = hexBuilder.toString();
            }
            if (!hexColor.startsWith("#")) {
                hexColor = "#" + hexColor;
            }
        }
    }

    /**
     * Converts the bitmap's shorter side from px to dp (px / (densityDpi / 160)) and caps it at
     * 170. Example: 1080x720 at 480 dpi gives 720 / 3 = 240, capped to 170; 300x200 at 480 dpi
     * gives 66. A bitmap requires a non-null context.
     */
    public void updatePreviewSize() {
        if (bitmap != null) {
            float divide;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                divide = bitmap.getHeight() / (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
            } else {
                divide = bitmap.getWidth() / (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
            }

            if (divide < 170.0f) {
                previewSize = (int) divide;
            } else {
                previewSize = (int) 170.0f;
            }
        } else {
            previewSize = (int) 170.0f;
        }
        applyPreviewSize();
    }

    /**
     * Applies previewSize and selectorSize through Logger3.dpToPx. The border gets previewSize -
     * previewSize*13/285 - 1, so 285 gives 271 and 170 gives about 161.25 before conversion.
     */
    private void applyPreviewSize() {
        if (previewImage != null && selectorImage != null && borderImage != null) {
            previewImage.getLayoutParams().width = (int) Logger3.dpToPx(previewSize);
            previewImage.getLayoutParams().height = (int) Logger3.dpToPx(previewSize);
            selectorImage.getLayoutParams().width = (int) Logger3.dpToPx(selectorSize);
            selectorImage.getLayoutParams().height = (int) Logger3.dpToPx(selectorSize);
            borderImage.getLayoutParams().width = (int) Logger3.dpToPx(previewSize - (((previewSize * 13) / 285f)) - 1);
            borderImage.getLayoutParams().height = (int) Logger3.dpToPx(previewSize - (((previewSize * 13) / 285f)) - 1);

            // The LayoutParams were changed in place, so each view must request a new layout for
            // the sizes to take effect.
            previewImage.requestLayout();
            selectorImage.requestLayout();
            borderImage.requestLayout();
        }
    }

    /**
     * Moves the selector, preview and border views and picks the color below the selector.
     *
     * @param x            the x position, or the x offset when isTouchEvent is true
     * @param y            the y position, or the y offset when isTouchEvent is true
     * @param isTouchEvent whether x and y are offsets from the current position
     */
    public void moveSelectors(float x, float y, boolean isTouchEvent) {
        if (selectorImage != null && borderImage != null && previewImage != null) {
            if (isTouchEvent) { // move by the offset, kept inside the view bounds
                float reviewImageX = selectorImage.getX() + x;
                float reviewImageY = (selectorImage.getY() + y);
                // The left edge is kept between minus half the width and viewWidth minus half the
                // width, so the view's center stays within 0..viewWidth.
                if (reviewImageX < -(selectorImage.getWidth() / 2.0f)) {
                    reviewImageX = -(selectorImage.getWidth() / 2.0f);
                } else {
                    reviewImageX = Math.min(reviewImageX, viewWidth - selectorImage.getWidth() / 2.0f);
                }

                if (selectorImage.getY() < -(selectorImage.getHeight() / 2.0f)) {
                    reviewImageY = -(selectorImage.getHeight() / 2.0f);
                } else {
                    if ((selectorImage.getY() + selectorImage.getHeight() / 2.0f) > viewHeight) {
                        reviewImageY = viewHeight - selectorImage.getHeight() / 2.0f;
                    }
                }
                selectorImage.setX(reviewImageX);
                selectorImage.setY(reviewImageY);
                // The preview and border get the same offset as the selector, each clamped by its
                // own size.
                reviewImageX = previewImage.getX() + x;
                reviewImageY = previewImage.getY() + y;
                if (reviewImageX < -(previewImage.getWidth() / 2.0f)) {
                    reviewImageX = -(previewImage.getWidth() / 2.0f);
                } else {
                    reviewImageX = Math.min(reviewImageX, viewWidth - previewImage.getWidth() / 2.0f);
                }

                if (previewImage.getY() < -(previewImage.getHeight() / 2.0f)) {
                    reviewImageY = -(previewImage.getHeight() / 2.0f);
                } else {
                    if ((previewImage.getY() + previewImage.getHeight() / 2.0f) > viewHeight) {
                        reviewImageY = (viewHeight - previewImage.getHeight() / 2.0f);
                    }
                }

                previewImage.setX(reviewImageX);
                previewImage.setY(reviewImageY);
                reviewImageX = borderImage.getX() + x;
                reviewImageY = borderImage.getY() + y;
                if (reviewImageX < -(borderImage.getWidth() / 2.0f)) {
                    reviewImageX = -(borderImage.getWidth() / 2.0f);
                } else {
                    reviewImageX = Math.min(reviewImageX, viewWidth - borderImage.getWidth() / 2.0f);
                }

                if (borderImage.getY() < -(borderImage.getHeight() / 2.0f)) {
                    reviewImageY = -(borderImage.getHeight() / 2.0f);
                } else {
                    if ((borderImage.getY() + borderImage.getHeight() / 2.0f) > viewHeight) {
                        reviewImageY = viewHeight - borderImage.getHeight() / 2.0f;
                    }
                }
                borderImage.setX(reviewImageX);
                borderImage.setY(reviewImageY);

                // After a relative move, the color is sampled at the selector's center rather than
                // at the raw touch point.
                pickColor(selectorImage.getX() + selectorImage.getWidth() / 2.0f, selectorImage.getY() + selectorImage.getHeight() / 2.0f);
            } else { // center the views on the given position
                // Absolute mode centers all three views on (x, y) without any clamping and samples
                // exactly that point.
                selectorImage.setX(x - selectorImage.getWidth() / 2.0f);
                selectorImage.setY(y - selectorImage.getHeight() / 2.0f);
                previewImage.setX(x - previewImage.getWidth() / 2.0f);
                previewImage.setY(y - previewImage.getHeight() / 2.0f);
                borderImage.setX(x - borderImage.getWidth() / 2.0f);
                borderImage.setY(y - borderImage.getHeight() / 2.0f);
                pickColor(x, y);
            }
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        reset();
    }

    public float getCanvasCurrentZoom() {
        return canvasZoom;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public int getPreviewHeightWidth() {
        return previewSize;
    }

    /**
     * Return  the selector size.
     */
    public int getSelectorSize() {
        return selectorSize;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, so any relayout puts the views back on the pending point or
        // on the bitmap center.
        if (pendingX >= 0 && pendingY > 0) { // use the pending position if set, else the bitmap center
            moveSelectors(this.pendingX, this.pendingY, false);
        } else if (bitmapWidth > 0 && bitmapHeight > 0) {
            this.pendingX = -1;
            this.pendingY = -1;
            moveSelectors(bitmapWidth / 2.0f, bitmapHeight / 2.0f, false);
        }

        viewHeight = getHeight();
        viewWidth = getWidth();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        ImageView selector = borderImage;
        if (Logger3.isContextAvailable(context) && selector != null && previewImage != null && selectorImage != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Milliseconds since this gesture's down event; 100 ms separates taps and drags below.
            long downTime = event.getEventTime() - event.getDownTime();

            // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Any other action, such as
            // cancel, reaches the final return true without changes.
            int action = event.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        // The listener must be an ImageLoader2 whose context is an
                        // ObCShapeMainActivity, or these casts throw. The stored fill is tried in
                        // order: a color in state (unless it is null or 9999), then a gradient in
                        // dataSource, then an image path in listeners, then the default
                        // background.
                        if (colorPickerListener != null && longPressed && downTime > 100) {
                            ImageLoader2 loader = (ImageLoader2) colorPickerListener;
                            ObCShapeMainActivity activity = (ObCShapeMainActivity) loader.context;
                            activity.colorPickerDragged = true;
                            Integer color = (Integer) loader.state;
                            if (color != null && color.intValue() != 9999) {
                                activity.applyColor(null, -11, color);
                            } else {
                                GradientColor gradient = (GradientColor) loader.dataSource;
                                if (gradient != null) {
                                    activity.applyGradient(null, -11, gradient);
                                } else {
                                    String imagePath = (String) loader.listeners;
                                    if (imagePath != null && !imagePath.isEmpty()) {
                                        activity.applyImage(null, -11, imagePath);
                                    } else {
                                        activity.applyDefaultBackground();
                                    }
                                }
                            }
                            longPressed = false;
                        }
                        // Moves that share the down event's x or y are dropped. The first move
                        // that changes both sets lastX/lastY to -1, after which this filter no
                        // longer matches.
                        if (lastX == x || lastY == y) {
                            return true;
                        }

                        lastX = -1;
                        lastY = -1;
                        if (viewTouchMove) {
                            // Example: a down at (100, 50) and a move at (110, 48) shift the views
                            // by (10, -2). downX/downY then advance so the same distance is not
                            // applied twice.
                            moveX = x - downX;
                            moveY = y - downY;
                        } else {
                            moveX = x;
                            moveY = y;
                        }

                        moveSelectors(moveX, moveY, viewTouchMove);
                        downX = x;
                        downY = y;
                        return true;
                    }
                } else {
                    // A tap shorter than 100 ms outside the border's box, or any such tap while
                    // outsideBlocked is set, hides the picker without applying a color. The
                    // outside listener must be a ShapeOutsideTouchListener whose activity is an
                    // ObCShapeMainActivity.
                    if (outsideTouchListener != null && downTime < 100 && (x < selector.getX() || y < selector.getY() || x > boundRight || y > boundBottom || outsideBlocked)) {
                        ((ObCShapeMainActivity) ((ShapeOutsideTouchListener) outsideTouchListener).activity).hideColorPicker();
                    } else {
                        // Otherwise the last delta is applied first, so currentColor is resampled
                        // before it is applied and the shape is refreshed.
                        if (viewTouchMove) {
                            moveX = x - downX;
                            moveY = y - downY;
                        } else {
                            moveX = x;
                            moveY = y;
                        }

                        moveSelectors(moveX, moveY, viewTouchMove);
                        if (colorPickerListener != null) {
                            ObCShapeMainActivity activity = (ObCShapeMainActivity) ((ImageLoader2) colorPickerListener).context;
                            activity.applyColor(null, -11, currentColor);
                            ObCShapeMainActivity.refreshShape(activity);
                        }
                    }
                    // performClick runs on every up that reaches here, so click listeners and
                    // accessibility see the gesture.
                    super.performClick();
                    return true;
                }
            } else {
                // With no outside listener the views also move on down. In relative mode the delta
                // is x - x = 0, so only absolute mode makes them jump to the finger.
                longPressed = true;
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                boundRight = selector.getX() + selector.getWidth();
                boundBottom = selector.getY() + selector.getHeight();
                if (outsideTouchListener == null) {
                    if (viewTouchMove) {
                        moveX = x - downX;
                        moveY = y - downY;
                    } else {
                        moveX = x;
                        moveY = y;
                    }

                    moveSelectors(moveX, moveY, viewTouchMove);
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * -1 is 0xFFFFFFFF (opaque white) and leaves the filter unchanged; other colors are multiplied
     * into the border image.
     */
    public void setBorderDrawableColor(int color) {
        if (color != -1) {
            ImageView imageView = borderImage;
            if (imageView != null) {
                imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
        }
    }

    /**
     * Scales the border stroke and the selector inversely to zoomScale. Example: at zoom 2 the
     * stroke is (int)(5 / 2) = 2 px and the selector scale is 0.5.
     */
    public void setCanvasCurrentZoomScale(float zoomScale) {
        canvasZoom = zoomScale;
        GradientDrawable gradientDrawable = borderDrawable;
        if (gradientDrawable != null && borderImage != null) {
            gradientDrawable.setStroke((int) (borderStrokeWidth / zoomScale), borderColor);
            borderImage.setBackground(borderDrawable);
        }

        if (selectorImage != null) {
            selectorImage.setScaleX(1 / zoomScale);
            selectorImage.setScaleY(1 / zoomScale);
        }
    }

    public void setOnColorPickerListener(ColorPickerListener OnColorPickerListener) {
        this.colorPickerListener = OnColorPickerListener;
    }

    public void setOnOutSideTouchListener(OutsideTouchListener OnOutSideTouchListener) {
        this.outsideTouchListener = OnOutSideTouchListener;
    }

    public void setOnViewTouchMove(boolean viewTouchMove) {
        this.viewTouchMove = viewTouchMove;
    }

    public void setPreviewDrawable(Drawable drawable) {
        if (drawable != null && previewImage != null) {
            previewImage.setImageDrawable(drawable);
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                moveSelectors(bitmapWidth / 2.0f, bitmapHeight / 2.0f, true);
            }
        }
    }

    /**
     * Sets the preview size and updates the sizes of the views.
     *
     * @param previewSize the preview size.
     */
    public void setPreviewSize(int previewSize) {
        // Sizes of zero or less are ignored; unlike updatePreviewSize, this setter has no 170 cap.
        if (previewSize > 0) {
            this.previewSize = previewSize;
            applyPreviewSize();
        }
    }

    /**
     * drawable is a resource id, passed to setImageResource.
     */
    public void setSelectorDrawable(int drawable) {
        if (selectorImage != null) {
            selectorImage.setImageResource(drawable);
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                moveSelectors(bitmapWidth / 2.0f, bitmapHeight / 2.0f, true);
            }
        }
    }

    /**
     * As with the border, -1 leaves the selector's filter unchanged.
     */
    public void setSelectorDrawableColor(int color) {
        if (color != -1) {
            ImageView imageView = selectorImage;
            if (imageView != null) {
                imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
        }
    }

    /**
     * Sets the drawn scale around the view's center, not the 5 dp layout size. A later
     * setCanvasCurrentZoomScale call overwrites this scale.
     */
    public void setSelectorSize(float scale) {
        ImageView imageView = selectorImage;
        if (imageView != null) {
            imageView.setScaleX(scale);
            selectorImage.setScaleY(scale);
        }
    }
}
