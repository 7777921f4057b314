package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A key of the image cache: it writes everything that makes it unique into a digest. */
public interface ImageOp {
    /**
     * A fixed UTF-8 charset means a key gives the same digest bytes whatever the device's default
     * charset.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
