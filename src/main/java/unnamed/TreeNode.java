package unnamed;

/**
 * A node in a tree that can reach its root.
 */
public interface TreeNode {

    boolean isAttached();
    void attach(ViewItem view);

    void detach(ViewItem view);
    boolean isChildOf(ViewItem child);
    boolean addChild(ViewItem child);
    boolean removeChild(ViewItem child);

    /**
     * Returns a TreeNode, so the root is reached through this same interface.
     */
    TreeNode getRoot();

}
