/*
 * Mutable record with public fields for counts, a start and end position, a resolved flag, an
 * optional index array and a dependency list; it has no behavior of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {
    public ChainOwner owner;
    public int chainCount;
    public int groupCount;
    public int dependencyCount;
    public int startPosition;
    public int endPosition;
    public boolean resolved;
    public int[] chainIndices = null;
    public int weightedCount = 0;
    public int visitedCount = 0;
    public final ArrayList dependencies = new ArrayList<>();
}
