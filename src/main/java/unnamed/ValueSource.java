package unnamed;

/** A colour animation of the page indicator. */
public class ValueSource {
}
