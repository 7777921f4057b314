/*
 * Reports duration and MIME type from an Android MediaFormat. With no format set, duration is 0
 * and the MIME type is the empty string. A failed lookup, such as a missing key, prints its stack
 * trace and returns the same fallbacks.
 */
package unnamed;

import android.media.MediaFormat;

public final class MediaFormatInfo extends MediaInfo {
   public MediaFormat format;
   public int trackCount;
   public int trackIndex;

   @Override
   public final long getDurationUs() {
      MediaFormat format = this.format;
      if (format != null) {
         try {
            // The value is read under the durationUs key, so it is in microseconds.
            return format.getLong("durationUs");
         } catch (Throwable e) {
            e.printStackTrace();
            return 0L;
         }
      }

      return 0L;
   }

   @Override
   public final String getMimeType() {
      MediaFormat format = this.format;
      if (format != null) {
         try {
            return format.getString("mime");
         } catch (Exception e) {
            e.printStackTrace();
            return "";
         }
      }

      return "";
   }
}
