/*
 * Holds one resource id constant, assigned in a static initializer.
 */
package unnamed;

public abstract class ResourceIds {

    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = 2131363468;
    }
}
