/*
 * Lookup from the nine font-stretch keywords to width percentages, filled once when the class
 * loads. "normal" is 100, and the values run from 50 for ultra-condensed up to 200 for
 * ultra-expanded. Keys are Strings and values are Floats.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontStretchTable {
    public static final HashMap stretchRatios = new HashMap(9);

    static {
        stretchRatios.put("ultra-condensed", Float.valueOf(50.0f));
        stretchRatios.put("extra-condensed", Float.valueOf(62.5f));
        stretchRatios.put("condensed", Float.valueOf(75.0f));
        stretchRatios.put("semi-condensed", Float.valueOf(87.5f));
        stretchRatios.put("normal", Float.valueOf(100.0f));
        stretchRatios.put("semi-expanded", Float.valueOf(112.5f));
        stretchRatios.put("expanded", Float.valueOf(125.0f));
        stretchRatios.put("extra-expanded", Float.valueOf(150.0f));
        stretchRatios.put("ultra-expanded", Float.valueOf(200.0f));
    }
}
