/*
 * A File that also carries a crc, -1 until a caller assigns it.
 */
package unnamed;

import java.io.File;

public final class CrcFile extends File {
   public long crc = -1L;
   public CrcFile(File parent, String name) {
      super(parent, name);
   }
}
