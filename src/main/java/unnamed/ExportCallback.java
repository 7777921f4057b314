/*
 * A callback that reports a changed min-max range and a chosen item.
 */
package unnamed;

public interface ExportCallback {
    void onRangeChanged(long min, long max);
    void onItemChosen(int position, String label, String id);
}
