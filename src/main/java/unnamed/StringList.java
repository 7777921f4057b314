package unnamed;

import java.util.List;

/**
 * Read-only view of a list of strings.
 */
public final class StringList {
    /**
     * Keeps the given list itself, not a copy, so later changes to it show through.
     */
    public final List list;

    public StringList(List list) {
        this.list = list;
    }
}
