/*
 * Four ordered priority levels, with ordinals from IMMEDIATE at 0 to LOW at 3.
 */
package unnamed;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;
    Priority() {}
}
