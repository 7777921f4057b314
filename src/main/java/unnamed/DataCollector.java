/*
 * Contract for collecting a DataTransform through a continuation, and reading a DataBundle.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DataCollector {
    Object collect(DataTransform view, Continuation object);

    DataBundle getData();
}
