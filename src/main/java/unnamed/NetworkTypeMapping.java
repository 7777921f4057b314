/*
 * Gives each WorkManager NetworkType a case number for a switch: NOT_REQUIRED through METERED
 * become 1 to 5 in that order. The array is sized to the enum, so any type not listed keeps 0.
 * Each assignment has its own try, so a constant missing on the running library only leaves its
 * slot at 0 and class initialization still completes.
 */
package unnamed;

import androidx.work.NetworkType;

public abstract class NetworkTypeMapping {

  public static final int[] $SwitchMap$unnamed$NetworkConstraintType = new int[NetworkType.values().length];

  static {
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkType.CONNECTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkType.UNMETERED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkType.NOT_ROAMING.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkType.METERED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }

}
