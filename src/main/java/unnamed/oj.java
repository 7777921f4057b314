package unnamed;

/** Something updated when a node it depends on resolves. */
public interface oj {
    void a(oj node);
}
