/*
 * Callback interface with a single onPause method.
 */
package unnamed;

public interface PauseAware {

    void onPause();

}
