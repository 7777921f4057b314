/*
 * Shared Lottie JSON reader option sets for the keys ef, and ty with v.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class CommonKeys {
    public static final JsonReader.Options EF_KEYS = JsonReader.Options.of("ef");
    public static final JsonReader.Options TY_KEYS = JsonReader.Options.of("ty", "v");
}
