/*
 * Reads the platform SDK level once, by reflection, so this class loads even where the Android
 * build class is absent. SDK_VERSION stays null when the lookup fails or yields zero or less.
 */
package unnamed;

public abstract class AndroidSdkVersion {
    public static final Integer SDK_VERSION;

    static {
        Integer fallback = null;
        Integer sdkInt;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                sdkInt = (Integer) value;
            } else {
                sdkInt = null;
            }
        } catch (Throwable e) {
            sdkInt = null;
        }
        SDK_VERSION = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : fallback;
    }
}
