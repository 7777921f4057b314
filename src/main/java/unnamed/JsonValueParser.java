/*
 * Static helpers that read an RGB color, a 2D point, a list of points or a single float from a
 * streaming JsonReader, scaling points on the way out. A point may be bare numbers inside an array
 * the caller already opened, its own array, or an object with x and y keys. parsePointList relies
 * on the bare-number form by opening each inner array itself.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public abstract class JsonValueParser {

    public static final JsonReader.Options xyNames = JsonReader.Options.of("x", "y");

    /**
     * Reads the first three array numbers as red, green and blue fractions, scales each by 255 and
     * truncates, so 0.5 gives 127; further elements are skipped and alpha is always 255.
     */
    public static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, (int) (r * 255), (int) (g * 255), (int) (b * 255));
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            // The caller has already opened an array, so x and y are its first two numbers;
            // leftovers are skipped but the array is left open for the caller to close, as
            // parsePointList does. With scale 2, [3, 4] becomes (6, 8).
            case NUMBER:
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);

            case BEGIN_ARRAY:
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            // Keys may come in any order; a missing key leaves its coordinate at 0, and unmatched
            // names are skipped together with their values.
            case BEGIN_OBJECT:
                reader.beginObject();
                x = 0;
                y = 0;
                while (reader.hasNext()) {
                    switch (reader.selectName(xyNames)) {
                        case 0:
                            x = parseFloatValue(reader);
                            break;
                        case 1:
                            y = parseFloatValue(reader);
                            break;

                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    /**
     * Reads an outer array of [x, y] arrays, opening and closing each inner array here so
     * parsePoint takes its bare-number path. The loop stops at the first element that is not an
     * array.
     */
    public static ArrayList parsePointList(JsonReader reader, float scale) throws IOException {
        ArrayList points = new ArrayList();
        reader.beginArray();
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    /**
     * Accepts a plain number or an array whose first number is taken and the rest skipped, so [5,
     * 9] yields 5; any other token throws IllegalArgumentException.
     */
    public static float parseFloatValue(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
