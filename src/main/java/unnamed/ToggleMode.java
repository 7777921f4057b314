package unnamed;

/**
 * Mode of a toggle.
 */
public enum ToggleMode {
    /**
     * Reordering would change ordinal(): On 0, Off 1, Auto 2.
     */
    On,
    Off,
    Auto
}
