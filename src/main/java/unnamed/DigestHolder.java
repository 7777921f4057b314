package unnamed;

import java.security.MessageDigest;

/**
 * A pooled SHA-256 digest used to turn cache keys into hex names (the role of glide's
 * SafeKeyGenerator.PoolableDigestContainer). The digest is reused, so callers reset it by calling
 * digest() before the holder goes back to the pool.
 */
public final class DigestHolder {
    /**
     * State carries over between uses; digest() both returns the hash and resets it for the next
     * key.
     */
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
