package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small helpers of the image loader: hex digits, main-thread checks, snapshots. */
public final class DrawUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /** Shared buffer for a SHA-256 digest as hex: 32 bytes give 64 characters. */
    public static final char[] HEX_BUFFER = new char[64];
    private static volatile Handler mainHandler;

    public static boolean nullSafeEquals(Object a, Object b) {
        // Two nulls are equal; a null and a non-null never are.
        return a == null ? b == null : a.equals(b);
    }

    public static void assertMainThread() {
        // Loopers are compared, so a background thread without a looper fails too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /** A copy of the collection without null entries, safe to iterate while the original changes. */
    public static List getSnapshot(Collection other) {
        ArrayList result = new ArrayList(other.size());
        for (Object item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /** A handler on the main thread, made on first use. */
    public static Handler getHandler() {
        // The field is volatile, so a handler made under the lock is seen by threads that skip the
        // lock.
        if (mainHandler == null) {
            synchronized (DrawUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
