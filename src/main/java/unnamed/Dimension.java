/*
 * Names three measured quantities: width, height and radius.
 */
package unnamed;

public enum Dimension {
    Width,
    Height,
    Radius;
}
