package unnamed;

/** Marks the editor that EditTextPickerDialog hands its edited text back to (its target). */
public interface ClickListenerHost {
}
