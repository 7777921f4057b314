/*
 * Wraps a single list, keeping the reference given to the constructor.
 */
package unnamed;

import java.util.List;

public final class ItemsHolder {
    public final List items;

    public ItemsHolder(List items) {
        this.items = items;
    }
}
