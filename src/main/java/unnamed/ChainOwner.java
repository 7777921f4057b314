package unnamed;

/**
 * Owner of a ChainState.
 */
public interface ChainOwner {
}
