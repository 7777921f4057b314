/*
 * Static helpers that return a node's predecessors or successors in a Guava graph, passing the
 * call straight to the graph.
 */
package unnamed;

import com.google.common.graph.Graph;

public abstract class GraphNeighbors {
    public static <N> Iterable<N> predecessors(Graph<N> graph, N n) {
        return graph.predecessors(n);
    }

    public static <N> Iterable<N> successors(Graph<N> graph, N n) {
        return graph.successors(n);
    }
}
