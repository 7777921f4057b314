/*
 * Builds two lookup tables, indexed by enum ordinal, that give each AdPlacement and Level2
 * constant a fixed case number from 1 to 5. Slots for constants without an assignment stay 0.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    /**
     * Sized from values().length, so every AdPlacement ordinal has a slot. For example, SAVE maps
     * to 1 and INTERSTITIAL_5 maps to 5, whatever their ordinals are.
     */
    public static final int[] $SwitchMap$unnamed$AdPlacement = new int[AdPlacement.values().length];
    public static final int[] $SwitchMap$unnamed$Level2;

    static {
        // Each assignment has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which leaves only that slot at 0 and does not stop the class from
        // initializing.
        try {
            $SwitchMap$unnamed$AdPlacement[AdPlacement.SAVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AdPlacement[AdPlacement.INSIDE_EDITOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AdPlacement[AdPlacement.CARD_CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AdPlacement[AdPlacement.INTERSTITIAL_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AdPlacement[AdPlacement.INTERSTITIAL_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Level2 is numbered in reverse: FIVE is 1 and ONE is 5.
        $SwitchMap$unnamed$Level2 = new int[Level2.values().length];
        try {
            $SwitchMap$unnamed$Level2[Level2.FIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Level2[Level2.FOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Level2[Level2.THREE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Level2[Level2.TWO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Level2[Level2.ONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
