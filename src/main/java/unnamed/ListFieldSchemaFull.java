package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List fields of full messages, held as plain lists at a field offset: made unmodifiable when the
 * message is frozen, copied back to an ArrayList before a write.
 */
public final class ListFieldSchemaFull extends MessageFieldFactories {
    /**
     * Class of the JDK's unmodifiable wrapper, used to tell a frozen list from a writable one.
     */
    private static final Class<?> UNMODIFIABLE = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public List getList(long offset, Object message) {
        List list = (List) UnsafeHelper.accessor.getObject(offset, message);
        if (list == null || UNMODIFIABLE.isInstance(list)) {
            // A frozen list is copied rather than written through, which would throw.
            list = list == null ? new ArrayList() : new ArrayList(list);
            UnsafeHelper.putObject(message, offset, list);
        }
        return list;
    }

    @Override
    public void putObject(long offset, Object message) {
        List list = (List) UnsafeHelper.accessor.getObject(offset, message);
        // Freezing twice does nothing, and a null field stays null.
        if (list != null && !UNMODIFIABLE.isInstance(list)) {
            UnsafeHelper.putObject(message, offset, Collections.unmodifiableList(list));
        }
    }

    @Override
    public void putObjectAt(Object message, long offset, Object other) {
        List from = (List) UnsafeHelper.accessor.getObject(offset, other);
        // Nothing to merge: the target field is left as it is, even when null.
        if (from == null || from.isEmpty()) {
            return;
        }
        // getList makes the target field writable before the elements are added.
        getList(offset, message).addAll(from);
    }
}
