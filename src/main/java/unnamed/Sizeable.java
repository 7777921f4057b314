package unnamed;

/** A value produced by a page indicator animation. */
public interface Sizeable {
}
