/*
 * Gives each AttributeOperator a fixed case number for a switch: EQUALS is 1, INCLUDES is 2 and
 * DASHMATCH is 3. Each assignment sits in its own try, so a constant missing at run time leaves
 * its slot at 0.
 */
package unnamed;

public abstract class AttributeOperatorMapping {

  public static final int[] $SwitchMap$unnamed$AttributeOperator = new int[AttributeOperator.values().length];

  static {
    try {
      $SwitchMap$unnamed$AttributeOperator[AttributeOperator.EQUALS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$AttributeOperator[AttributeOperator.INCLUDES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$AttributeOperator[AttributeOperator.DASHMATCH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }

}
