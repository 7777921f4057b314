/*
 * Static helpers, each wrapping a single platform or JDK call, with no shared state between them.
 */
package unnamed;

import android.icu.util.TimeZone;
import android.widget.Toolbar;

import java.util.Collection;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class CompatUtils {

    public static void resetTitleMargin(Toolbar toolbar) {
        // Only the start margin is reset; the other title margins are left as they are.
        toolbar.setTitleMarginStart(0);
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static Spliterator spliteratorOf(Collection collection) {
        // The second argument is the characteristics bit mask the returned spliterator reports;
        // its size comes from the collection.
        return Spliterators.spliterator(collection, 1296);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
