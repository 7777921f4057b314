package unnamed;

/**
 * A container of declarations (class or package) that references point into.
 */
public interface MemberRef {
}
