/*
 * Callback that receives a float value together with an int each time the value changes.
 */
package unnamed;

public interface FloatIntCallback {
    void onValueChanged(float f, int i);
}
