/*
 * Abstract receiver of adapter change notifications: subclasses must handle full and ranged
 * changes, inserts, moves and removals, while the restoration-policy hook does nothing by default.
 */
package unnamed;

public abstract class AdapterDataObserver {

    public abstract void onChanged();

    public abstract void onItemRangeChanged(int i, int i2, Object obj);

    public abstract void onItemRangeInserted(int i, int i2);

    public abstract void onItemRangeMoved(int i, int i2, int i3);

    public abstract void onItemRangeRemoved(int i, int i2);

    public void onStateRestorationPolicyChanged() {
    }
}
