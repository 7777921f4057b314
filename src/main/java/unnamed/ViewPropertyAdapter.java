/*
 * Adapts one Property class to several animatable targets, with type choosing which value is read
 * or written. Type 0 drives a ThumbSlider's thumb position, and types 1 and 2 feed the start and
 * end corners of a PointAnimState. Types 3 to 5 move a View's corners or position, type 6 is
 * alpha, and any other type is the clip bounds. Setters round PointF coordinates to whole pixels
 * with Math.round.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewPropertyAdapter extends Property {

    /**
     * Fixed at construction; callers must pass targets and values of the matching classes, or the
     * casts fail.
     */
    public final int type;

    public ViewPropertyAdapter(String propertyName, int type, Class clazz) {
        super(clazz, propertyName);
        this.type = type;
    }

    @Override
    public final Object get(Object object) {
        switch (type) {
            case 0: {
                return ((ThumbSlider) object).mThumbPosition;
            }
            case 1: {
                PointAnimState pointAnimState = (PointAnimState) object;
                return null;
            }
            case 2: {
                PointAnimState pointAnimState2 = (PointAnimState) object;
                return null;
            }
            case 3: {
                View view = (View) object;
                return null;
            }
            case 4: {
                View view = (View) object;
                return null;
            }
            case 5: {
                View view = (View) object;
                return null;
            }
            case 6: {
                View view = (View) object;
                // Alpha is read through ViewCompatHelper.impl, the same helper the setter writes
                // through.
                return ViewCompatHelper.impl.getViewAlpha(view);
            }
            default: {
                return ((View) object).getClipBounds();
            }
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        int i = this.type;
        // Type 0 unboxes a Float into the thumb position.
        if (i == 0) {
            ((ThumbSlider) obj).setThumbPosition(((Float) obj2).floatValue());
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            // Any type outside 0 to 6 sets the clip bounds from a Rect, while type
                            // 6 sets alpha from a Float.
                            if (i != 6) {
                                ((View) obj).setClipBounds((Rect) obj2);
                                return;
                            }
                            View view = (View) obj;
                            ViewCompatHelper.impl.setAlphaCompat(view, ((Float) obj2).floatValue());
                            return;
                        }
                        // Type 5 moves the view without resizing it: width 100, height 50 and
                        // point (10.4, 20.6) give bounds 10, 21, 110, 71.
                        View view2 = (View) obj;
                        PointF pointF = (PointF) obj2;
                        int round = Math.round(pointF.x);
                        int round2 = Math.round(pointF.y);
                        ViewCompatHelper.setLeftTopRightBottom(view2, round, round2, view2.getWidth() + round, view2.getHeight() + round2);
                        return;
                    }
                    // Type 4 sets left and top and keeps the current right and bottom.
                    View view3 = (View) obj;
                    PointF pointF2 = (PointF) obj2;
                    ViewCompatHelper.setLeftTopRightBottom(view3, Math.round(pointF2.x), Math.round(pointF2.y), view3.getRight(), view3.getBottom());
                    return;
                }
                // Type 3 sets right and bottom and keeps the current left and top.
                View view4 = (View) obj;
                PointF pointF3 = (PointF) obj2;
                ViewCompatHelper.setLeftTopRightBottom(view4, view4.getLeft(), view4.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            }
            // Type 2 stores the end corner and counts it. Bounds are applied only when the start
            // and end counts match, so a start and end pair lands as one layout change.
            PointAnimState pointAnimState = (PointAnimState) obj;
            PointF pointF4 = (PointF) obj2;
            pointAnimState.getClass();
            pointAnimState.endX = Math.round(pointF4.x);
            pointAnimState.endY = Math.round(pointF4.y);
            pointAnimState.expectedUpdates++;
            // Starting from 0 and 0, a start update makes pending 1 and expected 0, so nothing is
            // applied. The next end update makes expected 1, so the counts match, the view gets
            // start-to-end bounds, and both counts reset to 0.
            if (pointAnimState.pendingUpdates == pointAnimState.expectedUpdates) {
                ViewCompatHelper.setLeftTopRightBottom(pointAnimState.view, pointAnimState.startX, pointAnimState.startY, pointAnimState.endX, pointAnimState.endY);
                pointAnimState.pendingUpdates = 0;
                pointAnimState.expectedUpdates = 0;
            }
        } else {
            // Type 1 mirrors type 2: it stores the start corner and increments pendingUpdates.
            PointAnimState pointAnimState2 = (PointAnimState) obj;
            PointF pointF5 = (PointF) obj2;
            pointAnimState2.getClass();
            pointAnimState2.startX = Math.round(pointF5.x);
            pointAnimState2.startY = Math.round(pointF5.y);
            pointAnimState2.pendingUpdates++;
            if (pointAnimState2.pendingUpdates == pointAnimState2.expectedUpdates) {
                ViewCompatHelper.setLeftTopRightBottom(pointAnimState2.view, pointAnimState2.startX, pointAnimState2.startY, pointAnimState2.endX, pointAnimState2.endY);
                pointAnimState2.pendingUpdates = 0;
                pointAnimState2.expectedUpdates = 0;
            }
        }
    }
}
