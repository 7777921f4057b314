package unnamed;

/** Something updated when a node it depends on resolves. */
public interface Dependency {
    /**
     * DependencyNode.resolve calls this on each dependent and passes the dependent itself as node.
     */
    void update(Dependency node);
}
