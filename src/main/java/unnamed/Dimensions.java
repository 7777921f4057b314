/*
 * A mutable width and height pair, exposed through the Sizeable interface.
 */
package unnamed;

public class Dimensions implements Sizeable {
   public int height;
   public int width;
}
