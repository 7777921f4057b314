package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable with an on/off look, switched by setToggled. */
public abstract class ToggleDrawable extends Drawable {
    public abstract void setToggled(boolean toggled);
}
