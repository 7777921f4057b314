package unnamed;

/**
 * A callable declaration; isSuspend tells whether it is a suspend function.
 */
public interface Named {
    boolean isSuspend();
}
