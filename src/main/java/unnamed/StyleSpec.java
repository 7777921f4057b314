package unnamed;

/**
 * Style specification of an element.
 */
public interface StyleSpec {
}
