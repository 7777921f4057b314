/*
 * Mutable state bundle: a ready flag, an IntHolder counter and an entry map.
 */
package unnamed;

import java.util.HashMap;

public final class CacheState
{
  public boolean ready = false;
  public final IntHolder counter = new IntHolder();
  public final HashMap entries = new HashMap();
}
