package unnamed;

/** Something that adds items to a host's menu for as long as it is registered. */
public interface LifecycleObserverTarget {
}
