package unnamed;

/**
 * Base of a toggle: its on/off state, set at construction.
 */
public abstract class BaseToggle {
    public boolean checked;

    public BaseToggle(boolean checked) {
        this.checked = checked;
    }
}
