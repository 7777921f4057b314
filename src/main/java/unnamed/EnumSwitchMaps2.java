package unnamed;

/**
 * Lookup tables from an enum constant's ordinal to a fixed case number, so switches over these
 * enums depend on these numbers, not on declaration order. Ordinals left unset map to 0.
 */
public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$unnamed$InterstitialPlacement = new int[InterstitialPlacement.values().length];
    public static final int[] $SwitchMap$unnamed$StarRating;

    static {
        // A constant missing at run time raises NoSuchFieldError; catching it skips that entry
        // instead of failing class initialisation.
        try {
            $SwitchMap$unnamed$InterstitialPlacement[InterstitialPlacement.SAVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InterstitialPlacement[InterstitialPlacement.INSIDE_EDITOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InterstitialPlacement[InterstitialPlacement.CARD_CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InterstitialPlacement[InterstitialPlacement.INTERSTITIAL_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InterstitialPlacement[InterstitialPlacement.INTERSTITIAL_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // StarRating is numbered in reverse: FIVE is 1 and ONE is 5.
        $SwitchMap$unnamed$StarRating = new int[StarRating.values().length];
        try {
            $SwitchMap$unnamed$StarRating[StarRating.FIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StarRating[StarRating.FOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StarRating[StarRating.THREE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StarRating[StarRating.TWO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StarRating[StarRating.ONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
