package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class DataSpecKeys {
  public static String getCacheKey(DataSpec spec) {
    // An explicit key wins; otherwise the full URI string is the key, so URIs differing only in
    // query get separate entries.
    return spec.key != null ? spec.key : spec.uri.toString();
  }
}
