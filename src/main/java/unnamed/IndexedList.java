/*
 * A raw, random-access List type that also declares slice, which takes an offset and returns
 * another IndexedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    IndexedList slice(int offset);
}
