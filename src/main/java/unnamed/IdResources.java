/*
 * Holds one view id, set in a static block so callers read it at run time rather than having it
 * inlined.
 */
package unnamed;

public abstract class IdResources {
    public static final int dataBinding;

    static {
        dataBinding = 2131362299;
    }
}
