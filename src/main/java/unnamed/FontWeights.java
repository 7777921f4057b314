/*
 * Maps weight keywords to numbers; bolder and lighter map to the largest float and the smallest
 * positive float.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeights {
  public static final HashMap WEIGHT_MAP = new HashMap(4);

  static {
    FontWeights.WEIGHT_MAP.put("normal", 400F);
    FontWeights.WEIGHT_MAP.put("bold", 700F);
    FontWeights.WEIGHT_MAP.put("bolder", Float.MAX_VALUE);
    FontWeights.WEIGHT_MAP.put("lighter", Float.MIN_VALUE);
  }
}
