/*
 * Wraps a platform AccessibilityNodeInfo.CollectionItemInfo, held as a plain Object in item;
 * obtain builds one from row, column, their spans and the heading and selected flags.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemWrapper {
    
    public final Object item;

    public CollectionItemWrapper(final AccessibilityNodeInfo.CollectionItemInfo obj) {
        this.item = obj;
    }

    public static CollectionItemWrapper obtain(int row, int rowSpan, int column, int columnSpan, boolean heading, boolean selected) {
        var item = AccessibilityNodeInfo.CollectionItemInfo.obtain(row, rowSpan, column, columnSpan, heading, selected);
        return new CollectionItemWrapper(item);
    }
}
