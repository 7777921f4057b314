/*
 * Interface that only extends Described and declares nothing of its own.
 */
package unnamed;

public interface ChainedElement extends Described {

}
