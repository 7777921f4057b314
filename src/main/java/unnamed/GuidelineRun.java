/*
 * Solver run for a guideline widget. setupDependencies() links the guideline's run along one axis
 * to the parent's start edge, its end edge, or, in percent mode, its end edge. It also makes the
 * guideline's own start and end runs depend on that run. apply() resolves the run once it is
 * ready, and updateDimension() then copies the resolved value into the widget's x or y.
 */
package unnamed;

public final class GuidelineRun extends ConstraintWidget {
    @Override
    public final void apply(DependencyNode node) {
        WidgetRun run = this.run;
        // Does nothing until the run is ready to solve, and resolves it only once.
        if (!run.readyToSolve) return;
        if (run.resolved)
            return;

        WidgetRun targetRun = (WidgetRun) run.targets.get(0);
        Guideline guideline = (Guideline) this.widget;
        // The offset is the first target's value scaled by percent and rounded by adding 0.5
        // before truncating; value 401 with percent 0.5 gives (int) 201.0 = 201.
        int offset = (int) (0.5f + targetRun.value * guideline.percent);

        run.resolve(offset);
    }

    @Override
    public final void setupDependencies() {
        LayoutWidget parent = this.widget;
        Guideline guideline = (Guideline) parent;

        int begin = guideline.begin;
        int end = guideline.end;
        int orientation = guideline.orientation;

        WidgetRun run = this.run;
        // Orientation 1 uses the horizontal runs and later sets x, and any other value uses the
        // vertical runs and y; begin takes priority over end, and -1 means unset.
        if (orientation == 1) {
            if (begin != -1) {
                run.targets.add(this.widget.parentWidget.horizontalRun.start);
                this.widget.parentWidget.horizontalRun.start.dependencies.add(run);
                run.margin = begin;
            } else if (end != -1) {
                run.targets.add(this.widget.parentWidget.horizontalRun.end);
                this.widget.parentWidget.horizontalRun.end.dependencies.add(run);
                // A distance from the end is stored as a negative margin, measured back from the
                // parent's end edge.
                run.margin = -end;
            } else {
                run.usesPercent = true;
                run.targets.add(this.widget.parentWidget.horizontalRun.end);
                this.widget.parentWidget.horizontalRun.end.dependencies.add(run);
            }
            addDependency(this.widget.horizontalRun.start);
            addDependency(this.widget.horizontalRun.end);
        } else {
            if (begin != -1) {
                run.targets.add(this.widget.parentWidget.verticalRun.start);
                this.widget.parentWidget.verticalRun.start.dependencies.add(run);
                run.margin = begin;
            } else if (end != -1) {
                run.targets.add(this.widget.parentWidget.verticalRun.end);
                this.widget.parentWidget.verticalRun.end.dependencies.add(run);
                run.margin = -end;
            } else {
                run.usesPercent = true;
                run.targets.add(this.widget.parentWidget.verticalRun.end);
                this.widget.parentWidget.verticalRun.end.dependencies.add(run);
            }
            addDependency(this.widget.verticalRun.start);
            addDependency(this.widget.verticalRun.end);
        }
    }

    /**
     * Makes the link two-way: this run records node as a dependency, and node lists this run as a
     * target.
     */
    public final void addDependency(WidgetRun node) {
        WidgetRun run = this.run;
        run.dependencies.add(node);
        node.targets.add(run);
    }

    @Override
    public final void updateDimension() {
        LayoutWidget parent = this.widget;
        Guideline guideline = (Guideline) parent;

        final int orientation = guideline.orientation;

        WidgetRun run = this.run;
        if (orientation == 1) {
            parent.x = run.value;
        } else {
            parent.y = run.value;
        }
    }

    @Override
    public final void resetState() {
        run.clear();
    }

    @Override
    public final boolean isDimensionFixed() {
        return false;
    }

    public GuidelineRun(LayoutWidget widget) {
        super(widget);
    }
}
