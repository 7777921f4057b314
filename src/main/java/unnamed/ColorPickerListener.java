package unnamed;

/**
 * Receiver of a ColorPickerView's picks. The view reads the host screen and its current
 * background choice from the listener object (an ImageLoader2 whose slots hold them).
 */
public interface ColorPickerListener {
}
