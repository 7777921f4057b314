/*
 * Wraps a ConstraintLayout core barrier widget as a helper view. init creates the widget and
 * stores it both as layoutParams and as the helper's widget. The margin and gone-widget setters
 * then forward to it. The requested type is kept in a separate field and reaches the core widget
 * only through resolveRtl, which remaps 5 and 6 according to the direction flag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

public final class Barrier extends ConstraintHelper {
    public int resolvedType;
    public int type;
    public androidx.constraintlayout.core.widgets.Barrier layoutParams;

    @Override
    public final void init(AttributeSet attributeSet) {
        // The widget starts with barrier type 0, gone widgets allowed and a margin of 0.
        androidx.constraintlayout.core.widgets.Barrier barrierWidget = new androidx.constraintlayout.core.widgets.Barrier();
        barrierWidget.setBarrierType(0);
        barrierWidget.setAllowsGoneWidget(true);
        barrierWidget.setMargin(0);
        // Both fields must refer to one widget, so that the forwarding setters and the helper's
        // layout pass act on the same object.
        this.layoutParams = barrierWidget;
        this.mHelperWidget = barrierWidget;
        validateParams();
    }

    /**
     * Precondition for this getter and the other forwarding members: init has run, otherwise
     * layoutParams is null.
     */
    public boolean getAllowsGoneWidget() {
        return this.layoutParams.getAllowsGoneWidget();
    }

    public int getMargin() {
        return this.layoutParams.getMargin();
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final void resolveRtl(ConstraintWidget layoutWidget, boolean z) {
        // resolvedType starts as the requested type, and only 5 and 6 are remapped. With z true, 5
        // becomes 1 and 6 becomes 0. With z false, 5 becomes 0 and 6 becomes 1. Other values pass
        // through unchanged, so 2 stays 2.
        int i = this.type;
        this.resolvedType = i;
        if (z) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        // Only a core barrier widget receives the resolved type; any other widget is left
        // untouched.
        if (layoutWidget instanceof androidx.constraintlayout.core.widgets.Barrier) {
            ((androidx.constraintlayout.core.widgets.Barrier) layoutWidget).setBarrierType(this.resolvedType);
        }
    }

    public void setAllowsGoneWidget(boolean z) {
        this.layoutParams.setAllowsGoneWidget(z);
    }

    public void setDpMargin(int i) {
        // Converts dp to pixels by density and rounds to nearest: at density 2.75, 10 dp gives
        // 27.5 + 0.5, which truncates to 28 px.
        this.layoutParams.setMargin((int) ((i * getResources().getDisplayMetrics().density) + 0.5f));
    }

    public void setMargin(int i) {
        this.layoutParams.setMargin(i);
    }

    /**
     * Stores the type only; it reaches the core widget on the next resolveRtl call.
     */
    public void setType(int i) {
        this.type = i;
    }

    public Barrier(Context context) {
        super(context);
    }
}
