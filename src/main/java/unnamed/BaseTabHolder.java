/*
 * Abstract SvgElementNode subclass holding a PreserveAspectRatio field that is null until
 * assigned.
 */
package unnamed;

public abstract class BaseTabHolder extends SvgElementNode {
    public PreserveAspectRatio helper;

    public BaseTabHolder() {
        this.helper = null;
    }
}
