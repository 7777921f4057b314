package unnamed;

/** Something that follows a two-phase view transition. */
public interface TransitionTarget {
}
