/*
 * A BaseToggle that also acts as a ToggleListener, passing its boolean straight to BaseToggle.
 */
package unnamed;

public final class ToggleOption extends BaseToggle implements ToggleListener {
    public ToggleOption(boolean z) {
        super(z);
    }
}
