/*
 * Callback that receives one string through onResult.
 */
package unnamed;

public interface StringCallback {
    public void onResult(String text);
}
