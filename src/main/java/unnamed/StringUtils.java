package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * String, list and size helpers shared by the screens, and the non-fatal Crashlytics report.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends the three parts to the builder and returns its text. */
    public static String concat(StringBuilder builder, String a, String b, String c) {
        // Appends to the given builder in place, so the caller's builder keeps the added text.
        return builder.append(a).append(b).append(c).toString();
    }

    public static String joinPath(StringBuilder builder, String a, String b, String c) {
        return concat(builder, a, b, c);
    }

    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendAndToString(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendInt(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder pathBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /** The path with the extension added, e.g. ("a/b", ".mp4") gives "a/b.mp4". */
    public static String withExtension(String path, String extension) {
        return path + extension;
    }

    /**
     * Each call gives a new empty list; createList, newList and createPurchaseList behave the
     * same.
     */
    public static <T> ArrayList<T> createList() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> createPurchaseList() {
        return new ArrayList<>();
    }

    /** The n-th element from the end (1 is the last), or null when there is none. */
    public static Object getFromEnd(List list, int n) {
        // An empty list, n of 0 or below, or n above size gives null. For example, size 3 and n 1
        // read index 2.
        int index = list.size() - n;
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object elementAt(List list, int n) {
        return getFromEnd(list, n);
    }

    public static Object getOrNull(List list, int n) {
        return getFromEnd(list, n);
    }

    /** Width of one of span cells across widthPx after paddingDp (at density) of gaps. */
    public static float computeCellWidth(float paddingDp, float density, float widthPx, float span) {
        // Padding is in dp and is scaled by density first: 16 dp at density 2 on 720 px over 3
        // spans gives (720 - 32) / 3 = 229.33. Span 0 yields Infinity or NaN, not an exception.
        return (widthPx - paddingDp * density) / span;
    }

    public static float calculateItemSize(float paddingDp, float density, float widthPx, float span) {
        return computeCellWidth(paddingDp, density, widthPx, span);
    }

    /** Reports the message to Crashlytics as a non-fatal exception. */
    public static void recordException(String message, FirebaseCrashlytics crashlytics) {
        // The Throwable is made here, so the top frame of its stack trace is this helper, not the
        // caller.
        crashlytics.recordException(new Throwable(message));
    }

    public static void recordError(String message, FirebaseCrashlytics crashlytics) {
        recordException(message, crashlytics);
    }

    public static void report(String message, FirebaseCrashlytics crashlytics) {
        recordException(message, crashlytics);
    }

    public static void logReport(String message, FirebaseCrashlytics crashlytics) {
        recordException(message, crashlytics);
    }

    public static void logNonFatal(String message, FirebaseCrashlytics crashlytics) {
        recordException(message, crashlytics);
    }

    public static void logToCrashlytics(String message, FirebaseCrashlytics crashlytics) {
        recordException(message, crashlytics);
    }

    public static void logError(String message, FirebaseCrashlytics crashlytics) {
        recordException(message, crashlytics);
    }
}
