/*
 * Builds a table from each Edge constant's ordinal to a case number from 1 to 4, used when
 * switching on Edge values.
 */
package unnamed;

public abstract class EdgeSwitchMap {
    public static final int[] $SwitchMap$unnamed$Edge = new int[Edge.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only its slot at 0.
        try {
            $SwitchMap$unnamed$Edge[Edge.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Edge[Edge.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Edge[Edge.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Edge[Edge.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
