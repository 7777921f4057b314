/*
 * Wraps a single raw ArrayList that is created empty with the holder and never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder2 {
    public final ArrayList items = new ArrayList();
}
