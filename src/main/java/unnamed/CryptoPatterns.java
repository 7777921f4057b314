/*
 * Builds a MediaCodec encryption pattern with zero encrypted and zero skipped blocks.
 */
package unnamed;

import android.media.MediaCodec;

public abstract class CryptoPatterns {
    public static MediaCodec.CryptoInfo.Pattern createPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
