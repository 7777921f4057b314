package unnamed;

/**
 * Combines ItemDecorationCallback and ZeroArgFunction and adds no members of its own.
 */
public interface CombinedTouchCallbacks extends ItemDecorationCallback, ZeroArgFunction {}
