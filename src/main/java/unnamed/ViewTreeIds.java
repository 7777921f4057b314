/*
 * Holds one int id constant, assigned in a static initializer.
 */
package unnamed;

public abstract class ViewTreeIds {

    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131363469;
    }
}
