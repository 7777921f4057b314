/*
 * Holds a non-null topic list whose equality ignores order, and ignores duplicates once the sizes
 * match.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicList {

  public final List topics;

  public TopicList(final List topics) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topics, "topics");
    this.topics = topics;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TopicList)) {
      return false;
    }
    final TopicList other = (TopicList) o;
    // Sizes are compared before sets, so [a, a, b] and [a, b] differ, yet [a, a, b] and [a, b, b]
    // are equal because both give the set {a, b}.
    if (topics.size() != other.topics.size()) {
      return false;
    }
    // Order-insensitive comparison of the topics.
    return kotlin.jvm.internal.Intrinsics.areEqual(
        new HashSet<>((Collection) topics), new HashSet<>((Collection) other.topics));
  }

  @Override
  public final int hashCode() {
    // Hashes the element set, so lists that compare equal give the same hash.
    return Objects.hash(new HashSet<>((Collection) topics));
  }

  @Override
  public final String toString()
  {
    return "Topics=" + topics;
  }
}
