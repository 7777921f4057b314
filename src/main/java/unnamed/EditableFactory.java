package unnamed;

import android.text.Editable;

/**
 * The editable factory shared by every emoji-aware EditText. changeWatcherClass holds
 * DynamicLayout's ChangeWatcher class when it could be looked up.
 */
public final class EditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactory instance;
    public static Class<?> changeWatcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        return super.newEditable(source);
    }
}
