/*
 * ConstraintLayout helper that passes its own visibility and elevation on to the views it
 * references. init records whether visibility or elevation was set in the XML attributes. Only
 * those flags switch on the copying, which happens when the helper is attached under a
 * ConstraintLayout parent. Later setVisibility and setElevation calls reapply layout features
 * through the parent. Subclasses supply measureLayout for a virtual layout widget.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class VisibilityElevationHelper extends ConstraintHelper {
    public boolean hasElevation;
    public boolean hasVisibility;

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Attributes come from the ConstraintLayout_Layout styleable. The typed array is
            // recycled after the loop, as TypedArray requires.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.hasVisibility = true;
                } else if (index == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.hasElevation = true;
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent lookup is skipped unless an XML attribute set one of the flags.
        if (this.hasVisibility || this.hasElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mIds holds mCount referenced view ids, and ids with no matching view in the
                // parent are skipped.
                for (int i = 0; i < this.mCount; i++) {
                    View viewById = constraintLayout.getViewById(this.mIds[i]);
                    if (viewById != null) {
                        if (this.hasVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // Elevation is added to each view's existing translationZ instead of
                        // replacing it, so elevation 4 on a view at 2 gives 6. Zero or negative
                        // elevation is not applied.
                        if (this.hasElevation && elevation > 0.0f) {
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        ViewParent parent = getParent();
        // Features are reapplied only when the parent is a ConstraintLayout. Otherwise only the
        // helper's own value changes.
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    public abstract void measureLayout(VirtualLayout layoutWidget, int i, int i2);

    public VisibilityElevationHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
