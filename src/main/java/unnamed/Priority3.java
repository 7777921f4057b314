/*
 * Four priority levels declared in the order LOW, MEDIUM, HIGH, IMMEDIATE, with ordinals 0 to 3.
 */
package unnamed;

public enum Priority3 {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
