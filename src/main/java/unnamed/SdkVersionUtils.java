/*
 * Answers whether the device runs Android S (API 31) or later, also counting API 30 preview builds
 * whose codename sorts at or after "S".
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public abstract class SdkVersionUtils {
    public static final int UNSET = 0;

    static {
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }

    public static final boolean isCodenameAtLeast(String str, String str2) {
        // Release builds report the codename "REL", which never counts as a preview of a later
        // version.
        if (kotlin.jvm.internal.Intrinsics.areEqual("REL", str2)) {
            return false;
        }
        Locale locale = Locale.ROOT;
        // Comparison ignores case by upper-casing both strings under Locale.ROOT, then compares
        // them lexicographically. Codename "t" becomes "T", which sorts after "S", so the result
        // is true; "R" sorts before "S", so the result is false.
        String upperCase = str2.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String upperCase2 = str.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        return upperCase.compareTo(upperCase2) >= 0;
    }

    public static final boolean isAndroidSOrLater() {
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        // API 31 and above always qualify; on API 30 only a preview codename can qualify, and
        // lower levels return false.
        if (Build.VERSION.SDK_INT >= 30) {
            String str = Build.VERSION.CODENAME;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "CODENAME");
            if (isCodenameAtLeast("S", str)) {
                return true;
            }
        }
        return false;
    }
}
