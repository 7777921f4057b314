package unnamed;

/**
 * A single node in a Trie.
 */
public final class TrieNode {

  /**
   * Child nodes; a TrieNode[256] when created by the no-argument constructor.
   */
  public Object children;

  public int value;

  public int depth;

  public TrieNode() {
    // 256 child slots. Nodes made by the int constructor keep children null.
    children = new TrieNode[256];
    value = 0;
    depth = 0;
  }

  /**
   * Leaves all fields at their defaults, without allocating children.
   */
  public TrieNode(int ignored) {}
} // class TrieNode
