/*
 * Works on IndexedList fields inside message objects, addressed by a raw offset through
 * UnsafeHelper. The methods freeze a list, merge another message's list into this one, and hand
 * out a writable list, copying a frozen one first.
 */
package unnamed;

import java.util.List;

public final class ListFieldSchemaLite extends MessageFieldFactories {
    @Override // unnamed.MessageFieldFactories
    public final void putObject(long offset, Object message) {
        ((MutabilityFlag) ((IndexedList) UnsafeHelper.accessor.getObject(offset, message))).mutable = false;
    }

    @Override // unnamed.MessageFieldFactories
    public final void putObjectAt(Object message, long offset, Object other) {
        UnsafeAccess accessor = UnsafeHelper.accessor;
        IndexedList list = (IndexedList) accessor.getObject(offset, message);
        List otherList = (IndexedList) accessor.getObject(offset, other);
        int size = list.size();
        int size2 = otherList.size();
        // When both lists are non-empty, a frozen target is copied with room for both; for
        // example, sizes 3 and 2 give slice(5).
        if (size > 0 && size2 > 0) {
            if (!((MutabilityFlag) list).mutable) {
                list = list.slice(size2 + size);
            }
            list.addAll(otherList);
        }
        // If this message's list is empty, the other message's list object itself is stored, so
        // the two messages then share it.
        if (size > 0) {
            otherList = list;
        }
        UnsafeHelper.putObject(message, offset, otherList);
    }

    @Override // unnamed.MessageFieldFactories
    public final List getList(long offset, Object message) {
        IndexedList indexedList = (IndexedList) UnsafeHelper.accessor.getObject(offset, message);
        // an immutable list is replaced by a mutable copy with room to grow
        if (!((MutabilityFlag) indexedList).mutable) {
            int size = indexedList.size();
            // Size 0 gets capacity 10; size 4 gets capacity 8.
            int capacity = size == 0 ? 10 : size * 2;
            indexedList = indexedList.slice(capacity);
            UnsafeHelper.putObject(message, offset, indexedList);
        }
        return indexedList;
    }
}
