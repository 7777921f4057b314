package unnamed;

import java.io.File;

/**
 * Gives the directory a disk cache lives in.
 */
public interface CacheDirectory {
    File getCacheDirectory();
}
