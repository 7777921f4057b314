package unnamed;

/**
 * A listener of a picker's choice; the listeners that take this role declare their own callbacks.
 */
public interface PickerListener {
}
