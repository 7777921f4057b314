package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/** The content URIs whose changes trigger a piece of work; equal when they hold the same triggers. */
public final class ContentUriSet {
    /**
     * Mutable: changing triggers changes equals and hashCode, so don't alter a set while it is a
     * hash key.
     */
    public final Set<Uri> triggers = new HashSet<>();

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ContentUriSet && triggers.equals(((ContentUriSet) other).triggers));
    }

    @Override
    public int hashCode() {
        return triggers.hashCode();
    }
}
