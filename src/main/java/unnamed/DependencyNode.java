package unnamed;

import java.util.ArrayList;

/**
 * A node of the solver's dependency graph: type is its kind, value its value, resolved whether it is
 * resolved, dependencies the dependents told when it resolves.
 */
public class DependencyNode {
    public final WidgetRun run;
    public DependencyNodeType type;
    public int value;
    public boolean resolved;
    /**
     * This is a raw list, but resolve casts every entry to Dependency, so any other type added
     * here fails there with ClassCastException.
     */
    public final ArrayList dependencies = new ArrayList();

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    /** Resolves the node to value once and updates each dependent. */
    public void resolve(int value) {
        // A repeat call keeps the first value and notifies no dependent again.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (Dependency dependency : (ArrayList<Dependency>) this.dependencies) {
            dependency.update(dependency);
        }
    }
}
