package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base layout that passes no context and no attribute set to ConstraintLayout.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutStateHost {

    public static final int UNSET = 0;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
