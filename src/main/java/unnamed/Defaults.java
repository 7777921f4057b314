/*
 * Shared zero constant used as a default value.
 */
package unnamed;

public final class Defaults {
    public static final int DEFAULT_VALUE = 0;
}
