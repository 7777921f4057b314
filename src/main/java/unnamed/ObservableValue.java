package unnamed;

import androidx.lifecycle.LiveData;

/**
 * LiveData whose setter bumps the version before storing the value.
 */
public class ObservableValue extends LiveData {

    // Stores the value on the main thread and dispatches it to observers.
    @Override
    public final void e(Object value) {
        // Must run on the main thread; the version increment lets observers tell this value is
        // new.
        LiveData.a("setValue");
        g_2++;
        e = value;
        c(null);
    }
}
