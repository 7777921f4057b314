/*
 * Static helpers for small arithmetic, hashing, string building, map filling and cast checks. Each
 * is one expression or a few calls with no shared state.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.xml.sax.Attributes;

public abstract class FontListUtils {

    public static void addFour(ArrayList list, String arg1, String arg2, String arg3, String arg4) {
        list.add(arg1);
        list.add(arg2);
        list.add(arg3);
        list.add(arg4);
    }

    /**
     * The sum is divided before the offset is added: a=2, b=4, divisor=2, offset=1 gives 6/2+1 =
     * 4.
     */
    public static float midpointOffset(float a, float b, float divisor, float offset) {
        return (a + b) / divisor + offset;
    }

    /**
     * Multiplies before the integer division: base 7, multiplier 3, divisor 2, offset 1 gives
     * 21/2+1 = 11. A zero divisor throws ArithmeticException, and large products wrap.
     */
    public static int scaledOffset(int base, int multiplier, int divisor, int offset) {
        return base * multiplier / divisor + offset;
    }

    /**
     * Throws ClassCastException for any non-null argument and returns quietly for null.
     */
    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }

    }

    /**
     * Throws ClassCastException on every call, whatever the argument.
     */
    public static void throwCastHolder(Parcelable holder) {
        throw new ClassCastException();
    }

    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }

    }

    /**
     * Like midpointOffset but subtracts the offset: (2+4)/2-1 = 2.
     */
    public static float midpointMinus(float a, float b, float divisor, float offset) {
        return (a + b) / divisor - offset;
    }

    /**
     * Uses the raw IEEE 754 bits, so 0.0f and -0.0f hash differently; int overflow wraps.
     */
    public static int hashFloatInt(float floatValue, int multiplier, int intValue) {
        return (Float.floatToIntBits(floatValue) + multiplier) * intValue;
    }

    /**
     * Adds the varint32 byte size of intValue1, not its value, to the other three ints.
     */
    public static int sumWithVarintSize(int intValue1, int intValue2, int intValue3, int intValue4) {
        return CodedOutputStream.computeVarint32Size(intValue1) + intValue2 + intValue3 + intValue4;
    }

    /**
     * A null text throws NullPointerException.
     */
    public static int hashStringInt(int addend, int factor, String text) {
        return (text.hashCode() + addend) * factor;
    }

    public static int countRead(ApiError error) {
        error.getCode();
        return error.getCode();
    }

    /**
     * A null anywhere along the response, data and list chain throws NullPointerException.
     */
    public static int getFontFamilySize(FontResponse response) {
        return response.getData().getFontFamily().size();
    }

    public static int parseAttributeOrdinal(Attributes attrs, int index) {
        return AttributeType.fromString(attrs.getLocalName(index)).ordinal();
    }

    /**
     * index must lie between 0 and size-1 of the font family list.
     */
    public static FontCatalog getFontFamilyItem(FontResponse response, int index) {
        return response.getData().getFontFamily().get(index);
    }

    /**
     * The string comes first in the output: intValue 5 with s "x" gives "x5".
     */
    public static String concatIntString(int intValue, String s) {
        return new StringBuilder(s).append(intValue).toString();
    }

    /**
     * The int goes between the two strings: 5, "a", "b" gives "a5b".
     */
    public static String concatIntStringString(int intValue, String s1, String s2) {
        return new StringBuilder(s1).append(intValue).append(s2).toString();
    }

    public static String concatFragment(String s1, Fragment fragment, String s2) {
        return new StringBuilder(s1).append(fragment).append(s2).toString();
    }

    /**
     * Output order is s1, intValue1, s2, intValue2, s3, which differs from the parameter order:
     * "(", ",", 3, 4, ")" gives "(3,4)".
     */
    public static String concatMixed(String s1, String s2, int intValue1, int intValue2, String s3) {
        return new StringBuilder(s1).append(intValue1).append(s2).append(intValue2).append(s3).toString();
    }

    public static String concat3(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static String concat4(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    public static String concat5(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString();
    }

    /**
     * Appends into the caller's builder, so sb keeps the added text after the call returns.
     */
    public static String appendIntString(StringBuilder sb, int intValue, String s) {
        sb.append(intValue);
        sb.append(s);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long longValue, String s) {
        sb.append(longValue);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder newBuilderPair(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /**
     * Logs prefix followed by suffix under tag.
     */
    public static void logWarning(String prefix, String suffix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Always yields one AndroidDispatcherFactory (the main-dispatcher service). A failure while creating it is rethrown as
     * ServiceConfigurationError, as ServiceLoader does.
     */
    public static Iterator iterateServices() {
        try {
            return Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Color.rgb packs the channels with full alpha, and the result is boxed as an Integer in the
     * map.
     */
    public static void putRgbColor(int red, int green, int blue, HashMap map, String key) {
        map.put(key, Color.rgb(red, green, blue));
    }

    public static void throwCast(Object object) {
        throw new ClassCastException();
    }

    /**
     * key is put before key2, so if the two keys are equal, intValue2 is the value that stays.
     */
    public static void putTwoInts(int intValue1, HashMap map, String key, int intValue2, String key2) {
        map.put(key, intValue1);
        map.put(key2, intValue2);
    }

}
