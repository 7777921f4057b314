/*
 * Callback with separate entry points for an int result and a boolean result.
 */
package unnamed;

public interface ValueCallback {
    void onIntValue(int value);

    void onBooleanValue(boolean value);
}
