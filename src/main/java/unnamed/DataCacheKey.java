/*
 * Joins two digestible keys into one. A digest update feeds the source key and then the signature,
 * in that order, so swapping them changes the digest. Equality needs both parts equal. The hash is
 * sourceKey.hashCode() * 31 + signature.hashCode(), so hashes 2 and 5 give 67.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements ImageOp {
    public final ImageOp sourceKey;
    public final ImageOp signature;

    public DataCacheKey(ImageOp dataCacheKey, ImageOp orientationInt) {
        this.sourceKey = dataCacheKey;
        this.signature = orientationInt;
    }

    @Override
    public final void updateDigest(MessageDigest updater) {
        this.sourceKey.updateDigest(updater);
        this.signature.updateDigest(updater);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey orientationInt = (DataCacheKey) obj;
        return this.sourceKey.equals(orientationInt.sourceKey) && this.signature.equals(orientationInt.signature);
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + "}";
    }
}
