/*
 * Lottie-style repeater: it draws the content that precedes it several times, each copy moved by
 * the transform evaluated at its index plus the offset and faded between the start and end
 * opacity. absorbContent must run before draw, getPath, getBounds or setContents, because it
 * creates contentGroup from the preceding list entries. Changes to copies and offset are driven by
 * the layer and reported back through onValueChanged, which invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements DrawingContent, PathProvider, ContentNode, KeyPathElement, KeyPathElementContent {
    /**
     * Null until absorbContent runs, and every drawing and path method dereferences it.
     */
    public ContentGroup contentGroup;
    public final PathDrawer drawable;
    public final boolean hidden;
    public final AnimatableFloatValue copies;
    public final AnimatableFloatValue offset;
    public final TransformKeyframeAnimation transform;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final String name;
    public final ShapeCallback layer;

    public RepeaterContent(PathDrawer drawable, ShapeCallback layer, RepeaterSpec repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = (String) repeater.name;
        this.hidden = repeater.hidden;
        // Each animation is registered with the layer, which drives its progress, and with this
        // object, so any value change triggers a redraw.
        final KeyframeAnimation copiesAnimation = repeater.copies.createAnimation();
        this.copies = (AnimatableFloatValue) copiesAnimation;
        layer.addAnimation(copiesAnimation);
        copiesAnimation.addUpdateListener(this);
        final KeyframeAnimation offsetAnimation = ((TransitionSpec) repeater.offset).createAnimation();
        this.offset = (AnimatableFloatValue) offsetAnimation;
        layer.addAnimation(offsetAnimation);
        offsetAnimation.addUpdateListener(this);
        final TransformKeyframeAnimation transformKeyframeAnimation = new TransformKeyframeAnimation(((PlaybackConfig) repeater.transform));
        (this.transform = transformKeyframeAnimation).addAnimationListener(layer);
        transformKeyframeAnimation.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        this.contentGroup.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public final void addValueCallback(PropertyValueCallback callback, Object property) {
        // The transform gets the first chance to claim the property. Otherwise the property is
        // matched by identity against the copies and offset constants, and anything else is
        // ignored.
        if (this.transform.addValueCallback(callback, property)) {
            return;
        }
        if (property == StickerConstants.fourFloat) {
            this.copies.setValueCallback(callback);
        } else if (property == StickerConstants.fiveFloat) {
            this.offset.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
        for (int i = 0; i < this.contentGroup.contents.size(); i++) {
            Content content = (Content) this.contentGroup.contents.get(i);
            if (content instanceof KeyPathElementContent) {
                MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, (KeyPathElementContent) content);
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        this.contentGroup.getBounds(rectF, matrix, applyParents);
    }

    @Override
    public final void absorbContent(ListIterator listIterator) {
        // Runs at most once; later calls keep the first group.
        if (this.contentGroup != null) {
            return;
        }
        // Walks back to this element, then moves every earlier element out of the list into the
        // group. The reverse restores their order. Example: iterating back from the end of [A, B,
        // R, C] stops at R, collects B then A, and leaves [R, C] with a group of [A, B].
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add((Content) listIterator.previous());
            listIterator.remove();
        }
        Collections.reverse(arrayList);
        this.contentGroup = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha) {
        float alphaValue = (float) alpha;
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        TransformKeyframeAnimation transformKeyframe = this.transform;
        // Opacities are stored as percentages, so 100 becomes 1.0.
        float floatValue3 = ((Float) transformKeyframe.startOpacity.getValue()).floatValue() / 100.0f;
        float floatValue4 = ((Float) transformKeyframe.endOpacity.getValue()).floatValue() / 100.0f;
        // The copy count is truncated to an int, and zero or fewer copies draws nothing. Example:
        // copies 3 and offset 0.5 draw i = 2, 1, 0 with transforms at 2.5, 1.5 and 0.5. Their
        // opacity fractions are 2/3, 1/3 and 0 of the way from start to end opacity, so copy 0
        // gets the full start opacity.
        for (int i = ((int) floatValue) - 1; i >= 0; i--) {
            Matrix matrix2 = this.matrix;
            // The shared matrix is reset to the parent matrix on every pass, so one copy's
            // transform never stacks onto the next.
            matrix2.set(matrix);
            float index = (float) i;
            matrix2.preConcat(transformKeyframe.getMatrixForRepeater(index + floatValue2));
            this.contentGroup.draw(canvas, matrix2, (int) (MathUtils.lerp(floatValue3, floatValue4, index / floatValue) * alphaValue));
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // The result ignores opacity and any parent matrix. It reuses the single path field, so
        // each call overwrites the path returned by the previous call.
        Path path2 = this.contentGroup.getPath();
        Path path3 = this.path;
        path3.reset();
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        for (int i = ((int) floatValue) - 1; i >= 0; i--) {
            Matrix matrix = this.matrix;
            matrix.set(this.transform.getMatrixForRepeater(((float) i) + floatValue2));
            path3.addPath(path2, matrix);
        }
        return path3;
    }
}
