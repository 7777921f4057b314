package unnamed;

/**
 * Receiver of a ColorPickerView's taps outside its picking area, which close the picker.
 */
public interface OutsideTouchListener {
}
