package unnamed;

import java.util.ArrayList;

public class DimensionDependency extends DependencyNode {

	public int wrapValue;

	public DimensionDependency(WidgetRun widget) {
		super(widget);
		// Any run that is not a HorizontalWidgetRun is classed as vertical.
		if (widget instanceof HorizontalWidgetRun) {
			this.type = DependencyNodeType.HORIZONTAL_DIMENSION;
		} else {
			this.type = DependencyNodeType.VERTICAL_DIMENSION;
		}
	}

	@Override
	public final void resolve(int value) {
		if (this.resolved) {
			return;
		}
		// Only the first call stores the value and notifies each entry in dependencies.
		this.resolved = true;
		this.value = value;
		for (Dependency dependency : (ArrayList<Dependency>) this.dependencies) {
			dependency.update(dependency);
		}

	}

}
