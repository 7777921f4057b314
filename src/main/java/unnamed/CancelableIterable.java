/*
 * Defines something that hands out an ElementIterator and can be cancelled with a given
 * CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancelableIterable {

    ElementIterator iterator();

    public void cancel(CancellationException cause);

}
