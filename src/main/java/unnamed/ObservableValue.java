package unnamed;

import androidx.lifecycle.LiveData;

/**
 * LiveData whose setter bumps the version before storing the value.
 */
public class ObservableValue extends LiveData {

    // Stores the value on the main thread and dispatches it to observers; the version increment
    // lets observers tell this value is new.
    @Override
    public final void setValue(Object value) {
        super.setValue(value);
    }
}
