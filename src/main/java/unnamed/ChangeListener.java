package unnamed;

/** A scale animation of the page indicator. */
public class ChangeListener {
}
