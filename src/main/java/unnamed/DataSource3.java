/*
 * Three labels for where data came from: source, transformed, or none.
 */
package unnamed;

public enum DataSource3 {
    SOURCE,
    TRANSFORMED,
    NONE
}
