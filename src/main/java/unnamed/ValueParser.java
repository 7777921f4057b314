package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one animation value from JSON; scale converts lengths to pixels. */
public interface ValueParser {
    /**
     * IOExceptions from the reader pass straight through.
     */
    Object read(JsonReader reader, float scale) throws IOException;
}
