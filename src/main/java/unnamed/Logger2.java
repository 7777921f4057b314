/*
 * One class serves several roles, chosen by kind and by how colorCount is used. As a ValueParser,
 * read turns a Lottie JSON number array into a GradientColor and merges color stops with optional
 * opacity stops, with colorCount as the color stop count. parseFloat uses colorCount as a cursor:
 * it parses a decimal number from part of a string and leaves colorCount just past what it used.
 * The log methods treat colorCount as a minimum priority, and toString prints it as an aspect
 * value when kind is 1. These uses share one field, so one instance should not mix them.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class Logger2 implements ValueParser {
    public static Logger2 instance;
    /**
     * Built with colorCount 255 and kind 1, so toString prints it as an aspect value.
     */
    public static final Logger2 DEFAULT = new Logger2(255, 1);

    /**
     * Exact float powers of ten, indexed by exponent, let parseFloat scale the mantissa with one
     * multiply and no Math.pow call. The table stops at 1e38 because a float cannot hold a larger
     * power of ten.
     */
    public static final float[] POSITIVE_POWERS = {1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 10000000.0f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f};

    public static final float[] NEGATIVE_POWERS = {1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f};
    public final int kind;
    public int colorCount;

    public Logger2(int kind) {
        this.kind = kind;
    }

    public Logger2(int style, int kind) {
        this.kind = kind;
        this.colorCount = style;
    }

    /**
     * Lazily creates a shared instance with threshold 3 and kind 0; synchronized so concurrent
     * first calls create only one.
     */
    public static synchronized Logger2 getInstance() {
        if (instance == null) {
            instance = new Logger2(3, 0);
        }
        return instance;
    }

    // Prefixes the tag with "WM-" and keeps at most 20 characters of it
    public static String createTag(String tag) {
        int length = tag.length();
        // Capacity 23 is the 3 prefix characters plus at most 20 tag characters, so the builder
        // never grows. For example, a 25-character tag keeps its first 20 characters and gives a
        // 23-character result.
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if (length >= 20) {
            builder.append(tag.substring(0, 20));
        } else {
            builder.append(tag);
        }
        return builder.toString();
    }

    public void logDebug(Throwable... videoException) {
        // Each log method passes its check only when colorCount is at most its priority (3, 4, 5
        // or 6) and at least one throwable is given. The shared instance's threshold of 3 lets all
        // four pass.
        int priority = 3;
        if (colorCount <= priority && videoException.length >= 1) {
            Throwable error = videoException[0];
        }
    }

    public void logError(Throwable... videoException) {
        int priority = 6;
        if (colorCount <= priority && videoException.length >= 1) {
            Throwable error = videoException[0];
        }
    }

    public void logInfo(Throwable... videoException) {
        int priority = 4;
        if (colorCount <= priority && videoException.length >= 1) {
            Throwable error = videoException[0];
        }
    }

    public void logWarning(Throwable... videoException) {
        int priority = 5;
        if (colorCount <= priority && videoException.length >= 1) {
            Throwable error = videoException[0];
        }
    }

    // Parses a float from str between start and end; colorCount ends at the position after the number
    public float parseFloat(int start, int end, String str) {
        // Returns NaN for an empty range, a missing mantissa, a bare decimal point, an exponent
        // marker with nothing usable after it, mantissa or exponent overflow, or a magnitude
        // outside the float range. For example, "-12.50e2" gives -1250 and leaves colorCount at
        // the end.
        this.colorCount = start;
        float f = Float.NaN;
        if (start >= end) {
            return Float.NaN;
        }
        char charAt = str.charAt(start);
        boolean negative;
        if (charAt != '+') {
            if (charAt != '-') {
                negative = false;
            } else {
                negative = true;
                this.colorCount++;
            }
        } else {
            negative = false;
            this.colorCount++;
        }
        int numberStart = this.colorCount;
        // mantissa holds significant digits only; exponent first counts zeros that follow them and
        // are not yet multiplied in, and leadingZeros counts zeros before the first nonzero digit.
        long mantissa = 0L;
        int digits = 0;
        int exponent = 0;
        int leadingZeros = 0;
        boolean hasPoint = false;
        int pointPos = 0;
        while (this.colorCount < end) {
            char ch = str.charAt(this.colorCount);
            // Zeros are deferred: leading ones are just counted, and later ones are added to
            // exponent and multiplied in only when another nonzero digit follows. In "-12.50" the
            // final zero is never multiplied into the mantissa of 125.
            if (ch == '0') {
                if (digits == 0) {
                    leadingZeros++;
                } else {
                    exponent++;
                }
            } else if (ch >= '1' && ch <= '9') {
                int total = digits + exponent;
                for (; exponent > 0; exponent--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so a mantissa above it would
                    // overflow when multiplied by 10. The later sign check catches a wrap when the
                    // digit is added.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa = mantissa * 10L + (ch - '0');
                digits = total + 1;
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else {
                if (ch != '.' || hasPoint) {
                    break;
                }
                // The point position is stored relative to numberStart, so a sign character does
                // not shift it.
                pointPos = this.colorCount - numberStart;
                hasPoint = true;
            }
            this.colorCount++;
        }
        if (hasPoint && this.colorCount == pointPos + 1) {
            return Float.NaN;
        }
        if (digits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            // A value made only of zeros, such as "0.00", counts as one digit with a zero mantissa
            // and gives 0.
            digits = 1;
        }
        if (hasPoint) {
            // With a decimal point, the exponent comes from where the point lies against the
            // digits. For "0.05", pointPos 1, leadingZeros 2 and digits 1 give 1 - 2 - 1 = -2, so
            // 5 becomes 0.05. Trailing zeros after the point fall out this way.
            exponent = pointPos - leadingZeros - digits;
        }
        if (this.colorCount < end) {
            char ch = str.charAt(this.colorCount);
            if (ch == 'E' || ch == 'e') {
                int pos = this.colorCount + 1;
                this.colorCount = pos;
                if (pos == end) {
                    return Float.NaN;
                }
                char sign = str.charAt(pos);
                boolean negativeExponent;
                boolean noExponent;
                if (sign != '+') {
                    if (sign != '-') {
                        switch (sign) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                negativeExponent = false;
                                noExponent = false;
                                break;
                            default:
                                // An 'e' not followed by a sign or digit is not an exponent: the
                                // cursor moves back onto the 'e', so "3em" gives 3 and leaves
                                // colorCount at 'e' for the caller.
                                this.colorCount--;
                                negativeExponent = false;
                                noExponent = true;
                                break;
                        }
                    } else {
                        negativeExponent = true;
                        this.colorCount++;
                        noExponent = false;
                    }
                } else {
                    negativeExponent = false;
                    this.colorCount++;
                    noExponent = false;
                }
                if (!noExponent) {
                    int exponentStart = this.colorCount;
                    int exponentValue = 0;
                    while (this.colorCount < end) {
                        char digit = str.charAt(this.colorCount);
                        if (digit < '0' || digit > '9') {
                            break;
                        }
                        // 214748364 is Integer.MAX_VALUE / 10; a larger value could overflow at
                        // the next multiply by 10.
                        if (exponentValue > 214748364) {
                            return Float.NaN;
                        }
                        exponentValue = exponentValue * 10 + (digit - '0');
                        this.colorCount++;
                    }
                    if (this.colorCount == exponentStart) {
                        return Float.NaN;
                    }
                    if (negativeExponent) {
                        exponent -= exponentValue;
                    } else {
                        exponent += exponentValue;
                    }
                }
            }
        }
        // magnitude is the decimal position of the leading digit. Values outside -44 to 39 cannot
        // be held in a float, and f stays NaN. Because digits is at least 1, a positive exponent
        // here is at most 38 and fits POSITIVE_POWERS.
        int magnitude = digits + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            f = mantissa;
            if (mantissa != 0L) {
                if (exponent > 0) {
                    f *= POSITIVE_POWERS[exponent];
                } else if (exponent < 0) {
                    // Exponents below -38 go past NEGATIVE_POWERS, so the value is first scaled by
                    // 1e-20 in double precision and the remaining exponent is taken from the
                    // table.
                    if (exponent < -38) {
                        f = (float) (f * 1e-20);
                        exponent += 20;
                    }
                    f *= NEGATIVE_POWERS[-exponent];
                }
            }
            // The sign is applied last, so "-0" gives negative zero.
            if (negative) {
                f = -f;
            }
        }
        return f;
    }

    @Override
    public String toString() {
        if (this.kind == 1) {
            return "AspectRatio{value=" + this.colorCount + '}';
        }
        return super.toString();
    }

    @Override
    public Object read(JsonReader jsonReader, float f) throws IOException {
        ArrayList arrayList = new ArrayList();
        // A value that is not an array is read from the reader's current position until it runs
        // out, with no array brackets to consume.
        boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        // A four-value list starting with 1 becomes two stops with the same color at positions 0
        // and 1. For example, [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6] with
        // colorCount 2.
        if (arrayList.size() == 4 && ((Float) arrayList.get(0)).floatValue() == 1.0f) {
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add((Float) arrayList.get(1));
            arrayList.add((Float) arrayList.get(2));
            arrayList.add((Float) arrayList.get(3));
            this.colorCount = 2;
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // A count of -1 means unknown: it is derived from the list as four values per stop, so 8
        // values give 2 stops and any remaining values are not color data.
        if (this.colorCount == -1) {
            this.colorCount = arrayList.size() / 4;
        }
        int count = this.colorCount;
        float[] positions = new float[count];
        int[] colors = new int[count];
        int index = 0;
        int red = 0;
        int green = 0;
        int colorEnd;
        // color stops are stored as (position, red, green, blue) groups
        while (true) {
            colorEnd = this.colorCount * 4;
            if (index >= colorEnd) {
                break;
            }
            int colorIndex = index / 4;
            double d = ((Float) arrayList.get(index)).floatValue();
            int component = index % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            // Components arrive from 0 to 1 and are scaled by 255 and truncated,
                            // so 0.5 becomes 127. Red and green are kept from the earlier
                            // iterations of the same stop, and the color is stored when blue
                            // arrives, fully opaque.
                            colors[colorIndex] = Color.argb(255, red, green, (int) (d * 255.0));
                        }
                    } else {
                        green = (int) (d * 255.0);
                    }
                } else {
                    red = (int) (d * 255.0);
                }
            } else if (colorIndex > 0) {
                float previous = positions[colorIndex - 1];
                float current = (float) d;
                // Positions must keep increasing for the binary searches below. A position not
                // above the previous one is replaced by itself plus 0.01, so stops at 0.5 and 0.5
                // become 0.5 and 0.51.
                if (previous >= current) {
                    positions[colorIndex] = current + 0.01f;
                } else {
                    positions[colorIndex] = (float) d;
                }
            } else {
                positions[colorIndex] = (float) d;
            }
            index++;
        }
        GradientColor gradient = new GradientColor(positions, colors);
        // remaining values are (position, opacity) pairs
        if (arrayList.size() > colorEnd) {
            // Values after the color stops form (position, opacity) pairs; an odd leftover value
            // is not counted. colorEnd is a multiple of 4, so even absolute indices are positions.
            int opacityCount = (arrayList.size() - colorEnd) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];
            int opacityIndex = 0;
            for (; colorEnd < arrayList.size(); colorEnd++) {
                if (colorEnd % 2 == 0) {
                    opacityPositions[opacityIndex] = (Float) arrayList.get(colorEnd);
                } else {
                    opacities[opacityIndex] = (Float) arrayList.get(colorEnd);
                    opacityIndex++;
                }
            }
            float[] merged = gradient.getPositions();
            if (merged.length == 0) {
                merged = opacityPositions;
            } else if (opacityCount != 0) {
                // Sorted merge of the color and opacity positions. A position found in both is
                // written once and counted in duplicates, and the array is trimmed by that count.
                // For example, colors [0, 1] and opacities [0, 0.5, 1] merge to [0, 0.5, 1].
                int mergedLength = merged.length + opacityCount;
                float[] mergedPositions = new float[mergedLength];
                int duplicates = 0;
                int colorPos = 0;
                int opacityPos = 0;
                for (int k = 0; k < mergedLength; k++) {
                    float opacityValue = Float.NaN;
                    float colorValue;
                    if (colorPos < merged.length) {
                        colorValue = merged[colorPos];
                    } else {
                        colorValue = Float.NaN;
                    }
                    if (opacityPos < opacityCount) {
                        opacityValue = opacityPositions[opacityPos];
                    }
                    if (!Float.isNaN(opacityValue) && !(colorValue < opacityValue)) {
                        if (!Float.isNaN(colorValue) && !(opacityValue < colorValue)) {
                            mergedPositions[k] = colorValue;
                            colorPos++;
                            opacityPos++;
                            duplicates++;
                        } else {
                            mergedPositions[k] = opacityValue;
                            opacityPos++;
                        }
                    } else {
                        mergedPositions[k] = colorValue;
                        colorPos++;
                    }
                }
                if (duplicates == 0) {
                    merged = mergedPositions;
                } else {
                    merged = Arrays.copyOf(mergedPositions, mergedLength - duplicates);
                }
            }
            int length = merged.length;
            int[] mergedColors = new int[length];
            for (int k = 0; k < length; k++) {
                float position = merged[k];
                int colorSearch = Arrays.binarySearch(positions, position);
                int opacitySearch = Arrays.binarySearch(opacityPositions, position);
                int[] gradientColors = gradient.getColors();
                // A color stop position that is not also an opacity stop past the first keeps its
                // color. Its alpha comes from the opacity stops: linear between the two around it,
                // or the first opacity when it lies at or before the first opacity stop or there
                // is only one.
                if (colorSearch >= 0 && opacitySearch <= 0) {
                    int color = gradientColors[colorSearch];
                    int argb;
                    computeAlpha: {
                        if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                            int j = 1;
                            while (j < opacityCount) {
                                float opacityPosition = opacityPositions[j];
                                if (opacityPosition < position && j != opacityCount - 1) {
                                    j++;
                                    continue;
                                }
                                float opacity;
                                if (opacityPosition <= position) {
                                    opacity = opacities[j];
                                } else {
                                    int previous = j - 1;
                                    float previousPosition = opacityPositions[previous];
                                    opacity = MiscUtils.lerp(opacities[previous], opacities[j],
                                            (position - previousPosition) / (opacityPosition - previousPosition));
                                }
                                argb = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                                break computeAlpha;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        argb = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    }
                    mergedColors[k] = argb;
                } else {
                    // A negative binary search result encodes -(insertion point) - 1; adding one
                    // and negating recovers the insertion point, which is the index of the first
                    // opacity stop after this position.
                    if (opacitySearch < 0) {
                        opacitySearch++;
                        opacitySearch = -opacitySearch;
                    }
                    float opacity = opacities[opacitySearch];
                    int argb;
                    computeColor: {
                        // The color at an opacity-only position is blended between the color stops
                        // around it by its fractional distance. For example, 0.5 between stops at
                        // 0 and 1 mixes them evenly. Past the last stop, that stop's color is
                        // used. At the first stop, or with a single color, the first color is used
                        // with its own full alpha instead of the opacity.
                        if (gradientColors.length >= 2 && position != positions[0]) {
                            int j = 1;
                            while (j < count) {
                                float colorPosition = positions[j];
                                if (colorPosition < position && j != count - 1) {
                                    j++;
                                    continue;
                                }
                                if (j == count - 1 && position >= colorPosition) {
                                    argb = Color.argb((int) (opacity * 255.0f), Color.red(gradientColors[j]),
                                            Color.green(gradientColors[j]), Color.blue(gradientColors[j]));
                                    break computeColor;
                                }
                                int previous = j - 1;
                                float previousPosition = positions[previous];
                                int blended = AppUtils2.blendColors((position - previousPosition) / (colorPosition - previousPosition),
                                        gradientColors[previous], gradientColors[j]);
                                argb = Color.argb((int) (opacity * 255.0f), Color.red(blended), Color.green(blended), Color.blue(blended));
                                break computeColor;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        argb = gradientColors[0];
                    }
                    mergedColors[k] = argb;
                }
            }
            // The result replaces the color-only gradient, so callers get one stop per merged
            // position, with opacity built into each color.
            gradient = new GradientColor(merged, mergedColors);
        }
        return gradient;
    }
}
