package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Handle by which a child is attached to its parent job and reports its failure to it.
 */
public interface ChildHandle extends DisposableHandle {
    /**
     * The parent job this child is attached to.
     */
    Callback2 getParent();

    boolean notifyFailure(Throwable cause);
}
