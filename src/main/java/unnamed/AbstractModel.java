/*
 * Abstract base that declares no members of its own and only extends AbstractResources.
 */
package unnamed;

public abstract class AbstractModel extends AbstractResources {}
