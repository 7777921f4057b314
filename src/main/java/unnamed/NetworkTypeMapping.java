package unnamed;

/**
 * Maps each NetworkConstraintType ordinal to a 1-based case number. Constants absent at runtime
 * are skipped via NoSuchFieldError and stay 0.
 */
public abstract class NetworkTypeMapping {

  public static final int[] $SwitchMap$unnamed$NetworkConstraintType = new int[NetworkConstraintType.values().length];

  static {
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkConstraintType.NOT_REQUIRED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkConstraintType.CONNECTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkConstraintType.UNMETERED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkConstraintType.NOT_ROAMING.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$NetworkConstraintType[NetworkConstraintType.METERED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }

}
