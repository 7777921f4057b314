package unnamed;

/**
 * An item that a TreeNode attaches, detaches and holds as a child.
 */
public interface ViewItem {
}
