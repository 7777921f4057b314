/*
 * Named option with a default value and an updater; equality and hash use the key alone, so
 * options collide in sets and maps whenever their keys match.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    /**
     * Shared updater given to every Option built through of().
     */
    public static final PermissionErrorListener DEFAULT_UPDATER = new PermissionErrorListener(15);
    public volatile byte[] keyBytes;
    public final String key;
    public final Object defaultValue;
    public final OptionUpdater updater;

    public Option(String str, Object obj, OptionUpdater optionUpdater) {
        // TextUtils.isEmpty is true for null as well, so both null and zero-length keys are
        // rejected.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.defaultValue = obj;
        this.updater = optionUpdater;
    }

    public static Option of(Object obj, String str) {
        return new Option(str, obj, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            // Default value and updater are ignored, so two options with one key but different
            // defaults are equal.
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return FontListUtils.appendTwoStrings(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
