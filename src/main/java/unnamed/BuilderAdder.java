/*
 * Lets one BiConsumer feed elements into four kinds of Guava immutable-collection builders, taking
 * the builder as the first argument and the element as the second.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class BuilderAdder implements BiConsumer {

  public final int kind;

  public BuilderAdder(int i) {
    this.kind = i;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // kind picks the cast: 0 is a range set, 1 a list, 2 a set, and any other value a sorted set.
    // A builder of another type fails with ClassCastException.
    switch (this.kind) {
      case 0:
        ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
        return;
      case 1:
        ((ImmutableList.Builder) obj).add(obj2);
        return;
      case 2:
        ((ImmutableSet.Builder) obj).add(obj2);
        return;
      default:
        ((ImmutableSortedSet.Builder) obj).add(obj2);
        return;
    }
  }
}
