/*
 * Maps each ToggleMode ordinal to a fixed case number for switch statements, with On as 1, Off as
 * 2 and Auto as 3. A constant missing at run time is skipped and its slot stays 0.
 */
package unnamed;

public abstract class ToggleModeSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ToggleMode = new int[ToggleMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$ToggleMode[ToggleMode.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ToggleMode[ToggleMode.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ToggleMode[ToggleMode.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
