package unnamed;

import java.security.MessageDigest;

/** Writes an option's key and value into a cache-key digest. */
public interface OptionUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
