package unnamed;

import java.util.ArrayList;

/**
 * A node of the solver's dependency graph: e is its kind, g its value, j whether it is resolved,
 * k the dependents told when it resolves.
 */
public class sj {
    public final Fe0 run;
    public rj e;
    public int g;
    public boolean j;
    public final ArrayList k = new ArrayList();

    public sj(Fe0 run) {
        this.run = run;
    }

    /** Resolves the node to value once and updates each dependent. */
    public void d(int value) {
        if (this.j) {
            return;
        }
        this.j = true;
        this.g = value;
        for (oj dependency : (ArrayList<oj>) this.k) {
            dependency.a(dependency);
        }
    }
}
