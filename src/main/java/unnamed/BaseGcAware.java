/*
 * Abstract base implementing GcAware that adds no members of its own.
 */
package unnamed;

public abstract class BaseGcAware implements GcAware {
}
