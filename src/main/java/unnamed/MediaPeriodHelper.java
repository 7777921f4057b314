/*
 * Returns an immutable empty list for any media period, ignoring both arguments.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public abstract class MediaPeriodHelper {

  public static List emptyTrackList(MediaPeriod mediaPeriod, List list) {
    return Collections.emptyList();
  }
}
