/*
 * Mutable width and height pair; both fields start at zero.
 */
package unnamed;

public final class Dimensions2 {

    public int width;
    public int height;

    public Dimensions2() {}
}
