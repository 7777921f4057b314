package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base layout that hands its context and attribute set to ConstraintLayout.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutStateHost {

    public static final int UNSET = 0;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
