/*
 * Groups value sources, a listener, a scheduler, a cache, a policy and related collaborators as
 * mutable fields with no logic. Every field stays null until code assigns it.
 */
package unnamed;

public final class ComponentHolder {
    public ValueSource backupSource;
    public ValueSource dataSource;
    public ValueSource fallbackSource;
    public ChangeListener listener;
    public TaskScheduler scheduler;
    public CacheStore cacheStore;
    public AnimationSetBuilder converter;
    public RetryPolicy policy;
    public AnimatorHelper fetchOptions;
    public AnimationContext storage;
}
