package unnamed;

/** What a solver dependency node stands for. */
public enum rj {
    HORIZONTAL_DIMENSION,
    VERTICAL_DIMENSION
}
