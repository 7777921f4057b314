package unnamed;

/**
 * Five ordered constants; ordinal() runs from 0 for ONE to 4 for FIVE.
 */
public enum Level2 {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
}
