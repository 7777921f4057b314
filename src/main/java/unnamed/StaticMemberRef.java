package unnamed;

/**
 * A package-level container: its members are static, so references to them take no receiver.
 */
public interface StaticMemberRef extends MemberRef {
}
