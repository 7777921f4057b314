/*
 * Shared Lottie JsonReader option set that matches the keys nm, r and hd.
 */
package unnamed;

public abstract class TagDefaults {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options TAGS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "r", "hd");
}
