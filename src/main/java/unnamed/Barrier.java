package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class Barrier extends ConstraintHelper {
    public int resolvedType;
    public int type;
    public BarrierWidget layoutParams;

    @Override
    public final void init(AttributeSet attributeSet) {
        BarrierWidget barrierWidget = new BarrierWidget();
        barrierWidget.barrierType = 0;
        barrierWidget.allowsGoneWidget = true;
        barrierWidget.margin = 0;
        barrierWidget.resolved = false;
        this.layoutParams = barrierWidget;
        this.helperWidget = barrierWidget;
        validateParams();
    }

    public boolean getAllowsGoneWidget() {
        return this.layoutParams.allowsGoneWidget;
    }

    public int getMargin() {
        return this.layoutParams.margin;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final void resolveRtl(LayoutWidget layoutWidget, boolean z) {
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
        if (layoutWidget instanceof BarrierWidget) {
            ((BarrierWidget) layoutWidget).barrierType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean z) {
        this.layoutParams.allowsGoneWidget = z;
    }

    public void setDpMargin(int i) {
        // Converts dp to pixels, rounding halves up for non-negative input: 5 dp at density 1.5
        // gives 7.5 + 0.5 = 8 px. Negative results truncate toward zero.
        this.layoutParams.margin = (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setMargin(int i) {
        this.layoutParams.margin = i;
    }

    public void setType(int i) {
        // Only stored; it takes effect at the next resolveRtl.
        this.type = i;
    }

    public Barrier(Context context) {
        super(context);
    }
}
