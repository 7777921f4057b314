/*
 * Holds a map from Option to value: equality and hash come from that map alone, and updateDigest
 * feeds each entry into a MessageDigest through the option's own updater.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options
implements ImageOp {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Walks entries in map index order, so the digest depends on that order as well as the
        // contents.
        int index = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (index >= map.size()) break;
            Option option = (Option)map.keyAt(index);
            Object value = this.values.valueAt(index);
            OptionUpdater updater = option.updater;
            // Key bytes, encoded with ImageOp.CHARSET, are cached on the Option on first use.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(ImageOp.CHARSET);
            }
            updater.updateDigest(option.keyBytes, value, messageDigest);
            ++index;
        }
    }

    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof Options) {
            other = ((Options)other).values;
            result = this.values.equals(other);
        } else {
            result = false;
        }
        return result;
    }

    public final Object getValue(Option option) {
        SimpleArrayMap map = this.values;
        // containsKey comes first so a key stored with null returns null, while an absent key
        // returns the option's default.
        Object value = map.containsKey(option) ? map.getOrDefault(option, null) : option.defaultValue;
        return value;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
