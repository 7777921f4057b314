package unnamed;

/** What a solver dependency node stands for. */
public enum DependencyNodeType {
    /**
     * DimensionDependency picks this for a HorizontalWidgetRun and VERTICAL_DIMENSION for every
     * other run.
     */
    HORIZONTAL_DIMENSION,
    VERTICAL_DIMENSION
}
