/*
 * Combines ItemDecorationCallback and ObserverBase into one type and adds no members.
 */
package unnamed;

public interface LifecycleAware extends ItemDecorationCallback, ObserverBase {
}
