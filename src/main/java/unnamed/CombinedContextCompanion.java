package unnamed;

/**
 * Companion of CombinedContext.
 */
public final class CombinedContextCompanion {
}
