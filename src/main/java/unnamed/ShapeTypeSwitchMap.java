/*
 * Maps ShapeType2 ordinals to switch case numbers: STAR 1, POLYGON 2, others 0. A constant that is
 * missing at run time is skipped.
 */
package unnamed;

public abstract class ShapeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ShapeType = new int[ShapeType2.values().length];

    static {
        try {
            $SwitchMap$unnamed$ShapeType[ShapeType2.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ShapeType[ShapeType2.POLYGON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
