/*
 * One static set, empty at class load and shared program-wide; HashSet is unsynchronized.
 */
package unnamed;

import java.util.HashSet;

public final class KnownTokens {
    public static final HashSet tokens = new HashSet<>();
}
