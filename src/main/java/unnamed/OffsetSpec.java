package unnamed;

/** Where particles are emitted from, as a point or as a fraction of the view's bounds. */
public abstract class OffsetSpec {
}
