/*
 * Receives either the chosen AdapterEvent or a dismissal without a choice.
 */
package unnamed;

public interface ResultCallback2 {
    void onSelect(AdapterEvent item);
    void onDismiss();
}
